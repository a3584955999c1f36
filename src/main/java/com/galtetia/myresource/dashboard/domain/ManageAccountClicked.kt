package com.galtetia.myresource.dashboard.domain

import kotlinx.parcelize.Parcelize

/**
 * Event dispatching ShowManageAccount; the reducer requires a non-null current account here.
 */
@Parcelize
object ManageAccountClicked : DashboardEvent()
