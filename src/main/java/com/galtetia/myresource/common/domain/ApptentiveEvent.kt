/*
 * Parcelable contract for events handed to ApptentiveEventTracker, each exposing a string name.
 */
package com.galtetia.myresource.common.domain

import android.os.Parcelable

interface ApptentiveEvent : Parcelable {
    val event: String
}
