package com.galtetia.myresource.common.domain

import org.threeten.bp.LocalDate

/**
 * Yields each day from start through endInclusive, one day per call; yields nothing when start is
 * after endInclusive.
 */
internal class LocalDateIterator(val start: LocalDate, val endInclusive: LocalDate) : Iterator<LocalDate> {
    private var currentDate = start

    /**
     * Returns the next element in the iteration.
     */
    override fun next() = currentDate.also { currentDate = currentDate.plusDays(1) }

    /**
     * Returns `true` if the iteration has more elements.
     */
    override fun hasNext(): Boolean = currentDate <= endInclusive
}
