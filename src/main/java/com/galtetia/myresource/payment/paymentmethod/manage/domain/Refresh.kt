/*
 * A public, payload-free singleton event, made parcelable through @Parcelize.
 */
package com.galtetia.myresource.payment.paymentmethod.manage.domain

import kotlinx.parcelize.Parcelize

@Parcelize
object Refresh : ManagePaymentMethodsEvent()
