// Parcelable wrapper so the loaded sites can sit in LoadingState.Finished.
package com.galtetia.myresource.servicerequest.domain

import android.os.Parcelable
import com.galtetia.myresource.common.domain.Site
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes the sites in list order, one at a time, through Site's own parcel code.
 */
@Parcelize
data class SiteCollection(val sites: List<Site>) : Parcelable
