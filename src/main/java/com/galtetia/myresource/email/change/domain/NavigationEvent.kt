/*
 * Three payload-free navigation events; update answers each one by dispatching a single effect and
 * leaving the model unchanged.
 */
package com.galtetia.myresource.email.change.domain

import kotlinx.parcelize.Parcelize

sealed class NavigationEvent : EmailScreenEvent() {
    @Parcelize
    object ShowVerifyEmailEvent : NavigationEvent()

    @Parcelize
    object ShowLoginEvent : NavigationEvent()

    @Parcelize
    object ShowDashboardEvent : NavigationEvent()
}
