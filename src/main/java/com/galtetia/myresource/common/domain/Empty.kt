/*
 * A parcelable singleton carrying no data, for places that need a Parcelable value with nothing in
 * it.
 */
package com.galtetia.myresource.common.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
object Empty : Parcelable
