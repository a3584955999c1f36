package com.galtetia.myresource.common.data.api.apigee.model

import com.galtetia.myresource.common.data.api.mr.model.PaymentMethodInfo

/**
 * The agreement flags are strings, not Booleans, so they are sent as quoted text; by default
 * storing is declined and use accepted.
 */
data class PaymentRequestBody(
    // Field that corresponds to the Bill Reference Id.
    val billReferenceId: String = "0000-000000000",
    val externalId: String,
    // Whether or not the User has agreed to store the Payment Info.
    val hasAgreedToStore: String = "false",
    // Whether or not the User has agreed to use the Payment Info.
    val hasAgreedToUse: String = "true",
    // The Payment Amount
    val paymentAmount: Float,
    // The Payment Date
    val paymentDate: String,
    // The Payment Method Object
    val paymentMethodInfo: PaymentMethodInfo
)
