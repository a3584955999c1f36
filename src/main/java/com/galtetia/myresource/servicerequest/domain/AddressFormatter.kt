// Shared formatting of the service requests: a site's address on one line and the displayed report date.
package com.galtetia.myresource.servicerequest.domain

import com.galtetia.myresource.common.domain.Address
import com.galtetia.myresource.common.ui.formatSingleLine
import org.threeten.bp.format.DateTimeFormatter

object AddressFormatter {
    @JvmField
    val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("MM/dd/yyyy")

    fun dateFormatter(): DateTimeFormatter = formatter

    /**
     * The one-line text comes from formatSingleLine in common.ui.
     */
    fun format(address: Address): String = address.formatSingleLine()
}
