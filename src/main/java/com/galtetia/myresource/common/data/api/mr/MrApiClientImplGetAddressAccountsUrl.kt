/*
 * Substitutes the site address hash as the sole argument into a URL format string.
 */
package com.galtetia.myresource.common.data.api.mr

internal class MrApiClientImplGetAddressAccountsUrl(
    private val siteAddressHash: String
): (String) -> String {
    override fun invoke(url: String): String {
        return String.format(url, siteAddressHash)
    }
}
