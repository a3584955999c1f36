package com.galtetia.myresource.pickupschedule.domain

import android.os.Parcel
import android.os.Parcelable
import com.galtetia.myresource.common.domain.Container
import java.util.SortedMap
import java.util.TreeMap
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth

/**
 * Maps each month to its dates in order, each date holding a set of pickups and holidays.
 */
data class PickupSchedule(
    val calendar: SortedMap<YearMonth, SortedMap<LocalDate, Set<ScheduleDay>>>
) : Parcelable {
    /**
     * Returns a new schedule and leaves this one unchanged; an existing entry for month is
     * replaced, not merged.
     */
    fun updateMonth(
        month: YearMonth,
        containers: List<Container>,
        holidays: Holidays?
    ): PickupSchedule {
        // plus returns an unsorted Map, so toSortedMap restores month order; for example, adding
        // February to January and March yields January, February, March.
        return calendar
            .plus(month to toPickupScheduleEntries(month, containers, holidays))
            .toSortedMap()
            .let { copy(it) }
    }

    /**
     * Layout: month count, then for each month its YearMonth and day count, then for each day its
     * LocalDate, set size and each ScheduleDay.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            calendar.let {
                writeInt(it.size)
                it.entries.forEach { (month, scheduleDayMap) ->
                    writeSerializable(month)
                    scheduleDayMap.let {
                        writeInt(it.size)
                        it.entries.forEach { (localDate, scheduleDays) ->
                            writeSerializable(localDate)
                            scheduleDays.let {
                                writeInt(it.size)
                                // writeValue records each entry's class so readValue can rebuild
                                // either Pickup or Holiday.
                                it.forEach { scheduleDay ->
                                    writeValue(scheduleDay)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PickupSchedule> {
        /**
         * Builds a schedule holding only the given month.
         */
        fun create(month: YearMonth, containers: List<Container>, holidays: Holidays?): PickupSchedule {
            val calendarEntries = toPickupScheduleEntries(month, containers, holidays)
            return sortedMapOf(month to calendarEntries)
                .let(::PickupSchedule)
        }

        override fun createFromParcel(parcel: Parcel): PickupSchedule {

            // TreeMap keeps months and dates sorted after reading, as the SortedMap type promises.
            val calendar = TreeMap<YearMonth, SortedMap<LocalDate, Set<ScheduleDay>>>()
            val calendarEntrySize = parcel.readInt()
            (0 until calendarEntrySize).toList().forEach { calendarEntryNum ->

                val month = parcel.readSerializable() as YearMonth

                val scheduleDayMap = TreeMap<LocalDate, Set<ScheduleDay>>()

                val scheduleDayMapSize = parcel.readInt()

                (0 until scheduleDayMapSize).toList().forEach { scheduleDayMapNum ->
                    val localDate = parcel.readSerializable() as LocalDate

                    // Insertion-ordered, so the entries keep the order they were written in.
                    val scheduleDays = mutableSetOf<ScheduleDay>()

                    with(parcel.readInt()) {
                        (0 until this).toList().forEach { scheduleDayNum ->

                            val value = parcel.readValue(PickupSchedule::class.java.classLoader) as ScheduleDay

                            scheduleDays.add(value)

                        }
                    }
                    scheduleDayMap[localDate] = scheduleDays
                }
                calendar[month] = scheduleDayMap
            }
            return PickupSchedule(calendar)
        }

        override fun newArray(size: Int): Array<PickupSchedule?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * date is open so each subtype can declare it as its own data class property.
     */
    sealed class ScheduleDay(open val date: LocalDate) {
        data class Pickup(
            override val date: LocalDate,
            val container: Container
        ) : ScheduleDay(date), Parcelable {
            /**
             * Reads the date, then the container, matching writeToParcel.
             */
            constructor(parcel: Parcel) : this(
                parcel.readSerializable() as LocalDate,
                Container.CREATOR.createFromParcel(parcel)
            ) {
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeSerializable(date)
                container.writeToParcel(parcel, flags)
            }

            override fun describeContents(): Int = 0

            companion object CREATOR : Parcelable.Creator<Pickup> {
                override fun createFromParcel(parcel: Parcel): Pickup {
                    return Pickup(parcel)
                }

                override fun newArray(size: Int): Array<Pickup?> {
                    return arrayOfNulls(size)
                }
            }
        }

        data class Holiday(
            override val date: LocalDate,
            val name: String
        ) : ScheduleDay(date), Parcelable {
            constructor(parcel: Parcel) : this(
                parcel.readSerializable() as LocalDate,
                parcel.readString()!!
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.run {
                    writeSerializable(date)
                    writeString(name)
                }
            }

            override fun describeContents(): Int = 0

            companion object CREATOR : Parcelable.Creator<Holiday> {
                override fun createFromParcel(parcel: Parcel): Holiday {
                    return Holiday(parcel)
                }

                override fun newArray(size: Int): Array<Holiday?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
