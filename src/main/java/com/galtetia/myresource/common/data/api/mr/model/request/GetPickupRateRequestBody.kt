/*
 * Request payload for one container, where containerId, onCall, shouldReturn and isCommercial have
 * no defaults and must always be passed, while the current, future, past and refresh flags default
 * to true, false, false and true.
 */
package com.galtetia.myresource.common.data.api.mr.model.request

data class GetPickupRateRequestBody(
    val containerId: String,
    val includeCurrent: Boolean = true,
    val includeFuture: Boolean = false,
    val includePast: Boolean = false,
    val onCall: Boolean,
    val refresh : Boolean = true,
    val shouldReturn: Boolean,
    val isCommercial: Boolean,
)
