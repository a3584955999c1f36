/*
 * Turns billing effects into result events and one navigation action. Each handler is a lambda
 * over an RxJava Observable of effects. The address check and both update handlers use flatMap, so
 * each incoming effect starts its own request and results are merged as they arrive. Both update
 * handlers first read the tokens store, pass the ID token's JWT to a private builder that
 * assembles the request body and calls the API, and then call accountStore.getCurrent(true) before
 * emitting. Failures inside each request are turned into a result event instead of an error, so a
 * failed request does not end the effect stream.
 */
package com.galtetia.myresource.account.billing.domain

import io.reactivex.Observable
import androidx.fragment.app.FragmentManager
import com.galtetia.myresource.account.manage.ui.ManageAccountFragment
import com.galtetia.myresource.common.data.api.auth0.bearer
import com.galtetia.myresource.common.data.api.mr.MrApiClient
import com.galtetia.myresource.common.data.api.mr.model.request.UpdateBillingInfoRequestBody
import com.galtetia.myresource.common.domain.Account
import com.galtetia.myresource.common.domain.AccountStore
import com.galtetia.myresource.common.domain.Address
import com.galtetia.myresource.common.domain.Result
import com.galtetia.myresource.common.domain.TokensStore
import com.galtetia.myresource.R.id as Id
import com.galtetia.myresource.account.billing.domain.BillingEvent as EffectResult
import com.galtetia.myresource.account.billing.domain.BillingDismissal as UpdateBillingInfoFinished

/**
 * Emits AddressCheckResult.Success only when the response is successful and its body holds at
 * least one address; a missing body, an empty data list, a non-successful status or a thrown error
 * all yield AddressCheckResult.Idle.
 */
fun checkAddressHandler(mrApiClient: MrApiClient) = { effects: Observable<AddressMismatchEvent> ->
    effects
        .flatMap {
            mrApiClient.checkAddress(
                it.billingInfo.address1,
                it.billingInfo.address2,
                it.billingInfo.city,
                it.billingInfo.state,
                it.billingInfo.zipCode
            ).map<EffectResult> { response ->
                // The first address returned by the check, if there is one
                response.body()?.data?.firstOrNull()?.let { address ->
                    if (response.isSuccessful) {
                        // The body is read before isSuccessful is checked, so a failed response
                        // that still has a parsable body falls to Idle rather than Success.
                        AddressCheckResult.Success(address = address.toDomainAddress())
                    } else AddressCheckResult.Idle
                } ?: AddressCheckResult.Idle
            }
                .onErrorReturn { AddressCheckResult.Idle }
                .toObservable()
        }
}

/**
 * Handles FinishUpdatingBillingInfo, whose address, full name and phone number are sent as given
 * rather than merged with billing form fields.
 */
fun finishUpdatingBillingInfoHandler(
    tokensStore: TokensStore,
    accountStore: AccountStore,
    mrApiClient: MrApiClient
) = { effects: Observable<FinishUpdatingBillingInfo> ->
    effects
        .flatMap { effect ->
            tokensStore.get()
                .toObservable()
                .flatMap { result ->
                    return@flatMap when (result) {
                        is Result.Success -> {
                            toFinishUpdatingBillingInfoFinished(
                                result.data.idToken.jwt,
                                accountStore,
                                mrApiClient,
                                effect.account,
                                effect.address,
                                effect.fullName,
                                effect.phoneNumber,
                            )
                        }

                        is Result.Error -> {
                            // A failed token read ends the effect with Dismissed without calling
                            // the API; the onErrorReturn below also maps any error thrown later in
                            // this inner chain to Dismissed.
                            Observable.just(UpdateBillingInfoFinished.Dismissed)
                        }
                    }
                }
                .onErrorReturn { UpdateBillingInfoFinished.Dismissed }
        }
}

/**
 * Uses the same token flow as the finish handler, but the request is built from the effect's
 * BillingInfo form fields by toUpdateBillingInfoFinished.
 */
fun updateBillingInfoHandler(
    tokensStore: TokensStore,
    accountStore: AccountStore,
    mrApiClient: MrApiClient
) = { effects: Observable<UpdateBillingInfo> ->
    effects
        .flatMap { effect ->
            tokensStore.get()
                .toObservable()
                .flatMap { tokensResult ->
                    return@flatMap when (tokensResult) {
                        is Result.Success -> {
                            toUpdateBillingInfoFinished(
                                tokensResult.data.idToken.jwt,
                                accountStore,
                                mrApiClient,
                                effect.billingInfo,
                                effect.account,
                                effect.address
                            )
                        }

                        is Result.Error -> {
                            Observable.just(UpdateBillingInfoFinished.Dismissed)
                        }
                    }
                }
                .onErrorReturn { UpdateBillingInfoFinished.Dismissed }
        }
}

/**
 * Does nothing when fragmentManager is null, and returns Unit whether or not a manager was given.
 */
fun showManageAccountHandler(fragmentManager: FragmentManager?) = { effect: AccountSnapshot ->
    fragmentManager?.apply {
        // The inclusive pop removes any existing ManageAccountFragment back-stack entry and
        // everything above it, so the replace below leaves a single entry with that name instead
        // of stacking duplicates; if no entry has that name, nothing is popped.
        popBackStack(
            ManageAccountFragment::class.simpleName,
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
        beginTransaction().run {
            replace(Id.container, ManageAccountFragment.newInstance())
            // The entry is tagged with the same simple class name that the pop above searches for,
            // which lets the next call find and remove it.
            addToBackStack(ManageAccountFragment::class.simpleName)
            setReorderingAllowed(true)
            commit()
        }
    }
    Unit
}

/**
 * Resolves to Dismissed when the account has no id or when neither the effect nor the account
 * supplies an address; otherwise it sends one update and emits Cancelled on an HTTP success and
 * Dismissed on a non-success status or an error.
 */
private fun toFinishUpdatingBillingInfoFinished(
    token: String,
    accountStore: AccountStore,
    mrApiClient: MrApiClient,
    account: Account,
    addressParam: Address?,
    fullNameParam: String?,
    phoneNumberParam: String
): Observable<EffectResult> {
    return when (val accountNumber = account.id) {
        null -> Observable.just(UpdateBillingInfoFinished.Dismissed)
        else -> {
            // The effect's address takes precedence, and the account's stored address is only a
            // fallback.
            val addressToUse = addressParam ?: account.address
            addressToUse?.let {
                // Maps the domain address onto the API model field by field, defaulting a null
                // country or id to an empty string and always setting the type to Billing.
                val address = com.galtetia.myresource.common.data.api.mr.model.Address(
                    addressLine1 = it.line1,
                    addressLine2 = it.line2,
                    city = it.city,
                    county = it.county,
                    stateCode = it.state,
                    countryCode = it.country ?: "",
                    postalCode = it.zipCode,
                    id = it.id ?: "",
                    type = "Billing",
                )
                // Drops a leading "1" from the phone number
                val phoneNumber = UpdateBillingInfoRequestBody.PhoneNumber(
                    phoneNumberParam.removePrefix("1")
                )
                // An empty name becomes null, so careOf carries either a non-empty name or null.
                val fullName = fullNameParam?.ifEmpty { null }
                // For example, the phone "15551234567" is sent as "5551234567"; only one leading 1
                // is removed, and a number without it is unchanged.
                val updateBillingInfoRequest = UpdateBillingInfoRequestBody(
                    address = address,
                    phoneNumber = phoneNumber,
                    careOf = fullName,
                )
                mrApiClient.updateBillingInfo(
                    bearerJwt = bearer(token),
                    accountId = accountNumber.value,
                    updateBillingInfoRequestBody = updateBillingInfoRequest
                )
                    .map<EffectResult> { response ->
                        if (response.isSuccessful) UpdateBillingInfoFinished.Cancelled else UpdateBillingInfoFinished.Dismissed
                    }
                    .flatMap {
                        // Runs after every update response, success or not; the account it returns
                        // is discarded and the earlier event is re-emitted, so that event appears
                        // only once this call succeeds, and a failure here becomes Dismissed even
                        // when the update itself succeeded.
                        accountStore.getCurrent(true)
                            .map { account -> it }

                    }
                    .onErrorReturn { UpdateBillingInfoFinished.Dismissed }
                    .toObservable()
            } ?: Observable.just(UpdateBillingInfoFinished.Dismissed)
        }
    }
}

/**
 * Unlike the finish variant, the street, city, state and zip come from the BillingInfo form, while
 * county, country, id and type are kept from the effect's address or else the account's; a missing
 * account id or a missing address both give Dismissed.
 */
private fun toUpdateBillingInfoFinished(
    token: String,
    accountStore: AccountStore,
    mrApiClient: MrApiClient,
    billingInfoParam: BillingInfo,
    account: Account,
    addressParam: Address?
): Observable<EffectResult> {
    return when (val accountNumber = account.id) {
        null -> Observable.just(UpdateBillingInfoFinished.Dismissed)
        else -> {
            val addressToUse = addressParam ?: account.address
            addressToUse?.let { currentAddress ->
                val address = com.galtetia.myresource.common.data.api.mr.model.Address(
                    addressLine1 = billingInfoParam.address1,
                    addressLine2 = billingInfoParam.address2.takeUnless {
                        // Drops both null and empty values: null gives null != false and empty
                        // gives true != false, so only a non-empty line such as "Apt 4" is kept.
                        it?.isEmpty() != false
                    },
                    city = billingInfoParam.city,
                    county = currentAddress.county,
                    stateCode = billingInfoParam.state,
                    countryCode = currentAddress.country ?: "",
                    postalCode = billingInfoParam.zipCode,
                    id = currentAddress.id ?: "",
                    type = currentAddress.type
                )
                // Drops a leading "1" from the phone number
                val phoneNumber = UpdateBillingInfoRequestBody.PhoneNumber(
                    billingInfoParam.phoneNumber.removePrefix("1")
                )
                val fullName = billingInfoParam.fullName.takeUnless { it?.isEmpty() != false }
                val updateBillingInfoRequest = UpdateBillingInfoRequestBody(
                    address = address,
                    phoneNumber = phoneNumber,
                    careOf = fullName
                )
                mrApiClient.updateBillingInfo(
                    bearerJwt = bearer(token),
                    accountId = accountNumber.value,
                    updateBillingInfoRequestBody = updateBillingInfoRequest
                )
                    .map<EffectResult> { response ->
                        if (response.isSuccessful) UpdateBillingInfoFinished.Cancelled else UpdateBillingInfoFinished.Dismissed
                    }
                    .flatMap {
                        // As in the finish variant, emission waits for this call, and its failure
                        // turns even a successful update into Dismissed.
                        accountStore.getCurrent(true)
                            .map { currentAccount -> it }

                    }
                    .onErrorReturn { UpdateBillingInfoFinished.Dismissed }
                    .toObservable()
            } ?: Observable.just(UpdateBillingInfoFinished.Dismissed)
        }
    }
}
