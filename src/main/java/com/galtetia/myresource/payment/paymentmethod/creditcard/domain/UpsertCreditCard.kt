/*
 * An effect that holds a complete credit card record for an upsert, keyed by paymentMethodId.
 * Unlike the events in this package, it is not Parcelable. It also splits the expiration into
 * separate month and year strings.
 */
package com.galtetia.myresource.payment.paymentmethod.creditcard.domain

import com.galtetia.myresource.common.domain.PaymentMethodId
import com.galtetia.myresource.common.domain.PaymentMethodsStore

/**
 * Only middleInitial and address2 may be null; every other field is required.
 */
data class UpsertCreditCard(
    val paymentMethodId: PaymentMethodId,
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
    val default: Boolean,
) : CreditCardEffect()
