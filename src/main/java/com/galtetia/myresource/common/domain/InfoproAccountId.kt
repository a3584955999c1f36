/*
 * Wraps an account id string in a parcelable inline value class.
 */
package com.galtetia.myresource.common.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
@JvmInline
value class InfoproAccountId(val value: String) : Parcelable {
    companion object
}
