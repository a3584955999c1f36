/*
 * Formats a URL template with the account id, then the refresh string.
 */
package com.galtetia.myresource.common.data.api.mr

internal class MrApiClientImplGetPaymentsUrl(
    private val accountId: String,
    private val refresh: String
): (String) -> String {
    override fun invoke(url: String): String {
        return String.format(url, accountId, refresh)
    }
}
