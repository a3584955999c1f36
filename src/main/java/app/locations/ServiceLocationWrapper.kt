/*
 * One service location with its contact details and the progress of a removal. Its fields are
 * parcelled in a fixed order that createFromParcel reads back in the same order. The remove state
 * travels via writeParcelable, so its concrete subclass is restored through that subclass's own
 * CREATOR.
 */
package app.locations

import android.os.Parcel
import android.os.Parcelable

import com.galtetia.myresource.common.domain.ServiceLocationId

data class ServiceLocationWrapper(
	val id: ServiceLocationId,
	val name: String,
	val address: String,
	val fullName: String?,
	val emailAddress: String?,
	val phoneNumber: String?,
	
	val removeState: RemoveState,

	) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		id.writeToParcel(out, flags)
		out.writeString(name)
		out.writeString(address)
		// Nullable strings pass through as they are.
		out.writeString(fullName)
		out.writeString(emailAddress)
		out.writeString(phoneNumber)
		// writeParcelable records the object's class name before its contents, which lets
		// readParcelable pick the matching subclass CREATOR.
		out.writeParcelable(removeState, flags)
	}

	companion object CREATOR : Parcelable.Creator<ServiceLocationWrapper> {

		/**
		 * Reads in write order. The id is rebuilt from one string. Name, address and the remove
		 * state throw on null via !!. The class loader passed in lets readParcelable load the
		 * nested RemoveState classes by name.
		 */
		override fun createFromParcel(parcel: Parcel) = ServiceLocationWrapper(
			id = ServiceLocationId(parcel.readString()!!),
			name = parcel.readString()!!,
			address = parcel.readString()!!,
			fullName = parcel.readString(),
			emailAddress = parcel.readString(),
			phoneNumber = parcel.readString(),
			removeState = parcel.readParcelable<RemoveState>(ServiceLocationWrapper::class.java.classLoader)!!,
		)

		override fun newArray(size: Int): Array<ServiceLocationWrapper?> = arrayOfNulls(size)
	}

	/**
	 * States of a removal. Each object writes a single int that its creator reads and discards,
	 * then returns the shared instance.
	 */
	sealed class RemoveState : Parcelable {
		override fun describeContents(): Int {
			return 0
		}

		object Idle : RemoveState(), Parcelable {

			override fun writeToParcel(out: Parcel, flags: Int) {
				out.writeInt(1)
			}

			@JvmField
			val CREATOR: Parcelable.Creator<Idle> = object : Parcelable.Creator<Idle> {

				override fun createFromParcel(parcel: Parcel): Idle {
					parcel.readInt()
					return Idle
				}

				override fun newArray(size: Int): Array<Idle?> = arrayOfNulls(size)
			}
		}

		object InProgress : RemoveState(), Parcelable {

			override fun writeToParcel(out: Parcel, flags: Int) {
				out.writeInt(1)
			}

			@JvmField
			val CREATOR: Parcelable.Creator<InProgress> = object : Parcelable.Creator<InProgress> {

				override fun createFromParcel(parcel: Parcel): InProgress {
					parcel.readInt()
					return InProgress
				}

				override fun newArray(size: Int): Array<InProgress?> = arrayOfNulls(size)
			}
		}

		object Completed : RemoveState(), Parcelable {

			override fun writeToParcel(out: Parcel, flags: Int) {
				out.writeInt(1)
			}

			@JvmField
			val CREATOR: Parcelable.Creator<Completed> = object : Parcelable.Creator<Completed> {

				override fun createFromParcel(parcel: Parcel): Completed {
					parcel.readInt()
					return Completed
				}

				override fun newArray(size: Int): Array<Completed?> = arrayOfNulls(size)
			}
		}

		object Error : RemoveState(), Parcelable {

			override fun writeToParcel(out: Parcel, flags: Int) {
				out.writeInt(1)
			}

			@JvmField
			val CREATOR: Parcelable.Creator<Error> = object : Parcelable.Creator<Error> {

				override fun createFromParcel(parcel: Parcel): Error {
					parcel.readInt()
					return Error
				}

				override fun newArray(size: Int): Array<Error?> = arrayOfNulls(size)
			}
		}
	}
}
