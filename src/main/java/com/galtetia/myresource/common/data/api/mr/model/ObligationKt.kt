/*
 * Converts a server obligation into the domain model by parsing both date strings with one
 * year-month-day pattern and rebuilding the open amount as a BigDecimal.
 */
@file:JvmName("ObligationKt")

package com.galtetia.myresource.common.data.api.mr.model

import com.galtetia.myresource.common.domain.ObligationId
import java.math.BigDecimal
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import com.galtetia.myresource.common.domain.Obligation as DomainObligation

/**
 * Both dates use this pattern; text that does not match it throws DateTimeParseException out of
 * the mapper.
 */
private val dueDateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")

internal fun Obligation.toDomainObligation(): DomainObligation =
    DomainObligation(
        id = ObligationId(obligationId),
        creationDate = LocalDate.parse(creationDate, dueDateFormatter),
        invoiceDueDate = LocalDate.parse(invoiceDueDate, dueDateFormatter),
        openAmount = BigDecimal(openAmount.amount.toString()),
        isDue = isDue,
    )
