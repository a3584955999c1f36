/*
 * Parcelable billing event that carries an edited city value, which may be null.
 */
package com.galtetia.myresource.account.billing.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CityChanged(val city: String?) : BillingEvent(), Parcelable
