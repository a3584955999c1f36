/*
 * Payment rule response data with non-null fields: identifiers and account numbers are numbers,
 * the ceiling amount is a Float, and the dates and flags stay strings.
 */
package com.galtetia.myresource.common.data.api.apigee.model

data class PaymentRuleResponseBody(
    val accountId: Long,
    val accountLocked: String,
    val accountNumber: Long,
    val ceilingPaymentAmount: Float,
    val customerId: Long,
    val endDate: String,
    val frequency: Int,
    val paymentMethodId: Long,
    val paymentOption: String,
    val paymentRuleId: String,
    val startDate: String,
    val stopPayment: String,
    val storePaymentMethod: String
)
