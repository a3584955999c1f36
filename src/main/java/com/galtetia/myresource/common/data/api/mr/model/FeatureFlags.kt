/*
 * Feature toggles read by Moshi, with each hyphenated JSON key mapped to a property through @Json.
 */
package com.galtetia.myresource.common.data.api.mr.model

import com.squareup.moshi.Json

data class FeatureFlags(
    @Json(name = "mr-calendar-icons")
    val mrCalendarIcons: Boolean,
    @Json(name = "hide-autopay-full-amount")
    val hideAutoPayFullAmount: Boolean,
    @Json(name = "hide-autopay-max-amount")
    val hideAutoPayMaxAmount: Boolean,
)
