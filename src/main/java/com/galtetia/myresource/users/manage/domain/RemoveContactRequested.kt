/*
 * Event carrying the contact the user asked to remove.
 */
package com.galtetia.myresource.users.manage.domain

import kotlinx.parcelize.Parcelize

@Parcelize
data class RemoveContactRequested(
    val contact: ContactWrapper
) : ManageEvent()
