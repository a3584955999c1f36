/*
 * Carries a changed bank account type, which may be null, as a parcelable BankAccountEvent.
 */
package com.galtetia.myresource.payment.paymentmethod.bankaccount.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BankAccountTypeChanged(
    val bankAccountType: String?
) : BankAccountEvent(), Parcelable
