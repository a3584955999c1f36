/*
 * Effect asking to return to previousScreen for the given account; unlike the events, it is not
 * Parcelable.
 */
package com.galtetia.myresource.payment.paymentmethod.add.domain

import com.galtetia.myresource.common.domain.Account

data class ShowPreviousScreen(private val account: Account, val previousScreen: AddPaymentMethodModel.PreviousScreen) : AddPaymentMethodEffect()
