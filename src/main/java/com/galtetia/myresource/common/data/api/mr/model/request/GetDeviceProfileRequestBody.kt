/*
 * Request payload pairing a required mobile device token with a refresh flag that defaults to
 * true.
 */
package com.galtetia.myresource.common.data.api.mr.model.request

data class GetDeviceProfileRequestBody(
    val mobileDeviceToken: String,
    val refresh : Boolean = true
)
