/*
 * Card payment details, paired with a nested BillingInfo; month, year and CVV are held as strings
 * rather than numbers.
 */
package com.galtetia.myresource.common.data.api.apigee.model

data class CardInfo(
    val billingInfo: BillingInfo,
    val creditCardCvv: String,
    val creditCardMonth: String,
    val creditCardName: String,
    val creditCardNumber: String,
    val creditCardYear: String,
)
