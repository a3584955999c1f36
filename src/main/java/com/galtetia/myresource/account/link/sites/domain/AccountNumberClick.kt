/*
 * Event raised when the user taps to see the account number.
 */
package com.galtetia.myresource.account.link.sites.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
object AccountNumberClick : LinkAccountSitesEvent(), Parcelable
