/*
 * Fills a URL template's placeholder with the contact ID.
 */
package com.galtetia.myresource.common.data.api.mr

internal class SendChangePasswordEmailUrl(
    private val contactId: String
): (String) -> String {
    override fun invoke(url: String): String =
        url.format(contactId)
}
