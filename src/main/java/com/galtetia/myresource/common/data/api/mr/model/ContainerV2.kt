package com.galtetia.myresource.common.data.api.mr.model

import com.galtetia.myresource.common.data.OpenStatus
import com.galtetia.myresource.common.domain.Container
import com.galtetia.myresource.common.domain.ContainerId
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate

/**
 * Represents a single trash pickup container.
 */
data class ContainerV2(
    val accountType: String,
    val availableServices: Container.AvailableServices,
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
    /**
     * True only for OpenStatus.Open; every other status reads as not open.
     */
    val isOpen get() = containerStatus == OpenStatus.Open

    data class Pickups(
        val mondayPickups: Int,
        val tuesdayPickups: Int,
        val wednesdayPickups: Int,
        val thursdayPickups: Int,
        val fridayPickups: Int,
        val saturdayPickups: Int,
        val sundayPickups: Int,
    )

    /**
     * LocalDate.parse throws DateTimeParseException if either date or any nextServiceDays entry is
     * not an ISO yyyy-MM-dd string. Category matching is exact and case-sensitive, so
     * "residential" falls through to INDUSTRIAL. quantityOnSite is always 1.
     */
    fun toDomainContainer() =
        Container(
            id = ContainerId(containerId),
            infoproId = infoProContainerId,
            name = productDescription,

            type = when {
                /**
                 * The checks run top to bottom and the first match wins, so a description matching
                 * several patterns takes the earliest type, and one matching none becomes WASTE.
                 */
                productDescription.contains(RECYCLING_REGEX) -> Container.Type.RECYCLING
                productDescription.contains(BULK_REGEX) -> Container.Type.BULK
                productDescription.contains(YARD_REGEX) -> Container.Type.YARD
                /**
                 * ORGANICS_REGEX matches "organic" anywhere in the text and in any case, so
                 * "ORGANIC CART" becomes ORGANICS, provided none of the earlier patterns matches
                 * it first.
                 */
                productDescription.contains(ORGANICS_REGEX) -> Container.Type.ORGANICS
                else -> Container.Type.WASTE
            },
            category = when (containerCategory) {
                "Residential" -> Container.Category.RESIDENTIAL
                "Commercial" -> Container.Category.COMMERCIAL
                else -> Container.Category.INDUSTRIAL
            },
            containerType = containerType,
            serviceStartDate = LocalDate.parse(serviceStartDate),
            serviceChangeLastDate = LocalDate.parse(serviceChangeLastDate),
            quantityOnSite = 1,
            days = mapOf(
                DayOfWeek.MONDAY to pickups.mondayPickups,
                DayOfWeek.TUESDAY to pickups.tuesdayPickups,
                DayOfWeek.WEDNESDAY to pickups.wednesdayPickups,
                DayOfWeek.THURSDAY to pickups.thursdayPickups,
                DayOfWeek.FRIDAY to pickups.fridayPickups,
                DayOfWeek.SATURDAY to pickups.saturdayPickups,
                DayOfWeek.SUNDAY to pickups.sundayPickups,
            ),
            nextServiceDays = nextServiceDays.map { LocalDate.parse(it) },
            intervalBetweenPickups = pickupWeeklyInterval,
            purchaseOrderRequired = poRequiredInd,
            availableServices = availableServices,
            onCall = onCallInd,
        )
}

// Case-insensitive keywords used to derive the container type from its product description
private val ORGANICS_REGEX = Regex("(?i)organic")
