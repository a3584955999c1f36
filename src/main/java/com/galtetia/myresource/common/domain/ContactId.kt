// Id of an account user (contact profile).
package com.galtetia.myresource.common.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Wraps the raw id string so it can't be mixed up with other string ids.
 */
@Parcelize
@JvmInline
value class ContactId(val value: String) : Parcelable
