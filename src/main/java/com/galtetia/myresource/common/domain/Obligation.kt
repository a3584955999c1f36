/*
 * Holds one obligation with its creation and invoice due dates, an open amount kept as BigDecimal
 * for exact decimal arithmetic, and a due flag.
 */
package com.galtetia.myresource.common.domain

import android.os.Parcelable

import java.math.BigDecimal

import kotlinx.parcelize.Parcelize

import org.threeten.bp.LocalDate

@Parcelize
data class Obligation(val id: ObligationId, val creationDate: LocalDate, val invoiceDueDate: LocalDate, val openAmount: BigDecimal, val isDue: Boolean) : Parcelable
