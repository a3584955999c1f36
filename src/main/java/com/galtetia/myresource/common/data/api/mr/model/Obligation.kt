/*
 * Holds an obligation as the server sends it, with both dates kept as text.
 */
package com.galtetia.myresource.common.data.api.mr.model

data class Obligation(
    val obligationId: String,
    val creationDate: String,
    val invoiceDueDate: String,
    val openAmount: Amount,
    val isDue: Boolean,
)
