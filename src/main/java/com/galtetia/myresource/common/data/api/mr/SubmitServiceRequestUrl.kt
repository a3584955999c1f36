/*
 * Fills a URL template's placeholder with the account ID.
 */
package com.galtetia.myresource.common.data.api.mr

internal class SubmitServiceRequestUrl(
    private val accountId: String
): (String) -> String
{
    override fun invoke(url: String): String =
        url.format(accountId)
}
