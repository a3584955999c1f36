package com.galtetia.myresource.common.data.api.mr.model

import com.galtetia.myresource.common.domain.Contact as DomainContact
import com.galtetia.myresource.common.domain.ContactId
import com.galtetia.myresource.common.domain.EmailAddress
import com.galtetia.myresource.common.domain.PhoneNumber
import com.galtetia.myresource.common.domain.Role
import com.galtetia.myresource.common.domain.Status

data class Contact(
    val cdhContactProfileId: String,
    val firstName: String,
    val lastName: String,
    val ePortalRole: String,
    val status: String,
    val emails: List<Email>,
    val phones:List<Phone>?
) {
    data class Phone(
        val cdhContactPhoneId: String,
        val areaCode: String,
        val phoneNumber: String,
        val type: String,
        val status: String
    ){
        fun toPhoneNumber() =
            PhoneNumber(
                areaCode = areaCode,
                phoneNumber = phoneNumber
            )
    }

    data class Email(
        val cdhContactEmailId: String,
        val email: String,
        val type: String,
        val status: String
    ){
        /**
         * Only the address reaches the domain, and the email's id, type and status are dropped.
         */
        fun toEmailAddress() =
            EmailAddress(email = email)
    }

    /**
     * A null phones list stays null in the domain contact rather than becoming empty, while emails
     * are non-null and always mapped.
     */
    fun toDomainContact() =
        DomainContact(
            contactId = ContactId(value = this.cdhContactProfileId),
            givenName = this.firstName,
            surname = this.lastName,
            emails = this.emails.map(Email::toEmailAddress),
            phoneNumbers = this.phones?.map(Phone::toPhoneNumber),
            role = Role.getRole(this.ePortalRole),
            status = Status.getStatus(this.status)
        )

}
