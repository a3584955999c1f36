/*
 * A data-free AddPaymentMethodEffect singleton; it takes no arguments, so one instance serves
 * every use.
 */
package com.galtetia.myresource.payment.paymentmethod.add.domain

object LoadUserAndPaymentMethods : AddPaymentMethodEffect()
