/*
 * Carries the nullable credit limit, total amount and status text from the API.
 */
package com.galtetia.myresource.common.data.api.mr.model

data class CreditLimit(
    val creditLimit: Float?,
    val totalAmount: Float?,
    val creditStatus: String?,
)
