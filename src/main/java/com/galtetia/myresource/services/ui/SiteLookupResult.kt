/*
 * Models each state a site lookup can be in as a Parcelable sealed type, so a when over it must
 * cover all five cases and the current state can be saved in a Bundle.
 */
package com.galtetia.myresource.services.ui

import android.os.Parcelable
import com.galtetia.myresource.common.domain.SiteId
import kotlinx.parcelize.Parcelize

sealed class SiteLookupResult : Parcelable {
    @Parcelize
    object Failed : SiteLookupResult()

    @Parcelize
    object Idle : SiteLookupResult()

    @Parcelize
    object InProgress : SiteLookupResult()

    @Parcelize
    data class NoSites(val categoryImageId: Int) : SiteLookupResult()

    @Parcelize
    data class Ok(
        val categoryImageId: Int,
        val siteId: SiteId,
        val siteName: String,
        val siteAddress: String,
        val numberOfSites: String?,
        val containerItems: List<ContainerItem>,
    ) : SiteLookupResult()
}
