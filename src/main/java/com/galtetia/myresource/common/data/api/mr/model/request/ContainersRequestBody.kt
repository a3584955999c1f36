/*
 * Request payload for containers; by default it asks for open containers, refreshed, with details
 * included.
 */
package com.galtetia.myresource.common.data.api.mr.model.request

import com.galtetia.myresource.common.data.OpenStatus

data class ContainersRequestBody(
    val containerStatus: OpenStatus = OpenStatus.Open,
    val refresh: Boolean = true,
    val includeDetails: Boolean = true
)
