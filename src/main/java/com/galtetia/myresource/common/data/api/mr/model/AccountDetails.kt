package com.galtetia.myresource.common.data.api.mr.model

/**
 * Supplies the ODS account id and credit risk; either may be null.
 */
data class AccountDetails(
    val accountId: String?,
    val creditRisk: String?,
)
