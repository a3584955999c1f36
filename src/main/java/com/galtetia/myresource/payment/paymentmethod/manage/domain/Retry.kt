/*
 * A public singleton event with no payload, made parcelable through @Parcelize.
 */
package com.galtetia.myresource.payment.paymentmethod.manage.domain

import kotlinx.parcelize.Parcelize

@Parcelize
object Retry : ManagePaymentMethodsEvent()
