/*
 * Billing name and address; addressLine2 and middleInitial are the only nullable fields and
 * default to null when omitted.
 */
package com.galtetia.myresource.common.data.api.apigee.model

data class BillingInfo(
    val addressLine1: String,
    val addressLine2: String? = null,
    val city: String,
    val countryCode: String,
    val firstName: String,
    val middleInitial: String? = null,
    val lastName: String,
    val postalCode: String,
    val stateCode: String,
)
