package com.galtetia.myresource.dashboard.domain

import android.os.Parcel
import android.os.Parcelable
import com.galtetia.myresource.common.domain.ApptentiveEvent

/**
 * Dashboard actions reported as Apptentive events, with each enum constant carrying its event
 * string under the ApptentiveEvent contract. A constant crosses a Parcel as its enum name and is
 * rebuilt by looking that name up.
 */
enum class DashboardApptentiveEvent(override val event: String) : ApptentiveEvent {
    SchedulePickup("schedule_pickup"),
    ReportSylaDor("report_missed_pickup"),
    RepairContainer("repair_container"),
    OrderOtherServices("order_other_services"),
    AdditionalResources("additional_resources"),
    CustomerSupport("customer_support"),
    Faqs("faqs");

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The constant's name is written, not the event string, because the creator resolves it
        // with valueOf.
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = DashboardApptentiveEventCreator()
    }

    class DashboardApptentiveEventCreator : Parcelable.Creator<DashboardApptentiveEvent> {

        override fun createFromParcel(parcel: Parcel): DashboardApptentiveEvent {
            // Throws if the string read is null or matches no constant name.
            return DashboardApptentiveEvent.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<DashboardApptentiveEvent?> {
            return arrayOfNulls(size)
        }
    }
}
