/*
 * Substitutes the account id as the sole argument into a URL format string.
 */
package com.galtetia.myresource.common.data.api.mr

internal class MrApiClientImplGetCreditLimitUrl(
    private val accountId: String
): (String) -> String {
    override fun invoke(url: String): String {
        return String.format(url, accountId)
    }
}
