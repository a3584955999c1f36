/*
 * Wraps a site's String id as a Parcelable inline value class.
 */
package com.galtetia.myresource.common.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
@JvmInline
value class SiteId(
    val value: String,
) : Parcelable
