/*
 * A module-internal, payload-free singleton event, made parcelable through @Parcelize.
 */
package com.galtetia.myresource.payment.paymentmethod.manage.domain

import kotlinx.parcelize.Parcelize

@Parcelize
internal object Reloaded : ManagePaymentMethodsEvent()
