/*
 * Outcome of an action on one contact, carrying that contact's id back into the manage loop as an
 * event.
 */
package com.galtetia.myresource.users.manage.domain

import com.galtetia.myresource.common.domain.ContactId
import kotlinx.parcelize.Parcelize

sealed class ContactActionResult: ManageEvent() {
    @Parcelize
    data class Error(val contactId: ContactId): ContactActionResult()
    @Parcelize
    data class Success(val contactId: ContactId): ContactActionResult()
}
