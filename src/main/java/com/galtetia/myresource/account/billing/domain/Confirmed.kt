/*
 * Parcelable billing event with no data; as an object, it has a single shared instance.
 */
package com.galtetia.myresource.account.billing.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
object Confirmed : BillingEvent(), Parcelable
