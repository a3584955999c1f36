@file:JvmName("AccountKt")

package com.galtetia.myresource.common.data.api.mr.model

import com.galtetia.myresource.common.domain.AccountId
import com.galtetia.myresource.common.domain.InfoproAccountId
import com.galtetia.myresource.common.domain.OdsAccountId
import com.galtetia.myresource.common.domain.WebProfile
import com.galtetia.myresource.common.domain.Account as DomainAccount
import creditrisk.RiskCode
import java.math.BigDecimal
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

/**
 * Strict yyyy-MM-dd; nextInvoiceDate text in any other shape makes parse throw.
 */
val nextInvoiceDateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")

/**
 * accountDetails may be null, leaving odsAccountId and creditRisk null. A permission key that is
 * absent or null reads as false, but a value of another type throws ClassCastException.
 */
fun Account.toDomainAccount(accountDetails: AccountDetails?) = DomainAccount(
    accountId = accountId?.let { AccountId(it) },
    infoProId = infoProId?.let { InfoproAccountId(it) },
    odsAccountId = accountDetails?.accountId?.let { OdsAccountId(it) },
    creditRisk = accountDetails?.creditRisk?.let { RiskCode(it) },
    name = name,
    careOf = careOf,
    category = when (category) {
        // A null or unrecognised category maps to a null domain category instead of failing.
        DomainAccount.Category.COMMERCIAL.categoryName -> DomainAccount.Category.COMMERCIAL
        DomainAccount.Category.RESIDENTIAL.categoryName -> DomainAccount.Category.RESIDENTIAL
        DomainAccount.Category.INDUSTRIAL.categoryName -> DomainAccount.Category.INDUSTRIAL
        else -> null
    },
    address = address.toDomainAddress(),
    phoneNumber = phoneNumber,
    currentAccountBalance = currentAccountBalance?.let {
        // Builds from the printed text, so the value keeps the digits exactly as they print.
        BigDecimal(it.amount.toString())
    },
    nextInvoiceDate = nextInvoiceDate?.let {
        // A malformed date fails the whole conversion.
        LocalDate.parse(it, nextInvoiceDateFormatter)
    },
    isPaperlessInvoice = isPaperlessInvoice ?: false,
    isAccountClosed = permissions["account.closed"] as Boolean? ?: false,
    isAccountSuspended = permissions["account.suspended"] as Boolean? ?: false,
    hasSummaryRouting = hasSummaryRouting ?: false,
    isServiceInterrupted = isServiceInterrupted ?: false,
    isCola = permissions["groups.cola"] as Boolean? ?: false,
    isMaaslas = webProfile != "3" && permissions["groups.cola"] as Boolean? != true,
    isServiceStop = webProfile != "3" && permissions["groups.cola"] as Boolean? != true,
    isEditAccountInfoAllowed = true,
    isPayAllowed = webProfile == "1",
    isAccountLinkAllowed = permissions["account.link"] as Boolean? ?: false,
    customerServiceUrlOverride = permissions["customerService.overrideUrl"] as String?,
    serviceUrlOverride = permissions["services.overrideUrl"] as String?,
    webProfile = WebProfile.fromString(webProfile),
)
