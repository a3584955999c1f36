// The obligations of an account and whether any of them has an open balance.
package com.galtetia.myresource.common.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * hasOpenAmounts is a stored flag; it is not worked out here from the obligations list.
 */
@Parcelize
data class Obligations(
    val obligations: List<Obligation>,
    val hasOpenAmounts: Boolean
) : Parcelable
