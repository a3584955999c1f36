/*
 * Parcelable billing event that carries an edited full name, which may be null.
 */
package com.galtetia.myresource.account.billing.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FullNameChanged(val fullName: String?) : BillingEvent(), Parcelable
