/*
 * Immutable, parcelable state of the billing-info loop. It holds the account, an optional address,
 * progress and error flags for the billing update and address check, and per-field validation
 * errors. Address1, city, zip and phone errors use Error to tell EMPTY from INVALID, with null
 * meaning valid.
 */
package com.galtetia.myresource.account.billing.domain

import com.galtetia.myresource.common.domain.Account
import com.galtetia.myresource.common.domain.Address
import com.galtetia.myresource.common.domain.Model

import kotlinx.parcelize.Parcelize

/**
 * Only currentAccount is required. A fresh model has no address, nothing in progress and no errors
 * set.
 */
@Parcelize
data class BillingInfoModel(
    val currentAccount: Account,
    val address: Address? = null,
    val billingInfoInProgress: Boolean = false,
    val billingInfoError: Boolean = false,
    val addressCheckInProgress: Boolean = false,
    val addressCheckError: Boolean = false,
    val fullNameError: Boolean = false,
    val address1Error: Error? = null,
    val address2Error: Boolean = false,
    val cityError: Error? = null,
    val stateError: Boolean = false,
    val zipCodeError: Error? = null,
    val phoneNumberError: Error? = null
) : Model {

    enum class Error {
        EMPTY, INVALID
    }
}
