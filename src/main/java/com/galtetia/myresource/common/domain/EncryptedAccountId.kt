/*
 * Wraps the account id string as a parcelable inline value class; the class does no encryption
 * itself.
 */
package com.galtetia.myresource.common.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
@JvmInline
value class EncryptedAccountId(
    val value: String
) : Parcelable
