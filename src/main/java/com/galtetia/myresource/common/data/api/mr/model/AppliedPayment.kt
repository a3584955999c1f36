/*
 * Holds an applied payment from the API, with dates and type kept as raw strings.
 */
package com.galtetia.myresource.common.data.api.mr.model

data class AppliedPayment(
    val amount: Amount,
    val creationDate: String,
    val description: String,
    val printDate: String,
    val reference: String,
    val source: String,
    val type: String
)
