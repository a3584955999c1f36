/*
 * Formats a URL template with the container id first and the service type second.
 */
package com.galtetia.myresource.common.data.api.mr

internal class MrApiClientImplGetRateUrl(
    private val containerId: String,
    private val serviceType: String
): (String) -> String {
    override fun invoke(url: String): String {
        return String.format(url, containerId, serviceType)
    }
}
