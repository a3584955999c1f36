/*
 * Event carrying the edited account holder name, which may be null, and made parcelable through
 * kotlinx.parcelize.
 */
package com.galtetia.myresource.payment.paymentmethod.bankaccount.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AccountHolderNameChanged(val accountHolderName: String?) : BankAccountEvent(), Parcelable
