package com.galtetia.myresource.common.data.api.mr.model

import com.galtetia.myresource.common.data.OpenStatus
import com.galtetia.myresource.common.domain.ContainerId
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import com.galtetia.myresource.common.domain.Container as DomainContainer

data class Container(
    val accountType: String,
    val availableServices: DomainContainer.AvailableServices,
    val containerCategory: String,
    val containerId: String,
    val containerSize: String,
    val containerStatus: OpenStatus,
    val containerType: String,
    val infoProContainerId: String,
    val nextServiceDays: List<String>,
    val onCallInd: Boolean,
    val pickupWeeklyInterval: Int,
    val pickupWeeklyIntervalUnit: String,
    val pickups: Pickups,
    val poRequiredInd: Boolean,
    val productDescription: String,
    val seasonalRestartDate: String,
    val seasonalStopDate: String,
    val serviceChangeLastDate: String,
    val serviceStartDate: String,
    val specialHandlingFlag: String,
    val summaryRoutingFlag: String,
    val wasteTypeDescription: String,
) {
    data class Pickups(
        val mondayPickups: Int,
        val tuesdayPickups: Int,
        val wednesdayPickups: Int,
        val thursdayPickups: Int,
        val fridayPickups: Int,
        val saturdayPickups: Int,
        val sundayPickups: Int,
    )

    fun isOpen() = containerStatus == OpenStatus.Open

    /**
     * LocalDate.parse throws DateTimeParseException unless serviceStartDate, serviceChangeLastDate
     * and every nextServiceDays entry are ISO yyyy-MM-dd, and the seasonal dates are neither
     * parsed nor passed on.
     */
    fun toDomainContainer(): DomainContainer {
        val pickupsByDay =
            mapOf(
                DayOfWeek.MONDAY to pickups.mondayPickups,
                DayOfWeek.TUESDAY to pickups.tuesdayPickups,
                DayOfWeek.WEDNESDAY to pickups.wednesdayPickups,
                DayOfWeek.THURSDAY to pickups.thursdayPickups,
                DayOfWeek.FRIDAY to pickups.fridayPickups,
                DayOfWeek.SATURDAY to pickups.saturdayPickups,
                DayOfWeek.SUNDAY to pickups.sundayPickups,
            )

        // The first match wins, so "Recycling Bulk Cart" becomes RECYCLING and not BULK, and a
        // description with none of the words falls through to WASTE.
        val type = when {
            RECYCLING_REGEX.containsMatchIn(productDescription) -> DomainContainer.Type.RECYCLING
            BULK_REGEX.containsMatchIn(productDescription) -> DomainContainer.Type.BULK
            YARD_REGEX.containsMatchIn(productDescription) -> DomainContainer.Type.YARD
            else -> DomainContainer.Type.WASTE
        }

        // The match is exact and case-sensitive, so any other value, such as "commercial" or an
        // empty string, becomes INDUSTRIAL.
        val category = when (containerCategory) {
            "Commercial" -> DomainContainer.Category.COMMERCIAL
            "Residential" -> DomainContainer.Category.RESIDENTIAL
            else -> DomainContainer.Category.INDUSTRIAL
        }

        // The arguments are positional, so their order must follow the domain Container
        // constructor.
        return DomainContainer(
            ContainerId(containerId),
            infoProContainerId,
            productDescription,
            type,
            category,
            containerType,
            LocalDate.parse(serviceStartDate),
            LocalDate.parse(serviceChangeLastDate),
            1,
            pickupsByDay,
            nextServiceDays.map { LocalDate.parse(it) },
            pickupWeeklyInterval,
            poRequiredInd,
            availableServices,
            onCallInd,
        )
    }
}
