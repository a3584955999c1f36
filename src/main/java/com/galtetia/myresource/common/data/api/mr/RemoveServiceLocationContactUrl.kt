/*
 * Fills a URL template's placeholders with the account ID, then the location ID, using
 * String.format.
 */
package com.galtetia.myresource.common.data.api.mr

internal class RemoveServiceLocationContactUrl(
    private val accountId: String,
    private val locationId: String
): (String) -> String {
    override fun invoke(url: String): String =
        url.format(accountId, locationId)
}
