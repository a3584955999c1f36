/*
 * Substitutes the device token as the sole argument into a URL format string.
 */
package com.galtetia.myresource.common.data.api.mr

internal class MrApiClientImplGetMobileProfileUrl(
    private val deviceToken: String
): (String) -> String {
    override fun invoke(url: String): String {
        return String.format(url, deviceToken)
    }
}
