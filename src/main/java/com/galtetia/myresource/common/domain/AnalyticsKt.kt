/*
 * Top-level helpers that each build a single-entry map and pass it with the caller's label to
 * MobileCore.i. trackEvent keys an event code under EVENTS_LABEL, and trackButtonTap keys the tap
 * under rs.buttonTap.
 */
@file:JvmName("AnalyticsKt")

package com.galtetia.myresource.common.domain

import com.adobe.marketing.mobile.MobileCore

const val EVENTS_LABEL = "&&events"

const val EVENT_5 = "event5"
const val EVENT_6 = "event6"
const val EVENT_7 = "event7"
const val EVENT_8 = "event8"
const val EVENT_11 = "event11"
const val EVENT_12 = "event12"
const val EVENT_13 = "event13"
const val EVENT_14 = "event14"
const val EVENT_18 = "event18"

fun trackEvent(label: String, event: String) {
    val payload = mapOf(EVENTS_LABEL to event)
    MobileCore.i(label, payload)
}

fun trackButtonTap(label: String, tag: String? = null) {
    // The tag wins when given: trackButtonTap("Save") sends Save, while trackButtonTap("Save",
    // "btn_save") sends btn_save.
    val data = mapOf("rs.buttonTap" to (tag ?: label))
    MobileCore.i(label, data)
}
