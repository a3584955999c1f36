/*
 * Holds one contact phone record, keeping country code, area code and number as separate strings.
 */
package com.galtetia.myresource.common.data.api.mr.model

data class Phone(
    val areaCode: String,
    val cdhContactPhoneId: String,
    val cdhContactProfileId: String,
    val countryCode: String,
    val phoneNumber: String,
    val status: String,
    val type: String,
)
