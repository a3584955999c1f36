/*
 * Formats a URL template with the user id, then the refresh string.
 */
package com.galtetia.myresource.common.data.api.mr

internal class MrApiClientImplGetUserUrl(
    private val userId: String,
    private val refresh: String
): (String) -> String {
    override fun invoke(url: String): String {
        return String.format(url, userId, refresh)
    }
}
