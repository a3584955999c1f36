package com.galtetia.myresource.payment.paymentmethod.bankaccount.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Stateless event with one shared instance, parcelable like the other events.
 */
@Parcelize
object CloseRequested : BankAccountEvent(), Parcelable
