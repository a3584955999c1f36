/*
 * Request payload that identifies the payment to cancel by its id.
 */
package com.galtetia.myresource.common.data.api.mr.model.request

data class CancelPaymentRequestBody(
    val id: String
)
