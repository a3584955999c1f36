package com.galtetia.myresource.common.data.api.mr

import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

private const val DEFAULT_REFRESH = "false"
private const val DEFAULT_OFFSET = 0
private const val DEFAULT_LIMIT = 10_000_000
private const val THIRTEEN = 13L
/**
 * Initialized once at load, so it stays fixed for the process lifetime.
 */
val defaultStartDate: String = LocalDate.now().c0(THIRTEEN).format(DateTimeFormatter.ofPattern("MMddyyyy"))
