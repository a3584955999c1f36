/*
 * Holds a holiday schedule, made of an optional PDF link and holidays keyed by Serializable
 * values, and turns it into an Android Parcel and back. writeToParcel writes the link, the entry
 * count, then each key followed by that Holiday's own fields. The creators read in exactly that
 * order, so the write and read sides must change together. A Holiday can also get its impacted
 * days from its date through WeekdayRange.
 */
package com.galtetia.myresource.pickupschedule.domain

import android.os.Parcel
import android.os.Parcelable

import com.galtetia.myresource.common.domain.Container

import java.io.Serializable

import org.threeten.bp.LocalDate

data class HolidaySchedule(
    val pdfUrl: String?,
    val holidays: Map<Serializable, Holiday>,
) : Parcelable {
    companion object {
        /**
         * Shared instance with an empty holiday map.
         */
        val EMPTY = HolidaySchedule(
            pdfUrl = "",
            holidays = emptyMap()
        )

        private class HolidayScheduleCreator : Parcelable.Creator<HolidaySchedule> {
            override fun newArray(size: Int) = arrayOfNulls<HolidaySchedule>(size)
            override fun createFromParcel(parcel: Parcel): HolidaySchedule {
                val pdf = parcel.readString()
                val size = parcel.readInt()

                // The written count presizes the map, and LinkedHashMap keeps entries in the order
                // they were written; a null key in the parcel makes the !! throw.
                val holidays = LinkedHashMap<Serializable, Holiday>(size)
                repeat(size) {
                    // The key is read before its Holiday because writeToParcel writes each key
                    // first and then the holiday's fields.
                    holidays[parcel.readSerializable()!!] = Holiday.CREATOR.createFromParcel(parcel)
                }

                return HolidaySchedule(
                    pdfUrl = pdf,
                    holidays = holidays
                )
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<HolidaySchedule> = HolidayScheduleCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(pdfUrl)
        out.writeInt(holidays.size)
        holidays.forEach { (key, value) ->
            out.writeSerializable(key)
            value.writeToParcel(out, flags)
        }
    }

    data class Holiday(
        val date: LocalDate,
        val description: String,
        val name: String,
        val notes: String?,
        val impactedCategories: Set<Container.Category>,
        val impactedDays: Set<Serializable>
    ): Parcelable {
        companion object {
            private class HolidayCreator : Parcelable.Creator<Holiday> {

                override fun newArray(size: Int) = arrayOfNulls<Holiday>(size)

                override fun createFromParcel(parcel: Parcel): Holiday {
                    // Fields are read in the order writeToParcel writes them; the cast throws if
                    // the stored date is null, description and name must be non-null, and notes
                    // may be null.
                    val date = parcel.readSerializable() as LocalDate
                    val description = parcel.readString()!!
                    val name = parcel.readString()!!
                    val notes = parcel.readString()
                    val categoryCount = parcel.readInt()
                    val impactedCategories = LinkedHashSet<Container.Category>(categoryCount).apply {
                        repeat(categoryCount) {
                            // Categories are stored as enum names, so valueOf throws
                            // IllegalArgumentException for a name the Category enum does not
                            // contain.
                            add(Container.Category.valueOf(parcel.readString()!!))
                        }
                    }
                    val dayCount = parcel.readInt()
                    val impactedDays = LinkedHashSet<Serializable>(dayCount).apply {
                        repeat(dayCount) {
                            add(parcel.readSerializable()!!)
                        }
                    }

                    return Holiday(
                        date = date,
                        description = description,
                        name = name,
                        notes = notes,
                        impactedCategories = impactedCategories,
                        impactedDays = impactedDays
                    )
                }
            }

            @JvmField
            val CREATOR: Parcelable.Creator<Holiday> = HolidayCreator()

            /**
             * A call to Holiday(...) with these five arguments lands here and fills impactedDays
             * from the date; for example, a Sunday date gives an empty set.
             */
            operator fun invoke(
                date: LocalDate,
                description: String,
                name: String,
                notes: String?,
                impactedCategories: Set<Container.Category>,
            ) = Holiday(
                date = date,
                description = description,
                name = name,
                notes = notes,
                impactedCategories = impactedCategories,
                impactedDays = WeekdayRange.weekdaysFrom(date = date)
            )
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeSerializable(date)
            out.writeString(description)
            out.writeString(name)
            // writeString accepts a null notes value, and the reader gets it back as null.
            out.writeString(notes)
            out.writeInt(impactedCategories.size)
            impactedCategories.forEach { category ->
                out.writeString(category.name)
            }
            out.writeInt(impactedDays.size)
            impactedDays.forEach { day ->
                out.writeSerializable(day)
            }
        }

    }
}
