/*
 * Parcelable snapshot of one account's autopay setup for the screen, including its payment
 * methods, chosen start date, balance status and labels already formatted as text.
 */
package com.galtetia.myresource.payment.autopay.ui

import android.os.Parcelable
import com.galtetia.myresource.common.domain.PaymentMethod
import com.galtetia.myresource.common.domain.TOMORROW
import kotlinx.parcelize.Parcelize
import org.threeten.bp.LocalDate

/**
 * Parcelize generates the parceling code. Since earliestStartDate comes before parameters without
 * defaults, callers must use named arguments to fall back to TOMORROW.
 */
@Parcelize
data class AutoPayDetails(
    val accountName: String,
    val accountNumber: String,
    val paymentMethods: List<PaymentMethod>,
    val autoPayEnabled: Boolean,
    val earliestStartDate: LocalDate = TOMORROW,
    val startDate: LocalDate,
    val formattedStartDate: String,
    val balanceStatus: BalanceStatus,
    val nextPaymentDueLabel: String?,
    val maxPaymentAmount: String?,
    val hideMaxPayment: Boolean,
    val hideFullPayment: Boolean,
    val balanceDue: String?
) : Parcelable
