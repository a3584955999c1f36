/*
 * Fills a URL template's single placeholder with the payment method ID.
 */
package com.galtetia.myresource.common.data.api.mr

internal class RemovePaymentMethodUrl(
    private val paymentMethodId: String
): (String) -> String {
    override fun invoke(url: String): String =
        url.format(paymentMethodId)
}
