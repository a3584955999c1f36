/*
 * Holds one container at a site as an immutable, parcelable value so it can pass between Android
 * components. Alongside identity and naming it carries schedule data (start and last change dates,
 * per-weekday counts, upcoming service days, interval between pickups) and flags for which service
 * requests apply.
 */
package com.galtetia.myresource.common.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate

@Parcelize
data class Container(
    val id: ContainerId,
    val infoproId: String,
    val name: String,
    val type: Type,
    val category: Category,
    val containerType: String,
    val serviceStartDate: LocalDate,
    val serviceChangeLastDate: LocalDate? = null,
    val quantityOnSite: Int,
    val days: Map<DayOfWeek, Int>,
    val nextServiceDays: List<LocalDate>,
    val intervalBetweenPickups: Int,
    val purchaseOrderRequired: Boolean,
    val availableServices: AvailableServices,
    val onCall: Boolean
) : Parcelable {
    /**
     * Each constant carries a readable label in its property, kept apart from the enum name.
     */
    enum class Type(val type: String) { BULK("Bulk"), YARD("Yard"), RECYCLING("Recycling"), WASTE("Solid Waste"), ORGANICS("Organics") }
    enum class Category(val category: String) { COMMERCIAL("Commercial"), RESIDENTIAL("Residential"), INDUSTRIAL("Industrial") }

    /**
     * Each flag marks whether one kind of service request is offered for this container.
     */
    @Parcelize
    data class AvailableServices(
        val gateLockAccess: Boolean,
        val sylaDor: Boolean,
        val relocate: Boolean,
        val repairReplace: Boolean,
        val schedulePickup: Boolean,
        val seasonalStopStart: Boolean,
    ) : Parcelable

    /**
     * Checks only the category, so every type counts once its category is residential.
     */
    fun isResidential() = category == Category.RESIDENTIAL
}
