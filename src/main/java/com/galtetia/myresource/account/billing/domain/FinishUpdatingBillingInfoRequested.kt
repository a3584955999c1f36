/*
 * Parcelable billing event that holds a nullable full name and a non-null phone number.
 */
package com.galtetia.myresource.account.billing.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FinishUpdatingBillingInfoRequested(
    val fullName: String?,
    val phoneNumber: String
) : BillingEvent(), Parcelable
