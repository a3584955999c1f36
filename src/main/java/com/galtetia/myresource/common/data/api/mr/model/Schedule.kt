/*
 * Turns one API holiday schedule entry into a domain holiday by collecting a container category
 * for each true flag in the holiday impact and parsing the entry's date. If no flag is set, the
 * holiday gets an empty category set.
 */
package com.galtetia.myresource.common.data.api.mr.model

import com.galtetia.myresource.common.domain.Container
import com.galtetia.myresource.pickupschedule.domain.HolidaySchedule
import org.threeten.bp.LocalDate

data class Schedule(
    val date: String,
    val description: String,
    val name: String,
    val specialNotes: String? = null,
    val holidayImpact: HolidayImpact
) {
    data class HolidayImpact(
        val commercial: Boolean,
        val industrial: Boolean,
        val residential: Boolean
    )

    fun toHoliday(): HolidaySchedule.Holiday {
        val communities = mutableSetOf<Container.Category>()
        if (holidayImpact.commercial) communities.add(Container.Category.COMMERCIAL)
        if (holidayImpact.industrial) communities.add(Container.Category.INDUSTRIAL)
        if (holidayImpact.residential) communities.add(Container.Category.RESIDENTIAL)

        /**
         * Only the first ten characters are parsed, as ISO yyyy-MM-dd. For example,
         * "2023-12-25T00:00:00" yields 2023-12-25. A shorter string throws an index exception, and
         * text of another form throws a parse exception.
         */
        return HolidaySchedule.Holiday.create(
            LocalDate.parse(date.substring(0, 10)),
            description,
            name,
            specialNotes,
            communities
        )
    }
}
