package com.galtetia.myresource.common.data.api.apigee.model

import com.galtetia.myresource.common.data.api.mr.model.Amount

/**
 * Only paymentStatus and status are non-null; every other field may be absent.
 */
data class PaymentResponseBody(
    // The Bill Reference Id
    val billReferenceId: String? = "0000-000000000",
    // Payment Amount
    val paymentAmount: Amount?,
    // Payment Date
    val paymentDate: String?,
    // Payment Id
    val paymentId: String?,
    // The payment status
    val paymentStatus: String,
    // The status
    val status: String
)
