/*
 * Formats an address-check URL template with six values in constructor order; the three nullable
 * parts become empty strings, so a %s placeholder never renders the text null.
 */
package com.galtetia.myresource.common.data.api.mr

internal class MrApiClientImplCheckAddressUrl(
    private val address1: String,
    private val address2: String?,
    private val city: String,
    private val state: String?,
    private val zipCode: String?,
    private val mailability: String
): (String) -> String {
    override fun invoke(url: String): String {
        return String.format(url, address1, address2.orEmpty(), city, state.orEmpty(), zipCode.orEmpty(), mailability)
    }
}
