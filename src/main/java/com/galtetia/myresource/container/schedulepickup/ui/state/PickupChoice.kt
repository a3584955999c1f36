/*
 * Defines a closed set of Parcelable pickup choices, and each object is written to a Parcel
 * through @Parcelize.
 */
package com.galtetia.myresource.container.schedulepickup.ui.state

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class PickupChoice : Parcelable {
    @Parcelize
    object Urgent : PickupChoice()

    @Parcelize
    object Flexible : PickupChoice()

    @Parcelize
    object Unspecified : PickupChoice()
}
