/*
 * Event asking to remove the contact of one location. It parcels nothing but that location and
 * hands both writing and reading to ServiceLocationWrapper, so the two sides stay in step.
 */
package app.locations

import android.os.Parcel
import android.os.Parcelable

data class RemoveLocationContactRequested(val location: ServiceLocationWrapper) : ManageLocationsEvent(), Parcelable {

	override fun describeContents(): Int {
		return 0
	}
	
	override fun writeToParcel(out: Parcel, flags: Int) {
		location.writeToParcel(out, flags)
	}

	companion object CREATOR : Parcelable.Creator<RemoveLocationContactRequested> {

		override fun createFromParcel(parcel: Parcel) = RemoveLocationContactRequested(
			location = ServiceLocationWrapper.CREATOR.createFromParcel(parcel)
		)

		override fun newArray(size: Int): Array<RemoveLocationContactRequested?> = arrayOfNulls(size)
	}
}
