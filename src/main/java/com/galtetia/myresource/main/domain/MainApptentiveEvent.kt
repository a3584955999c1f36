/*
 * Lists named events, each tied to a fixed event string, and parcels a constant by its enum name
 * rather than by that string, restoring it with valueOf.
 */
package com.galtetia.myresource.main.domain

import android.os.Parcel
import android.os.Parcelable
import com.galtetia.myresource.common.domain.ApptentiveEvent

enum class MainApptentiveEvent(override val event: String) : ApptentiveEvent {
    MainMenuTapped("hamburger_tapped"),
    NotificationsBellTapped("bell_icon_tapped"),
    MakePayment("make_payment"),
    ShowDashboard("dashboard_view"),
    ViewPaymentActivity("view_payment_activity"),
    ViewPickupSchedule("view_pickup");

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MainApptentiveEvent> = MainApptentiveEventCreator()
    }
}

private class MainApptentiveEventCreator : Parcelable.Creator<MainApptentiveEvent> {
    override fun createFromParcel(parcel: Parcel): MainApptentiveEvent {
        // valueOf throws IllegalArgumentException if the name no longer matches a constant, so
        // renaming a constant breaks parcels written earlier, and a null string fails on !!.
        return MainApptentiveEvent.valueOf(parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<MainApptentiveEvent?> {
        return arrayOfNulls(size)
    }
}
