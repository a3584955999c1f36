/*
 * Fills a URL template's placeholder with the user ID.
 */
package com.galtetia.myresource.common.data.api.mr

internal class UpdateUserUrl(
    private val userId: String
): (String) -> String {
    override fun invoke(url: String): String =
        url.format(userId)
}
