/*
 * Holds a required pdf string, plus schedules that default to null when not given.
 */
package com.galtetia.myresource.common.data.api.mr.model.response.wrapper

import com.galtetia.myresource.common.data.api.mr.model.Schedule

data class SchedulesWrapper(
    val pdf: String,
    val schedules: List<Schedule>? = null
)
