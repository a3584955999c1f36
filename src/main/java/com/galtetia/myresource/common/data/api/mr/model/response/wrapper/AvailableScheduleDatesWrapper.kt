/*
 * Holds available calendar dates as plain strings in a non-null list.
 */
package com.galtetia.myresource.common.data.api.mr.model.response.wrapper

data class AvailableScheduleDatesWrapper(
    val calendarDates: List<String>)
