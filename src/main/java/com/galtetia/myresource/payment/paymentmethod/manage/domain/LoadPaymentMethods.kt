/*
 * A single ManagePaymentMethodsEffect value with no fields, shared by every request.
 */
package com.galtetia.myresource.payment.paymentmethod.manage.domain

object LoadPaymentMethods : ManagePaymentMethodsEffect()
