/*
 * A sealed, parcelable set of three payload-free states that extends Parcelable directly rather
 * than the event type.
 */
package com.galtetia.myresource.payment.paymentmethod.manage.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class Progress : Parcelable {

    @Parcelize
    object Started : Progress()

    @Parcelize
    object Finished : Progress()

    @Parcelize
    object Cancelled : Progress()
}
