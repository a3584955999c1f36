/*
 * Holds one payment method record from the API, every field nullable so absent values stay null,
 * with an optional list of nested Error entries beside it.
 */
package com.galtetia.myresource.common.data.api.apigee.model

data class PaymentMethodResponseBody(
    val accountHolderName: String?,
    val accountNickName: String?,
    val accountNumberLastFour: String?,
    val accountNumberMasked: String?,
    val accountType: String?,
    val billingInfo: BillingInfo?,
    val expiryDate: String?,
    val id: String?,
    val isCredit: Boolean?,
    val nameOnCard: String?,
    val errors: List<Error>?,
){
    /**
     * Each error carries application message fields under their capitalized names, all nullable.
     */
    data class Error(
        val ApplMsgApplId: String?,
        val ApplMsgErrInd: String?,
        val ApplMsgFld: String?,
        val ApplMsgNbr: String?,
        val ApplMsgTxt: String?,
    )
}
