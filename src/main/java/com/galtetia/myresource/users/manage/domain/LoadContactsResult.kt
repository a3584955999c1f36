/*
 * Load outcome sent back to the manage loop as an event: an error naming a contact id, or the
 * loaded wrappers.
 */
package com.galtetia.myresource.users.manage.domain

import com.galtetia.myresource.common.domain.ContactId
import kotlinx.parcelize.Parcelize

sealed class LoadContactsResult: ManageEvent() {
    @Parcelize
    data class Error(val contactId: ContactId): LoadContactsResult()
    @Parcelize
    data class Success(val contacts: List<ContactWrapper>): LoadContactsResult()
}
