/*
 * Holds the fields for a credit card payment: amount, date, external id, billing contact and card
 * method. Agreement flags are strings: storing defaults to "false" and use to "true".
 */
package com.galtetia.myresource.common.data.api.apigee.model

data class CreditCardPaymentRequestBody(
    val billReferenceId: String = "0000-000000000",
    val contactInfo: ContactInfo,
    val externalId: String,
    val hasAgreedToStore: String = "false",
    val hasAgreedToUse: String = "true",
    val paymentAmount: Float,
    val paymentDate: String,
    val paymentMethodInfo: PaymentMethodInfo
) {
    data class ContactInfo(
        val addressLine1: String,
        val addressLine2: String? = null,
        val city: String,
        val countryCode: String,
        val firstName: String,
        val lastName: String,
        val middleInitial: String? = null,
        val postalCode: String,
        val stateCode: String
    )

    /**
     * Inside this class, this nested type shadows the package-level PaymentMethodInfo, so
     * paymentMethodInfo requires a non-null cardInfo and has no nickname, bankInfo or default
     * flag.
     */
    data class PaymentMethodInfo(
        val accountType: String,
        val cardInfo: CardInfo
    )
}
