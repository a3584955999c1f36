/*
 * Request payload with a required account id and address hash, where the invoice number is
 * optional and null by default.
 */
package com.galtetia.myresource.common.data.api.mr.model.request

data class LinkAccountRequestBody(
    val accountId: String,
    val addressHash: String,
    val invoiceNumber: String? = null
)
