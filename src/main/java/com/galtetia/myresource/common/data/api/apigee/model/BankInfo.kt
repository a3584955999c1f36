/*
 * Read-only value of bank-account details; hasAgreedToUse defaults to true when a caller omits it.
 */
package com.galtetia.myresource.common.data.api.apigee.model

data class BankInfo(
    val accountHolderName: String,
    val accountNumber: String,
    val bankName: String,
    val hasAgreedToUse: Boolean = true,
    val routingNumber: String,
)
