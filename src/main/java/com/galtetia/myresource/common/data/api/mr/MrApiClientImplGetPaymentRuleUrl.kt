/*
 * Formats a URL template with the account id, payment rule id and refresh string, in that order.
 */
package com.galtetia.myresource.common.data.api.mr

internal class MrApiClientImplGetPaymentRuleUrl(
    private val accountId: String,
    private val paymentRuleId: String,
    private val refresh: String
): (String) -> String {
    override fun invoke(url: String): String {
        return String.format(url, accountId, paymentRuleId, refresh)
    }
}
