/*
 * Wraps a location id string in a Parcelable inline type.
 */
package com.galtetia.myresource.common.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
@JvmInline
value class ServiceLocationId(
  val value: String
) : Parcelable
