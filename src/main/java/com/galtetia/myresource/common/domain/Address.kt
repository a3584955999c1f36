/*
 * Holds a postal address as an immutable value that Android can pass between components in a
 * Parcel; only line1 and city must be given, and every other field defaults to null.
 */
package com.galtetia.myresource.common.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The Parcelize plugin generates the Parcelable write and read code from the constructor
 * properties.
 */
@Parcelize
data class Address constructor(
    val id: String? = null,
    val line1: String,
    val line2: String? = null,
    val line3: String? = null,
    val city: String,
    val county: String? = null,
    val state: String? = null,
    val zipCode: String? = null,
    val zipSuffix: String? = null,
    val country: String? = null,
    val latitude: String? = null,
    val longitude: String? = null,
    val geoCode: String? = null,
    val hash: String? = null,
    val type: String? = null
) : Parcelable {
    companion object {
        // Placeholder address with empty required and location fields
        val default: Address = Address(line1 = "", city = "", state = "", zipCode = "")
    }

}
