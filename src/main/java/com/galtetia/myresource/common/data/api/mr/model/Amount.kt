/*
 * Holds a monetary value with its currency and a display string.
 */
package com.galtetia.myresource.common.data.api.mr.model

data class Amount(
    val amount: Float,
    val currency: String,
    val display: String
)
