/*
 * Formats a URL template with the account ID, then the location ID; extra arguments beyond the
 * template's placeholders are ignored.
 */
package com.galtetia.myresource.common.data.api.mr

internal class UpdateServiceLocationContactUrl(
    private val accountId: String,
    private val locationId: String
): (String) -> String {
    override fun invoke(url: String): String =
        url.format(accountId, locationId)
}
