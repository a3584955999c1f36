/*
 * Outcome events of a link request; the reducer maps each to LinkAccountResult and ends progress.
 */
package com.galtetia.myresource.account.link.sites.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class LinkAccountResult2 : LinkAccountSitesEvent() {
    @Parcelize
    object Success : LinkAccountResult2(), Parcelable
    @Parcelize
    object Error : LinkAccountResult2(), Parcelable
}
