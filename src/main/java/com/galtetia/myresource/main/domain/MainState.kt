/*
 * Holds a set of Boolean flags, an optional push source and a remember-me option as an immutable
 * MainDomainEvent, and parcels it field by field. A Parcel carries no field names, so
 * writeToParcel and MainStateCreator must walk the fields in exactly the same order. Adding or
 * reordering a field needs the same change on both sides, or every later value is read from the
 * wrong position.
 */
package com.galtetia.myresource.main.domain

import android.os.Parcel
import android.os.Parcelable
import com.galtetia.myresource.common.domain.NotificationsStore
import com.galtetia.myresource.common.domain.RememberMeStore

data class MainState(
    val idTokenValid: Boolean = false,
    val emailVerified: Boolean = false,
    val infoVerified: Boolean = false,
    val updateRequired: Boolean = false,
    val initialLaunch: Boolean = false,
    val notifications: Boolean = false,
    val pushSource: NotificationsStore.PushSource? = null,
    val rememberMeOption: RememberMeStore.Option = RememberMeStore.Option.EMPTY
) : MainDomainEvent() {

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "IntentHandled(idTokenValid=$idTokenValid, emailVerified=$emailVerified, infoVerified=$infoVerified, " +
            "updateRequired=$updateRequired, initialLaunch=$initialLaunch, notifications=$notifications, " +
            "pushSource=$pushSource, " +
            "rememberMeOption=$rememberMeOption)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each Boolean goes out as 1 or 0, and the reader treats any nonzero int as true.
        out.writeInt(if (idTokenValid) 1 else 0)
        out.writeInt(if (emailVerified) 1 else 0)
        out.writeInt(if (infoVerified) 1 else 0)
        out.writeInt(if (updateRequired) 1 else 0)
        out.writeInt(if (initialLaunch) 1 else 0)
        out.writeInt(if (notifications) 1 else 0)
        // writeParcelable records a null pushSource as a null marker, which readParcelable turns
        // back into null.
        out.writeParcelable(pushSource, flags)
        // The option travels by enum name and comes back through valueOf, which throws for a name
        // unknown to RememberMeStore.Option.
        out.writeString(rememberMeOption.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MainState> = MainStateCreator()
    }

}

private class MainStateCreator : Parcelable.Creator<MainState> {
    override fun createFromParcel(inParcel: Parcel): MainState {
        val idTokenValid = inParcel.readInt() != 0
        val emailVerified = inParcel.readInt() != 0
        val infoVerified = inParcel.readInt() != 0
        val updateRequired = inParcel.readInt() != 0
        val initialLaunch = inParcel.readInt() != 0
        val notifications = inParcel.readInt() != 0
        // MainState's class loader is passed so that the PushSource creator can be found.
        val pushSource = inParcel.readParcelable<NotificationsStore.PushSource>(MainState::class.java.classLoader)
        val rememberMeOption = RememberMeStore.Option.valueOf(inParcel.readString()!!)

        return MainState(
            idTokenValid,
            emailVerified,
            infoVerified,
            updateRequired,
            initialLaunch,
            notifications,
            pushSource,
            rememberMeOption
        )
    }

    override fun newArray(size: Int): Array<MainState?> {
        return arrayOfNulls(size)
    }
}
