/*
 * A payload-free parcelable singleton event that, unlike Back or Initial, is public.
 */
package com.galtetia.myresource.payment.paymentmethod.manage.domain

import kotlinx.parcelize.Parcelize

@Parcelize
object Done : ManagePaymentMethodsEvent()
