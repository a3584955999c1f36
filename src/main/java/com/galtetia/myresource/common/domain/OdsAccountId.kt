// Account id of the ODS billing system, read from account data and push payloads.
package com.galtetia.myresource.common.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A value class over the raw id string.
 */
@Parcelize
@JvmInline
value class OdsAccountId(val value: String) : Parcelable {
    /**
     * Left empty so ParcelCreators can attach a CREATOR extension property to it.
     */
    companion object
}
