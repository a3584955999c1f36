/*
 * Maps the API account model, plus optional AccountDetails, to the domain Account in one
 * expression. A null details object leaves the ODS id and risk code null. Nullable booleans and
 * missing permission keys become false. A permission value present with the wrong type throws
 * ClassCastException at its cast.
 */
@file:JvmName("AccountKt")

package com.galtetia.myresource.common.data.api.mr.model

import com.galtetia.myresource.common.domain.AccountId
import com.galtetia.myresource.common.domain.InfoproAccountId
import com.galtetia.myresource.common.domain.OdsAccountId
import com.galtetia.myresource.common.domain.WebProfile
import com.galtetia.myresource.common.domain.Account as DomainAccount
import com.galtetia.myresource.common.domain.RiskCode
import java.math.BigDecimal
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

/**
 * Shared formatter for nextInvoiceDate. Text not in this four-digit-year, dash-separated form
 * makes parsing throw DateTimeParseException.
 */
val nextInvoiceDateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")

/**
 * services and additionalResources are true only when webProfile is not "3" and groups.cola is
 * absent, false or null. payment needs webProfile to be exactly "1", and helpAndSupport is always
 * true.
 */
fun Account.toDomainAccount(accountDetails: AccountDetails?) = DomainAccount(
    id = accountId?.let { AccountId(it) },
    infoproAccountId = infoProId?.let { InfoproAccountId(it) },
    odsAccountId = accountDetails?.accountId?.let { OdsAccountId(it) },
    riskCode = accountDetails?.creditRisk?.let { RiskCode(it) },
    name = name,
    careOf = careOf,
    category = when (category) {
        // A null or unrecognised category string falls through to null rather than failing.
        DomainAccount.Category.COMMERCIAL.categoryName -> DomainAccount.Category.COMMERCIAL
        DomainAccount.Category.RESIDENTIAL.categoryName -> DomainAccount.Category.RESIDENTIAL
        DomainAccount.Category.INDUSTRIAL.categoryName -> DomainAccount.Category.INDUSTRIAL
        else -> null
    },
    address = address.toDomainAddress(),
    phoneNumber = phoneNumber,
    balanceDue = currentAccountBalance?.let {
        // Parses the amount's string form. Text that BigDecimal cannot read throws
        // NumberFormatException.
        BigDecimal(it.amount.toString())
    },
    nextInvoiceDate = nextInvoiceDate?.let {
        LocalDate.parse(it, nextInvoiceDateFormatter)
    },
    paperless = isPaperlessInvoice ?: false,
    inactive = permissions["account.closed"] as Boolean? ?: false,
    suspended = permissions["account.suspended"] as Boolean? ?: false,
    summaryRouting = hasSummaryRouting ?: false,
    serviceInterrupted = isServiceInterrupted ?: false,
    cola = permissions["groups.cola"] as Boolean? ?: false,
    services = webProfile != "3" && permissions["groups.cola"] as Boolean? != true,
    additionalResources = webProfile != "3" && permissions["groups.cola"] as Boolean? != true,
    helpAndSupport = true,
    payment = webProfile == "1",
    linkAccount = permissions["account.link"] as Boolean? ?: false,
    customerServiceUrl = permissions["customerService.overrideUrl"] as String?,
    servicesUrl = permissions["services.overrideUrl"] as String?,
    webProfile = WebProfile.fromString(webProfile),
)
