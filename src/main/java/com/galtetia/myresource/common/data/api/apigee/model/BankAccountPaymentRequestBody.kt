/*
 * Request body for a bank-account payment, serialised by Moshi, with a nested contact name and
 * nested payment method details.
 */
package com.galtetia.myresource.common.data.api.apigee.model

data class BankAccountPaymentRequestBody(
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
        val firstName: String,
        val lastName: String
    )

    data class PaymentMethodInfo(
        val accountType: String,
        val bankInfo: BankInfo
    )
}
