package com.galtetia.myresource.common.data

import com.galtetia.myresource.common.data.db.AccountEntity
import com.galtetia.myresource.common.domain.Account
import com.galtetia.myresource.common.domain.AccountId
import com.galtetia.myresource.common.domain.CdhAccountId
import com.galtetia.myresource.common.domain.InfoproAccountId
import com.galtetia.myresource.common.domain.Phone
import com.galtetia.myresource.common.domain.PhoneNumber
import com.galtetia.myresource.common.domain.User
import com.galtetia.myresource.common.domain.WebProfile
import com.galtetia.myresource.common.domain.nullIfEmpty
import java.math.BigDecimal

internal fun User.PartialAccount.toAccountEntity() = AccountEntity(
    id.value,
    cdhAccountId?.value,
    infoproAccountId?.value,
    name,
    category?.let {
        // An unknown category name throws IllegalStateException instead of being stored.
        when (it) {
            Account.Category.COMMERCIAL.categoryName -> Account.Category.COMMERCIAL
            Account.Category.INDUSTRIAL.categoryName -> Account.Category.INDUSTRIAL
            Account.Category.RESIDENTIAL.categoryName -> Account.Category.RESIDENTIAL
            else -> error("category $category is not valid")
        }
    },
    balanceDue = balanceDue?.setScale(2, BigDecimal.ROUND_HALF_UP)?.toString(),
    nextInvoiceDate = nextInvoiceDate,
    webProfile = WebProfile.fromString(webProfile)
)

internal fun AccountEntity.toPartialAccount() = User.PartialAccount(
    AccountId(this.id),
    this.cdhAccountId?.let { CdhAccountId(it) },
    this.infoproAccountId?.let { InfoproAccountId(it) },
    this.name ?: "",
    this.category?.categoryName ?: null,
    this.balanceDue?.let { it.nullIfEmpty()?.toBigDecimal() },
    this.nextInvoiceDate,
    this.webProfile.profile
)

internal fun PhoneNumber.toPhone() =
    Phone(this.areaCode + "-" + StringBuilder(this.phoneNumber).insert(3, "-"))

internal fun String.toPhoneNumber() =
    split("-").let { PhoneNumber(it[0], it[1] + "-" + it[2]) }
