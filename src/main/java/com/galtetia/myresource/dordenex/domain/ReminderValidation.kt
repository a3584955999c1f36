/*
 * Validation outcomes fed back into the reminder reducer as events, each one a parcelable
 * singleton. Failures sit under ValidationFailure: MissingDayError sets the model's missing-day
 * flag and NoChange leaves the model alone. ShowNotificationsRequested makes the reducer dispatch
 * the notification option effect.
 */
package com.galtetia.myresource.dordenex.domain

import android.os.Parcel
import android.os.Parcelable

sealed class ReminderValidation : ReminderEvent() {
    object ShowNotificationsRequested : ReminderValidation(), Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes a single marker int. The reader must consume exactly this value so the parcel
            // position stays aligned for whatever is read next.
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ShowNotificationsRequested> = object : Parcelable.Creator<ShowNotificationsRequested> {
            override fun createFromParcel(parcel: Parcel): ShowNotificationsRequested {
                // The marker is discarded and the shared instance is returned, so identity checks
                // against the object still hold after unparcelling.
                parcel.readInt()
                return ShowNotificationsRequested
            }

            override fun newArray(size: Int): Array<ShowNotificationsRequested?> {
                return arrayOfNulls(size)
            }
        }
    }
    sealed class ValidationFailure : ReminderValidation() {
        object MissingDayError : ValidationFailure(), Parcelable {
            /**
             * Same one-int layout as ShowNotificationsRequested, read back the same way.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            override fun describeContents(): Int {
                return 0
            }

            @JvmField
            val CREATOR: Parcelable.Creator<MissingDayError> = object : Parcelable.Creator<MissingDayError> {
                override fun createFromParcel(parcel: Parcel): MissingDayError {
                    parcel.readInt()
                    return MissingDayError
                }

                override fun newArray(size: Int): Array<MissingDayError?> {
                    return arrayOfNulls(size)
                }
            }
        }
        object NoChange : ValidationFailure(), Parcelable {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            override fun describeContents(): Int {
                return 0
            }

            @JvmField
            val CREATOR: Parcelable.Creator<NoChange> = object : Parcelable.Creator<NoChange> {
                override fun createFromParcel(parcel: Parcel): NoChange {
                    parcel.readInt()
                    return NoChange
                }

                override fun newArray(size: Int): Array<NoChange?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
