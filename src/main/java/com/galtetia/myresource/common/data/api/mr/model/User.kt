package com.galtetia.myresource.common.data.api.mr.model

import com.galtetia.myresource.common.domain.AccountId
import com.galtetia.myresource.common.domain.CdhAccountId
import com.galtetia.myresource.common.domain.EmailAddress
import com.galtetia.myresource.common.domain.InfoproAccountId
import com.galtetia.myresource.common.domain.Role
import com.galtetia.myresource.common.domain.UserId
import java.math.BigDecimal

data class User(
    val accounts: List<PartialAccount>,
    val contact: Contact
) {
    data class PartialAccount(
        val accountId: String?,
        val cdhAccountId: String?,
        val infoProId: String?,
        val name: String?,
        val category: String?,
        val currentAccountBalance: Amount?,
        val nextInvoiceDate: String?,
        val webProfile: String,
    ) {
        /**
         * A missing accountId becomes AccountId("") and a missing name becomes "", while other
         * absent ids and the balance stay null. The balance amount is rebuilt as a BigDecimal from
         * its string form.
         */
        fun toDomainPartialAccount() =
            com.galtetia.myresource.common.domain.User.PartialAccount(
                id = if (accountId != null) AccountId(accountId) else AccountId(""),
                cdhAccountId = if (cdhAccountId != null) CdhAccountId(cdhAccountId) else null,
                infoproAccountId = if (infoProId != null) InfoproAccountId(infoProId) else null,
                name = name ?: "",
                category = category,
                balanceDue = currentAccountBalance?.amount?.let { BigDecimal("$it") },
                nextInvoiceDate = nextInvoiceDate,
                webProfile = webProfile
            )
    }

    // A lone account with web profile "3" is treated as no accounts at all.
    private fun toMap(partialAccounts: List<PartialAccount>) =
        if (partialAccounts.isEmpty().not() &&
            (partialAccounts.size != 1 ||
                partialAccounts.first().webProfile != "3")
        )
            /**
             * associateBy keeps the last account for a repeated id, so duplicates collapse to one
             * entry, including several accounts with missing ids that all map to AccountId("").
             */
            partialAccounts.map { it.toDomainPartialAccount() }.associateBy { it.id }
            else emptyMap()

    fun toDomainUser(): com.galtetia.myresource.common.domain.User {
        val domainAccounts = toMap(accounts)
        // With no emails the address falls back to EmailAddress(""). Each phone is null when the
        // list is absent or no entry has the matching type.
        return com.galtetia.myresource.common.domain.User(
            id = UserId(contact.cdhContactProfileId),
            firstName = contact.firstName,
            lastName = contact.lastName,
            partialAccounts = domainAccounts,
            emailAddress = contact.emails.map { it.toEmailAddress() }.firstOrNull() ?: EmailAddress(""),
            primaryPhone = contact.phones?.find { it.type == "Primary" }?.toPhoneNumber(),
            mobilePhone = contact.phones?.find { it.type == "Mobile" }?.toPhoneNumber(),
            role = Role.OWNER,
            linked = domainAccounts.isNotEmpty(),
        )
    }

}
