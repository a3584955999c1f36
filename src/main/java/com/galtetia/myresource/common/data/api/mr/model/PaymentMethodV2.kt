/*
 * Holds a payment method in the second API form, keeping the credit flag, type code and expiry as
 * raw strings.
 */
package com.galtetia.myresource.common.data.api.mr.model

data class PaymentMethodV2(
    val AccountType: String,
    val BankName: String?,
    val CcNumberPresent: String,
    val Credit: String,
    val ExpiryDate: String?,
    val FiAccountNumber: String,
    val HolderName: String,
    val NickName: String?,
    val PaymentInstrumentId: String
)
