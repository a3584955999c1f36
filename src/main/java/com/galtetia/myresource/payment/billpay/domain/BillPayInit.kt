/*
 * Starts with the model unchanged plus BillPayIdle and PaymentsEffect; init throws if
 * currentAccount.id is null.
 */
package com.galtetia.myresource.payment.billpay.domain

import com.spotify.mobius.First

internal fun init(model: BillPayModel): First<BillPayModel, BillPayEffect> =
    First.first(
        model,
        setOf(
            BillPayIdle,
            PaymentsEffect(accountNumber = model.currentAccount.id!!)
        )
    )
