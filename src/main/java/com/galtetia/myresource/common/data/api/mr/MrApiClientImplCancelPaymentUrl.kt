/*
 * Formats a URL template with the account id first and the payment id second.
 */
package com.galtetia.myresource.common.data.api.mr

internal class MrApiClientImplCancelPaymentUrl(
    private val accountId: String,
    private val paymentId: String
): (String) -> String {
    override fun invoke(url: String): String {
        return String.format(url, accountId, paymentId)
    }
}
