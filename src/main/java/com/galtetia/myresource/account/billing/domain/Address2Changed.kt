/*
 * Parcelable billing event that carries an edited second address line, which may be null.
 */
package com.galtetia.myresource.account.billing.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Address2Changed(val address2: String?) : BillingEvent(), Parcelable
