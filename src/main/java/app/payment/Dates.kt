/*
 * Holds the dates offered for selection, the chosen date and an error flag, and carries them
 * across a Parcel. The list goes out as a count followed by one serialized element each, and
 * DatesCreator reads them back in that same order before the selected date and the flag.
 */
package app.payment

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.LocalDate
import java.io.Serializable

data class Dates(
    val availableDates: List<@JvmSuppressWildcards Serializable>,
    val selectedDate: LocalDate?,
    val selectedDateError: Boolean
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Dates> = DatesCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count tells the reader how many elements follow; for two dates the parcel holds 2,
        // then two serialized values.
        dest.writeInt(availableDates.size)
        availableDates.forEach { dest.writeSerializable(it) }
        dest.writeSerializable(selectedDate)
        dest.writeInt(if (selectedDateError) 1 else 0)
    }

    class DatesCreator : Parcelable.Creator<Dates> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(source: Parcel): Dates {
            val availableDatesSize = source.readInt()
            val datesList = ArrayList<Serializable?>(availableDatesSize)
            for (i in 0 until availableDatesSize) { datesList.add(source.readSerializable()) }
            return Dates(
                datesList as List<Serializable>,
                source.readSerializable() as LocalDate?,
                source.readInt() != 0
            )
        }
        override fun newArray(size: Int): Array<Dates?> = arrayOfNulls(size)
    }
}
