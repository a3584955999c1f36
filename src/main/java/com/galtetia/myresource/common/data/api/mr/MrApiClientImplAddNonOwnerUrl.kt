/*
 * Wraps an account id as a function that substitutes it into whatever URL format string it is
 * given.
 */
package com.galtetia.myresource.common.data.api.mr

internal class MrApiClientImplAddNonOwnerUrl(
    private val accountId: String
): (String) -> String {
    override fun invoke(url: String): String {
        return String.format(url, accountId)
    }
}
