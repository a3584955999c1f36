/*
 * A Parcelable inline wrapper that gives a String account id its own type.
 */
package com.galtetia.myresource.common.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
@JvmInline
value class CdhAccountId(val value: String) : Parcelable {
    companion object
}
