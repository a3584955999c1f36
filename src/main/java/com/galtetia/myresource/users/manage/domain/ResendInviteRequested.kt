/*
 * Event carrying the contact whose invite should be resent.
 */
package com.galtetia.myresource.users.manage.domain

import kotlinx.parcelize.Parcelize

@Parcelize
data class ResendInviteRequested(
    val contact: ContactWrapper
) : ManageEvent()
