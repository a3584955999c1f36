/*
 * Sealed subset of events, such as NewCreditCardAdded, that are still AddPaymentMethodEvents.
 */
package com.galtetia.myresource.payment.paymentmethod.add.domain

sealed class AddPaymentMethodOutcome : AddPaymentMethodEvent()
