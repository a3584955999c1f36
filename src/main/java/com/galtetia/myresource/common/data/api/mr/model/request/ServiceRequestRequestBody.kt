/*
 * Immutable payload pairing a nested address with contact, container and scheduling fields;
 * numberOfLifts defaults to 1, orderNote and poNumber to empty strings, and problem to null, so
 * callers can leave them out.
 */
package com.galtetia.myresource.common.data.api.mr.model.request

import androidx.compose.runtime.Stable

@Stable
data class ServiceRequestRequestBody(
    val address: Address,
    val contactMethod: String,
    val containerId: String,
    val date: String?,
    val email: String,
    val emailTemplate: String,
    val numberOfLifts: Int = 1,
    val orderNote: String = "",
    val phoneNumber: String,
    val poNumber: String = "",
    val problem: String? = null,
    val requestType: String,
) {

    /**
     * Address carries both text lines and latitude/longitude; only the second and third lines may
     * be null.
     */
    @Stable
    data class Address(
        val addressLine1: String,
        val addressLine2: String? = null,
        val addressLine3: String? = null,
        val city: String,
        val country: String,
        val geoCode: String,
        val hash: String,
        val latitude: Double,
        val longitude: Double,
        val postalCode: String,
        val postalSuffix: String = "",
        val stateCode: String
    )

}
