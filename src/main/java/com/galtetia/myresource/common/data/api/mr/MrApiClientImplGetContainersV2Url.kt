/*
 * Formats a URL template with the account id first and the site id second.
 */
package com.galtetia.myresource.common.data.api.mr

internal class MrApiClientImplGetContainersV2Url(
    private val accountId: String,
    private val siteId: String
): (String) -> String {
    override fun invoke(url: String): String {
        return String.format(url, accountId, siteId)
    }
}
