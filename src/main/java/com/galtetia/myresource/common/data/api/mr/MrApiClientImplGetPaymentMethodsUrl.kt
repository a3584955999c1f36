/*
 * Substitutes the refresh string as the sole argument into a URL format string.
 */
package com.galtetia.myresource.common.data.api.mr

internal class MrApiClientImplGetPaymentMethodsUrl(
    private val refresh: String
): (String) -> String {
    override fun invoke(url: String): String {
        return String.format(url, refresh)
    }
}
