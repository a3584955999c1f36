/*
 * Formats a URL template with the account id first and the payment rule id second.
 */
package com.galtetia.myresource.common.data.api.mr

internal class MrApiClientImplDeletePaymentRuleUrl(
    private val accountId: String,
    private val paymentRuleId: String
): (String) -> String {
    override fun invoke(url: String): String {
        return String.format(url, accountId, paymentRuleId)
    }
}
