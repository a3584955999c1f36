/*
 * Immutable, parcelable state for managing contacts: an optional contact list, a loading flag and
 * separate error flags for loading, removing and resending.
 */
package com.galtetia.myresource.users.manage.domain

import com.galtetia.myresource.common.domain.Model

import kotlinx.parcelize.Parcelize

@Parcelize
data class ManageContactsModel(
    val contacts: List<ContactWrapper>? = null,
    val contactsInProgress: Boolean = false,
    val contactsError: Boolean = false,
    val removeError: Boolean = false,
    val resendError: Boolean = false
) : Model
