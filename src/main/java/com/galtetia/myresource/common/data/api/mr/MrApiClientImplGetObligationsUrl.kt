/*
 * Formats a URL template with the account id first and the start date string second.
 */
package com.galtetia.myresource.common.data.api.mr

internal class MrApiClientImplGetObligationsUrl(
    private val accountId: String,
    private val startDate: String
): (String) -> String {
    override fun invoke(url: String): String {
        return String.format(url, accountId, startDate)
    }
}
