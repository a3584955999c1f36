/*
 * Fills a URL template's placeholders with the account ID, then the contact ID.
 */
package com.galtetia.myresource.common.data.api.mr

internal class RemoveNonOwnerUrl(
    private val accountId: String,
    private val contactId: String
): (String) -> String {
    override fun invoke(url: String): String =
        url.format(accountId, contactId)
}
