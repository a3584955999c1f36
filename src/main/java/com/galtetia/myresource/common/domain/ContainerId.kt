/*
 * Wraps a container's string id in a parcelable inline type, distinct from plain strings.
 */
package com.galtetia.myresource.common.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
@JvmInline
value class ContainerId(val value: String) : Parcelable
