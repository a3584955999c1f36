/*
 * Formats a URL template with latitude, then longitude, each already given as a string.
 */
package com.galtetia.myresource.common.data.api.mr

internal class MrApiClientImplGetCustomerServiceProfilesUrl(
    private val latitude: String,
    private val longitude: String
): (String) -> String {
    override fun invoke(url: String): String {
        return String.format(url, latitude, longitude)
    }
}
