/*
 * Holds one boolean flag for whether invoices are paperless.
 */
package com.galtetia.myresource.common.data.api.mr.model

data class Preferences(
    val isPaperlessInvoice: Boolean
)
