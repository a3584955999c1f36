/*
 * Parcelable snapshot of the billing form, in which only fullName and address2 may be null and
 * every other field is required.
 */
package com.galtetia.myresource.account.billing.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BillingInfo(
    val fullName: String?,
    val address1: String,
    val address2: String?,
    val city: String,
    val state: String,
    val zipCode: String,
    val phoneNumber: String
) : Parcelable
