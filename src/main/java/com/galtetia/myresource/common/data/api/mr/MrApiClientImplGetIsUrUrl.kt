/*
 * Formats a URL template with the account id, container id and request type, in that order.
 */
package com.galtetia.myresource.common.data.api.mr

internal class MrApiClientImplGetIsUrUrl(
    private val accountId: String,
    private val containerId: String,
    private val requestType: String
): (String) -> String {
    override fun invoke(url: String): String {
        return String.format(url, accountId, containerId, requestType)
    }
}
