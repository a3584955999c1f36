package com.galtetia.myresource.common.data.api.mr.model

data class Account(
    val accountId: String?,
    val infoProId: String?,
    val currentAccountBalance: Amount?,
    val name: String?,
    val careOf: String?,
    val category: String?,
    val address: Address,
    val phoneNumber: String?,
    val nextInvoiceDate: String?,
    val isPaperlessInvoice: Boolean?,
    val hasSummaryRouting: Boolean?,
    val isServiceInterrupted: Boolean?,
    val permissions: Map<String, Any>,
    val webProfile: String,
)
