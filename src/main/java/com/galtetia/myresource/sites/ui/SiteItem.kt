/*
 * Holds one site's row data, including whether that site is the selected one.
 */
package com.galtetia.myresource.sites.ui

import android.os.Parcelable
import com.galtetia.myresource.common.domain.SiteId
import kotlinx.parcelize.Parcelize

@Parcelize
data class SiteItem(
  val id: SiteId,
  val name: String,
  val address: String,
  val selected: Boolean
) : Parcelable
