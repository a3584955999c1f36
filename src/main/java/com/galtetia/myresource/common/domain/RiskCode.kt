// Credit risk code of an account.
package com.galtetia.myresource.common.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A value class over the raw code string.
 */
@Parcelize
@JvmInline
value class RiskCode(val value: String) : Parcelable {
    /**
     * Left empty so ParcelCreators can add its CREATOR extension.
     */
    companion object
}
