// Parcelable result of a container's UR check, held in LoadingState.Finished.
package com.galtetia.myresource.servicerequest.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class IsUr(val isUr: Boolean) : Parcelable {
    /**
     * Getter-only alias of isUr. Parcelize writes only constructor properties, so this adds
     * nothing to the parcel.
     */
    val value: Boolean get() = isUr
}
