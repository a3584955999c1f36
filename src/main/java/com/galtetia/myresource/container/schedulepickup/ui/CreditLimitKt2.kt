/*
 * Internal entry points delegate to private helpers that turn domain values into what the
 * schedule-pickup screens and service-request store use. The credit-limit helpers compare the
 * amount against the credit left: one splits it into a covered part and a part due today, and the
 * other decides whether the new total goes over the limit. Amounts are shown as US-dollar text.
 * Payment methods become a selectable list with the first one preselected. Addresses are copied
 * field by field, with nulls replaced by empty strings or zero coordinates.
 */
package com.galtetia.myresource.container.schedulepickup.ui

import app.payment.AmountDue
import app.payment.PaymentMethodItem
import app.payment.PaymentMethodState
import com.galtetia.myresource.common.domain.Address
import com.galtetia.myresource.common.domain.CreditLimit
import com.galtetia.myresource.common.domain.PaymentMethod
import com.galtetia.myresource.common.domain.ServiceRequestStore
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Locale

internal fun describeCreditLimit(limit: CreditLimit, amount: BigDecimal): AmountDue =
    buildCreditLimitResult(limit, amount)

internal fun formatCurrency(amount: BigDecimal): String =
    formatAmount(amount)

internal fun exceedsCreditLimit(limit: CreditLimit, amount: BigDecimal): Boolean =
    isOverLimit(limit, amount)

internal fun sanitizeAmount(s: String): String =
    removeCurrencyMarks(s)

internal fun paymentOptionsFor(list: List<PaymentMethod>): PaymentMethodState =
    buildPaymentOptions(list)

internal fun Address.toServiceRequestAddress(): ServiceRequestStore.Address =
    convertAddress(this)

private fun buildCreditLimitResult(limit: CreditLimit, amount: BigDecimal): AmountDue {
    val creditLimit = limit.limit ?: BigDecimal.ZERO
    val totalAmount = limit.totalAmount ?: BigDecimal.ZERO
    // A missing limit or total counts as zero, so a missing limit gives a balance of zero or less,
    // which falls to the else branch.
    val balance = creditLimit.subtract(totalAmount)

    // Remaining credit covers only part of the amount: the rest is due today.
    return if (balance > BigDecimal.ZERO && balance < amount) {
        // Example: limit 500, total 400, amount 250 gives balance 100, deferred 150,
        // balanceCoverText "$100.00".
        val deferred = amount.subtract(balance)
        AmountDue.BalanceDetailWithAmount(
            amountDueTodayValues = deferred,
            balanceText = formatAmount(amount),
            balanceCoverText = formatAmount(balance),
            amountDueTodayText = formatAmount(deferred)
        )
    } else {
        // Reached when no credit remains (balance ≤ 0) or the balance covers the whole amount
        // (balance ≥ amount), so the full amount is reported.
        AmountDue.BalanceDetailText(
            amountDueTodayValues = amount,
            balanceText = formatAmount(amount)
        )
    }
}

/**
 * US currency formatting adds the dollar sign and grouping, so 1234.5 becomes "$1,234.50".
 */
private fun formatAmount(amount: BigDecimal): String =
    NumberFormat.getCurrencyInstance(Locale.US).format(amount)

private fun isOverLimit(limit: CreditLimit, amount: BigDecimal): Boolean {
    // The over flag wins even when the numbers would fit.
    if (limit.over) return true

    // Without a limit the amount is never counted as over, unless the flag is set.
    val max = limit.limit ?: return false
    val total = (limit.totalAmount ?: BigDecimal.ZERO)
        .add(amount)

    // The comparison is strict, so reaching the limit exactly is allowed: limit 500, total 400 and
    // amount 100 give 500, which is not over.
    return total > max
}

/**
 * Only '$' and ',' are removed, so "$1,234.50" becomes "1234.50", and any other characters are
 * kept.
 */
private fun removeCurrencyMarks(s: String): String =
    s.filter { it != '$' && it != ',' }

private fun toPaymentOption(method: PaymentMethod): PaymentMethodItem =
    PaymentMethodItem(
        label = method.nickName,
        value = method
    )

private fun buildPaymentOptions(list: List<PaymentMethod>): PaymentMethodState =
    if (list.isEmpty()) {
        PaymentMethodState.EmptyState.EMPTY
    } else {
        // The first method is preselected, and its nickName is used as the selected name.
        PaymentMethodState.NotEmpty(
            items = list.map(::toPaymentOption),
            selectedPaymentMethod = list.first(),
            selectedPaymentMethodName = list.first().nickName
        )
    }

/**
 * Line1 to line3 and city pass through unchanged, and a null latitude or longitude becomes 0.0.
 */
private fun convertAddress(address: Address): ServiceRequestStore.Address =
    ServiceRequestStore.Address(
        addressLine1 = address.line1,
        addressLine2 = address.line2,
        addressLine3 = address.line3,
        city = address.city,
        country = address.country.orEmpty(),
        geoCode = address.geoCode.orEmpty(),
        hash = address.hash.orEmpty(),
        latitude = address.latitude?.toDouble() ?: 0.0,
        longitude = address.longitude?.toDouble() ?: 0.0,
        postalCode = address.zipCode.orEmpty(),
        postalSuffix = address.zipSuffix.orEmpty(),
        stateCode = address.state.orEmpty()
    )
