/*
 * An effect carrying an account id, whose toString reports it as LoadPendingPayments.
 */
package com.galtetia.myresource.payment.billpay.domain

import com.galtetia.myresource.common.domain.AccountId

data class PaymentsEffect(
    val accountNumber: AccountId
) : BillPayEffect() {
    override fun toString(): String {
        return "LoadPendingPayments(accountNumber=$accountNumber)"
    }
}
