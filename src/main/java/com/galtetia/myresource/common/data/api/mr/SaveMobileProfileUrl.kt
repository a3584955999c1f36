/*
 * Fills a URL template's placeholder with the device token.
 */
package com.galtetia.myresource.common.data.api.mr

internal class SaveMobileProfileUrl(
    private val deviceToken: String
): (String) -> String {
    override fun invoke(url: String): String =
        url.format(deviceToken)

}
