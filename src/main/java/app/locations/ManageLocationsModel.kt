/*
 * Parcelable state of the location list: the loaded locations or null, a loading flag and two
 * error flags. writeToParcel and createFromParcel must handle the fields in the same order. The
 * list is encoded as a presence flag, then a count, then each ServiceLocationWrapper in its own
 * parcel form.
 */
package app.locations

import android.os.Parcel
import android.os.Parcelable

import com.galtetia.myresource.common.domain.Model

data class ManageLocationsModel(

	val locations: List<ServiceLocationWrapper>?,

	val locationsInProgress: Boolean,

	val locationsError: Boolean,
	
	val removeError: Boolean,

	) : Model {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		// A 0 marks a null list. An empty list is written as 1 then 0 and comes back as an empty
		// list, not null.
		if (locations == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(locations.size)
			locations.forEach {
				it.writeToParcel(out, flags)
			}
		}
		out.writeInt(if (locationsInProgress) 1 else 0)
		out.writeInt(if (locationsError) 1 else 0)
		out.writeInt(if (removeError) 1 else 0)
	}

	companion object CREATOR : Parcelable.Creator<ManageLocationsModel> {

		override fun createFromParcel(parcel: Parcel): ManageLocationsModel {
			val hasLocations = parcel.readInt()
			val locations = if (hasLocations == 0) {
				null
			} else {
				val locationCount = parcel.readInt()
				ArrayList<ServiceLocationWrapper>(locationCount).also { list ->
					repeat(locationCount) {
						list.add(ServiceLocationWrapper.CREATOR.createFromParcel(parcel))
					}
				}
			}
			// Any nonzero int reads as true, matching the 1 or 0 written for each flag.
			val locationsInProgress = parcel.readInt() != 0
			val locationsError = parcel.readInt() != 0
			val removeError = parcel.readInt() != 0

			return ManageLocationsModel(
				locations = locations,
				locationsInProgress = locationsInProgress,
				locationsError = locationsError,
				removeError = removeError,
			)
		}

		override fun newArray(size: Int): Array<ManageLocationsModel?> {
			return arrayOfNulls(size)
		}
	}
}
