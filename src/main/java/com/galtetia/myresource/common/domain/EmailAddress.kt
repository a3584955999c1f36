/*
 * Holds one email string in a parcelable data class; the empty companion can host extension
 * functions.
 */
package com.galtetia.myresource.common.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EmailAddress(val email: String) : Parcelable {
    companion object
}
