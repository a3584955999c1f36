/*
 * Models the sites screen as four states, where only Ok carries data. Being Parcelable lets the
 * state be kept in saved state.
 */
package com.galtetia.myresource.sites.ui

import android.os.Parcelable
import com.galtetia.myresource.common.domain.SiteId
import kotlinx.parcelize.Parcelize

sealed class SiteState : Parcelable {
  @Parcelize
  object Idle : SiteState()

  @Parcelize
  object Loading : SiteState()

  @Parcelize
  object Error : SiteState()

  @Parcelize
  data class Ok(
    val siteItems: List<SiteItem>,
    val selectedSiteId: SiteId
  ) : SiteState()
}
