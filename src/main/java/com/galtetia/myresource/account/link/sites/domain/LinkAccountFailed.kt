/*
 * A parcelable, data-free singleton event of type LinkAccountSitesEvent.
 */
package com.galtetia.myresource.account.link.sites.domain

import kotlinx.parcelize.Parcelize

@Parcelize
internal object LinkAccountFailed : LinkAccountSitesEvent()
