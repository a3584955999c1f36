/*
 * Groups a list of notifications under an account id, which may be null.
 */
package com.galtetia.myresource.common.domain

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class Notifications(val accountId: AccountId?, val notifications: List<Notification>) : Parcelable
