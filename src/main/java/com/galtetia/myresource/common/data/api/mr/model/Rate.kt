/*
 * Holds one charge rate as a Float, unlike PickupRate's string rate.
 */
package com.galtetia.myresource.common.data.api.mr.model

data class Rate(
    val chargeRate: Float,
)
