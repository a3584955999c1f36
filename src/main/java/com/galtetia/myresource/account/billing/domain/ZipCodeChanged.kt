/*
 * Carries an edited zip code, which is nullable here even though BillingInfo.zipCode is non-null.
 */
package com.galtetia.myresource.account.billing.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ZipCodeChanged(val zipCode: String?) : BillingEvent(), Parcelable
