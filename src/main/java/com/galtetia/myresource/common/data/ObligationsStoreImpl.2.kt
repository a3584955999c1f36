package com.galtetia.myresource.common.data

import com.galtetia.myresource.common.data.db.ObligationEntity
import com.galtetia.myresource.common.domain.Obligation
import com.galtetia.myresource.common.domain.ObligationId

import java.math.BigDecimal

import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

/**
 * Dates are stored as year-month-day text; reading back any other shape throws.
 */
private val dueDateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")

// mapping

internal fun ObligationEntity.toObligation() =
    Obligation(
        id = id.let(::ObligationId),
        creationDate = LocalDate.parse(creationDate, dueDateFormatter),
        invoiceDueDate = LocalDate.parse(invoiceDueDate, dueDateFormatter),
        openAmount = openAmount.toBigDecimal(),
        isDue = isDue
    )

/**
 * Amount is stored as text rounded half up to two places: 12.345 gives "12.35", 7 gives "7.00".
 */
internal fun Obligation.toObligationEntity(accountId: String) =
    ObligationEntity(
        id = id.value,
        accountId = accountId,
        creationDate = creationDate.format(dueDateFormatter),
        invoiceDueDate = invoiceDueDate.format(dueDateFormatter),
        openAmount = openAmount.setScale(2, BigDecimal.ROUND_HALF_UP).toString(),
        isDue = isDue
    )
