// A site as the service request forms list it in their dropdowns, labelled by its address.
package com.galtetia.myresource.servicerequest.ui

import android.os.Parcelable
import com.galtetia.myresource.common.domain.SiteId
import kotlinx.parcelize.Parcelize

@Parcelize
data class ServiceAddress(val id: SiteId, val label: String) : Parcelable {
    /**
     * Getter-only alias of id; Parcelize writes only id and label.
     */
    val siteId: SiteId get() = id
}
