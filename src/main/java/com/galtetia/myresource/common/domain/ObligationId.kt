// Id of an open obligation (invoice) of an account.
package com.galtetia.myresource.common.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Wraps the raw id string so it can't be passed where another kind of id is expected.
 */
@Parcelize
@JvmInline
value class ObligationId(val value: String) : Parcelable
