/*
 * Immutable state for the pickup schedule, with defaults for every property except baseUrl and
 * serviceStatusesState, plus its Parcel form. writeToParcel and CREATOR.createFromParcel are a
 * matched pair: booleans travel as 0/1 ints, each nullable property as a 0/1 presence flag
 * followed by its data, lists as a count followed by their items, and date values through Java
 * serialization. Adding, removing or reordering a property means editing both sides in the same
 * order.
 */
package com.galtetia.myresource.pickupschedule.domain

import android.os.Parcel
import android.os.Parcelable
import com.galtetia.myresource.common.domain.Container
import com.galtetia.myresource.common.domain.LoadingState
import com.galtetia.myresource.common.domain.Site
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.YearMonth

/**
 * currentMonth and lastUpdated default to the clock at construction time, and lastUpdateRequested
 * defaults to lastUpdated, so a fresh model holds two equal times; inProgress starts true.
 */
data class PickupScheduleModel(
    val serviceInterrupted: Boolean = false,
    val baseUrl: String,
    val currentMonth: YearMonth = YearMonth.from(LocalDate.now()),
    val previousMonthAvailable: Boolean = false,
    val currentSite: Site? = null,
    val sites: List<Site>? = null,
    val containers: List<Container>? = null,
    val holidaySchedule: HolidaySchedule? = null,
    val pickupSchedule: PickupSchedule? = null,
    val inProgress: Boolean = true,
    val error: Boolean = false,
    val serviceStatusesState: LoadingState<ScheduleState>,
    val lastUpdated: LocalDateTime = LocalDateTime.now(),
    val lastUpdateRequested: LocalDateTime = lastUpdated,
    val initialPage: Int = 0,
    val expanded: Boolean = false
): com.galtetia.myresource.common.domain.Model, Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (serviceInterrupted) 1 else 0)
        parcel.writeString(baseUrl)
        // YearMonth goes through Java serialization and comes back through the cast in
        // createFromParcel.
        parcel.writeSerializable(currentMonth)
        parcel.writeInt(if (previousMonthAvailable) 1 else 0)

        currentSite?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }

        // A null list writes only 0, while an empty list writes 1 and then a count of 0, so null
        // and empty come back distinct.
        sites?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { site -> site.writeToParcel(parcel, flags) }
        } ?: run {
            parcel.writeInt(0)
        }

        containers?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { container -> container.writeToParcel(parcel, flags) }
        } ?: run {
            parcel.writeInt(0)
        }

        holidaySchedule?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }

        pickupSchedule?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }

        parcel.writeInt(if (inProgress) 1 else 0)
        parcel.writeInt(if (error) 1 else 0)
        // Writes the state together with its class name; createFromParcel reads it with this
        // class's loader and fails on null through the !! operator.
        parcel.writeParcelable(serviceStatusesState, flags)
        parcel.writeSerializable(lastUpdated)
        parcel.writeSerializable(lastUpdateRequested)
        parcel.writeInt(initialPage)
        parcel.writeInt(if (expanded) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PickupScheduleModel> {
        override fun createFromParcel(parcel: Parcel): PickupScheduleModel {
            val serviceInterrupted = parcel.readInt() != 0
            // baseUrl is non-null when written, so the !! operator holds for any parcel produced
            // by writeToParcel.
            val baseUrl = parcel.readString()!!
            val currentMonth = parcel.readSerializable() as YearMonth
            val previousMonthAvailable = parcel.readInt() != 0

            // A flag of 0 means null; otherwise the site follows directly and is read with the
            // creator that creatorOf returns.
            val currentSite = if (parcel.readInt() == 0) null else creatorOf(Site::class.java).createFromParcel(parcel)

            val sites = if (parcel.readInt() == 0) null else {
                mutableListOf<Site>().apply {
                    repeat(parcel.readInt()) {
                        add(creatorOf(Site::class.java).createFromParcel(parcel))
                    }
                }
            }

            val containers = if (parcel.readInt() == 0) null else {
                mutableListOf<Container>().apply {
                    repeat(parcel.readInt()) {
                        add(creatorOf(Container::class.java).createFromParcel(parcel))
                    }
                }
            }

            val holidaySchedule = if (parcel.readInt() == 0) null else HolidaySchedule.CREATOR.createFromParcel(parcel)
            val pickupSchedule = if (parcel.readInt() == 0) null else PickupSchedule.createFromParcel(parcel)

            val inProgress = parcel.readInt() != 0
            val error = parcel.readInt() != 0
            val serviceStatusesState = parcel.readParcelable<LoadingState<ScheduleState>>(PickupScheduleModel::class.java.classLoader)!!
            val lastUpdated = parcel.readSerializable() as LocalDateTime
            val lastUpdateRequested = parcel.readSerializable() as LocalDateTime
            val initialPage = parcel.readInt()
            val expanded = parcel.readInt() != 0

            // Arguments are positional in declaration order, and several neighbouring properties
            // share a type. A slip such as swapping inProgress and error would still compile and
            // silently mix them up.
            return PickupScheduleModel(
                serviceInterrupted,
                baseUrl,
                currentMonth,
                previousMonthAvailable,
                currentSite,
                sites,
                containers,
                holidaySchedule,
                pickupSchedule,
                inProgress,
                error,
                serviceStatusesState,
                lastUpdated,
                lastUpdateRequested,
                initialPage,
                expanded
            )
        }

        override fun newArray(size: Int): Array<PickupScheduleModel?> {
            return arrayOfNulls(size)
        }
    }
}
