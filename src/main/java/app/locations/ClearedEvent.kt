/*
 * A data-free ManageLocationsEvent that can be parcelled; unparcelling always returns the one
 * shared instance.
 */
package app.locations

import android.os.Parcel
import android.os.Parcelable

object ClearedEvent : ManageLocationsEvent(), Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeInt(1)
	}

	@JvmField
	val CREATOR: Parcelable.Creator<ClearedEvent> = object : Parcelable.Creator<ClearedEvent> {

		override fun createFromParcel(parcel: Parcel): ClearedEvent {
			// Reads back the int that writeToParcel wrote, so the parcel position stays aligned.
			parcel.readInt()
			return ClearedEvent
		}

		override fun newArray(size: Int): Array<ClearedEvent?> = arrayOfNulls(size)
	}
}
