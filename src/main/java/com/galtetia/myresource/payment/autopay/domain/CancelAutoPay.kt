/*
 * Effect that asks to cancel auto-pay for the given account.
 */
package com.galtetia.myresource.payment.autopay.domain

import com.galtetia.myresource.common.domain.AccountId

internal data class CancelAutoPay(
    val accountNumber: AccountId
) : AutoPayEffect()
