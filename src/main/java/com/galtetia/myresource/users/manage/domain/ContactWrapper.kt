/*
 * Flattens a domain contact into a parcelable row for the manage-contacts screen. The row holds
 * the display name, phone and e-mail, plus separate progress states for the remove and resend
 * actions and a resent flag. from takes only the first phone number and first e-mail, formats the
 * phone for display, and starts with resent false.
 */
package com.galtetia.myresource.users.manage.domain

import android.os.Parcelable
import com.galtetia.myresource.common.domain.Role
import com.galtetia.myresource.common.domain.Status
import com.galtetia.myresource.common.domain.formatPhoneNumberForDisplay
import com.galtetia.myresource.common.domain.Contact as Contact2
import com.galtetia.myresource.common.domain.ContactId
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContactWrapper(
        val contactId: ContactId,
        val name: String,
        val role: Role,
        val status: Status,
        val phoneNumber: String?,
        val emailAddress: String,
        val removeState: ActionState,
        val resendState: ActionState,
        val resent: Boolean
) : Parcelable {

    companion object {
        /**
         * Builds a wrapper from the contact's first phone number and first e-mail address.
         */
        fun from(contact: Contact2): ContactWrapper {
            // A null phone list gives a null phoneNumber. Otherwise the first entry's area code
            // and number are each trimmed and joined, e.g. " 01" and "234 " become "01234", before
            // display formatting.
            val phoneNumber = contact.phoneNumbers?.get(0)?.let { number ->
                val areaConde = number.areaCode.trim()
                val formattedPhoneNumber =
                        areaConde + number.phoneNumber.trim()
                formattedPhoneNumber.formatPhoneNumberForDisplay()
            }
            // emailAddresses must hold at least one entry. The name joins first and last names
            // with one space. Both action states start as Idle.
            return ContactWrapper(
                    contactId = contact.contactId,
                    name = contact.givenName + " " + contact.surname,
                    role = contact.role,
                    status = contact.status,
                    phoneNumber = phoneNumber,
                    emailAddress = contact.emails[0].email,
                    removeState = ActionState.Idle,
                    resendState = ActionState.Idle,
                    resent = false
            )
        }
    }

    /**
     * Progress of one action, parcelable so it can travel inside the wrapper; each state is a
     * singleton.
     */
    sealed class ActionState: Parcelable {
        @Parcelize
        object Idle: ActionState()

        @Parcelize
        object Sending: ActionState()

        @Parcelize
        object Done: ActionState()
    }
}
