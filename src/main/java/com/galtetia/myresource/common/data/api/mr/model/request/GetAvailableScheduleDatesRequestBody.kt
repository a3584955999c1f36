/*
 * Request payload for a container's available schedule dates; by default it uses calendar view,
 * size 40, without refresh.
 */
package com.galtetia.myresource.common.data.api.mr.model.request

data class GetAvailableScheduleDatesRequestBody(
    val containerId: String,
    val serviceCode: String,
    val refresh: Boolean = false,
    val isCalendarView: Boolean = true,
    val calendarSize: Int = 40,
)
