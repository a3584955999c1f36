/*
 * Event raised when the user taps to submit the account link.
 */
package com.galtetia.myresource.account.link.sites.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
object LinkAccountClick : LinkAccountSitesEvent(), Parcelable
