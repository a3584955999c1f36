/*
 * Lets a closed range of dates be walked day by day.
 */
package com.galtetia.myresource.common.domain

import org.threeten.bp.LocalDate

class LocalDateRange(override val start: LocalDate, override val endInclusive: LocalDate) : Iterable<LocalDate>, ClosedRange<LocalDate> {
    /**
     * A new iterator is made on each call, so the range can be walked again; it yields nothing
     * when start is after endInclusive.
     */
    override fun iterator(): Iterator<LocalDate> = LocalDateIterator(start, endInclusive)
}
