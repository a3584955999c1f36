/*
 * Data-free singleton billing event, separate from the nested BillingDismissal.Dismissed object.
 */
package com.galtetia.myresource.account.billing.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
object Dismissed : BillingEvent(), Parcelable
