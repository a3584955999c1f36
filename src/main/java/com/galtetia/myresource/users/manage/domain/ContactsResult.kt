/*
 * Contacts fetch outcome as an event: a singleton when there are none, or the wrapped list.
 */
package com.galtetia.myresource.users.manage.domain

import kotlinx.parcelize.Parcelize

sealed class ContactsResult: ManageEvent() {
    @Parcelize
    object ContactsEmpty: ContactsResult()
    @Parcelize
    data class Success(val contacts: List<ContactWrapper>): ContactsResult()
}
