/*
 * Parcelable screen state holding the notifications load status, which defaults to Idle until
 * start replaces it with InProgress.
 */
package com.galtetia.myresource.notifications.domain

import android.os.Parcelable
import com.galtetia.myresource.common.domain.LoadingState
import com.galtetia.myresource.common.domain.Model
import com.galtetia.myresource.common.domain.Notifications
import kotlinx.parcelize.Parcelize

@Parcelize
data class NotificationsModel(
    val notificationsState: LoadingState<Notifications> = LoadingState.Idle()
) : Model, Parcelable
