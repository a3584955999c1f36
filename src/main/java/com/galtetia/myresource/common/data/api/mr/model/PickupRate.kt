/*
 * Holds one pickup charge rate, carried as a string.
 */
package com.galtetia.myresource.common.data.api.mr.model

data class PickupRate(
    val chargeRate: String,
)
