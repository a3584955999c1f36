/*
 * Carries every value needed to add a credit card as one immutable effect; only middleInitial and
 * address2 may be null.
 */
package com.galtetia.myresource.payment.paymentmethod.add.domain

import com.galtetia.myresource.common.domain.PaymentMethodsStore

/**
 * Equality and copy cover all seventeen fields, so two requests differing only in cvv or default
 * are distinct.
 */
data class AddCreditCard(
        val type: PaymentMethodsStore.CreditCardType,
        val firstName: String,
        val middleInitial: String?,
        val lastName: String,
        val cardholderName: String,
        val cardNumber: String,
        val expirationMonth: String,
        val expirationYear: String,
        val cvv: String,
        val paymentName: String,
        val address: String,
        val address2: String?,
        val city: String,
        val state: String,
        val countryCode: String,
        val zipCode: String,
        val default: Boolean
) :
        AddPaymentMethodEffect()
