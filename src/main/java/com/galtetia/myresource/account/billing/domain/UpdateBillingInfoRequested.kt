/*
 * Parcelable event that wraps a complete BillingInfo, which is itself Parcelable so it can nest.
 */
package com.galtetia.myresource.account.billing.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UpdateBillingInfoRequested(val billingInfo: BillingInfo) : BillingEvent(), Parcelable
