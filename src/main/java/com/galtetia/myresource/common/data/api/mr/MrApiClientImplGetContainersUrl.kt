/*
 * Formats a URL template with the account id, site id and refresh string, in that order.
 */
package com.galtetia.myresource.common.data.api.mr

internal class MrApiClientImplGetContainersUrl(
    private val accountId: String,
    private val siteId: String,
    private val refresh: String
): (String) -> String {
    override fun invoke(url: String): String {
        return String.format(url, accountId, siteId, refresh)
    }
}
