/*
 * Request payload with a container id and a refresh flag, both required since neither has a
 * default.
 */
package com.galtetia.myresource.common.data.api.mr.model.request

data class GetServiceStatusRequestBody(
    val ipContainerId: String,
    val refresh: Boolean,
)
