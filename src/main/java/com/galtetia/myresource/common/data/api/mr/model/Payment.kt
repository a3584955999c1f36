/*
 * Holds a payment as the server sends it; when it is mapped to the domain, only paymentId and
 * paymentStatus are read.
 */
package com.galtetia.myresource.common.data.api.mr.model

data class Payment(
    val accountId: String,
    val accountType: String,
    val amount: Amount,
    val customerName: String,
    val date: String,
    val paymentId: String,
    val paymentMethodId: String,
    val paymentStatus: String,
)
