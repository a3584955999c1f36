/*
 * Parcelable list of payments paired with a pending flag.
 */
package com.galtetia.myresource.common.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Payments(
    val payments: List<Payment>,
    val pending: Boolean
) : Parcelable
