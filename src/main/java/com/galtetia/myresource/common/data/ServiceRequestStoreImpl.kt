/*
 * Submits a customer service request to the remote API and turns every outcome into a
 * ServiceRequestStore.Result. The outer class only lowercases the contact method and hands all
 * arguments to RemoteStore. RemoteStore runs three steps in order, each inside the previous step's
 * flatMap: it gets the tokens, then the current account, then posts the request with the ID token
 * as a bearer value and the account id. If either lookup returns an Error, the chain ends with
 * Error.Unknown carrying that throwable. The request body includes a rendered confirmation email.
 */
package com.galtetia.myresource.common.data

import io.reactivex.Single
import com.galtetia.myresource.common.data.api.auth0.bearer
import com.galtetia.myresource.common.data.api.mr.MrApiClient
import com.galtetia.myresource.common.data.api.mr.model.request.ServiceRequestRequestBody
import com.galtetia.myresource.common.domain.Account
import com.galtetia.myresource.common.domain.AccountStore
import com.galtetia.myresource.common.domain.IdToken
import com.galtetia.myresource.common.domain.Result
import com.galtetia.myresource.common.domain.ServiceRequestStore
import com.galtetia.myresource.common.domain.TokensStore

import java.util.Locale

import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

class ServiceRequestStoreImpl(
    private val remoteServiceRequestStore: RemoteStore,
) : ServiceRequestStore {

    override fun submit(
        address: ServiceRequestStore.Address,
        contactMethod: String,
        containerId: String,
        containerName: String,
        firstName: String,
        email: String,
        phone: String,
        numberOfLifts: Int,
        purchaseOrder: String?,
        repairProblem: ServiceRequestStore.RepairProblem?,
        comments: String,
        type: ServiceRequestStore.Type,
        date: LocalDate?,
    ): Single<ServiceRequestStore.Result> = remoteServiceRequestStore.submit(
        address,
        contactMethod.lowercase(Locale.getDefault()),
        containerId,
        containerName,
        firstName,
        email,
        phone,
        numberOfLifts,
        purchaseOrder,
        repairProblem,
        comments,
        type,
        date,
    )

    /**
     * Holds no per-request state besides the formatter, so each submit fetches a fresh token and
     * account and does not depend on earlier calls.
     */
    class RemoteStore(
        private val tokensStore: TokensStore,
        private val accountStore: AccountStore,
        private val mrApiClient: MrApiClient,
    ) {
        // Formats the optional service date as a four-digit year, a two-digit month and a
        // two-digit day joined by hyphens.
        private val sylaDorDateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")

        // Builds the site text for the email. It starts with addressLine1, adds addressLine2 on
        // its own line only when it is non-null and non-empty, and ends with a line of city, state
        // code and postal code. The result therefore has two lines or three; addressLine3, country
        // and postalSuffix are left out.
        private fun display(address: ServiceRequestStore.Address): CharSequence {
            val addressLine1 = address.addressLine2?.takeIf { it.isNotEmpty() }
                ?.let { "${address.addressLine1}\n$it" }
                ?: address.addressLine1
            return "$addressLine1\n${address.city}, ${address.stateCode} ${address.postalCode}"
        }

        fun submit(
            address: ServiceRequestStore.Address,
            contactMethod: String,
            containerId: String,
            containerName: String,
            firstName: String,
            email: String,
            phone: String,
            numberOfLifts: Int,
            purchaseOrder: String?,
            repairProblem: ServiceRequestStore.RepairProblem?,
            comments: String,
            type: ServiceRequestStore.Type,
            date: LocalDate?,
        ): Single<ServiceRequestStore.Result> {
            // First step: a failed token lookup ends the chain with Error.Unknown wrapping its
            // throwable, and only the ID token from a successful result is carried forward.
            return tokensStore.get().flatMap { tokensResult ->
                when (tokensResult) {
                    is Result.Error -> Single.just(
                        ServiceRequestStore.Result.Error.Unknown(tokensResult.throwable)
                    )
                    is Result.Success -> submitWithIdToken(
                        address,
                        contactMethod,
                        containerId,
                        containerName,
                        firstName,
                        email,
                        phone,
                        numberOfLifts,
                        purchaseOrder,
                        repairProblem,
                        comments,
                        type,
                        date,
                        tokensResult.data.idToken,
                    )
                }
            }
        }

        private fun submitWithIdToken(
            address: ServiceRequestStore.Address,
            contactMethod: String,
            containerId: String,
            containerName: String,
            firstName: String,
            email: String,
            phone: String,
            numberOfLifts: Int,
            purchaseOrder: String?,
            repairProblem: ServiceRequestStore.RepairProblem?,
            comments: String,
            type: ServiceRequestStore.Type,
            date: LocalDate?,
            idToken: IdToken,
        ): Single<ServiceRequestStore.Result> {
            // Second step, reached only once a token exists: a failed account lookup also becomes
            // Error.Unknown with its throwable; otherwise the account is passed on together with
            // the token.
            return accountStore.getCurrent().flatMap { accountResult ->
                when (accountResult) {
                    is Result.Error -> Single.just(
                        ServiceRequestStore.Result.Error.Unknown(accountResult.throwable)
                    )
                    is Result.Success -> submitWithAccount(
                        address,
                        contactMethod,
                        containerId,
                        containerName,
                        firstName,
                        email,
                        phone,
                        numberOfLifts,
                        purchaseOrder,
                        repairProblem,
                        comments,
                        type,
                        date,
                        idToken,
                        accountResult.data,
                    )
                }
            }
        }

        // Final step. account.id must be set: the !! throws while the call is being built, before
        // onErrorReturn is attached, so a null id surfaces as an error of the enclosing flatMap
        // rather than as a Result. A missing purchase order is sent as an empty string, while a
        // missing date or repair problem is sent as null.
        private fun submitWithAccount(
            address: ServiceRequestStore.Address,
            contactMethod: String,
            containerId: String,
            containerName: String,
            firstName: String,
            email: String,
            phone: String,
            numberOfLifts: Int,
            purchaseOrder: String?,
            repairProblem: ServiceRequestStore.RepairProblem?,
            comments: String,
            type: ServiceRequestStore.Type,
            date: LocalDate?,
            idToken: IdToken,
            account: Account,
        ): Single<ServiceRequestStore.Result> = mrApiClient.submitServiceRequest(
            bearer(idToken.jwt),
            account.id!!.value,
            ServiceRequestRequestBody(
                address.toRequestBodyAddress(),
                contactMethod,
                containerId,
                date?.format(sylaDorDateFormatter),
                email,
                emailTemplate.format(
                    firstName,
                    display(address),
                    containerName,
                    when(type) {
                        // The when is exhaustive over Type, so adding a constant fails compilation
                        // until it gets a label here. This label fills the email's Service line,
                        // while type.requestType is the value the API receives.
                        ServiceRequestStore.Type.MISSED_PICKUP -> "Missed Pickup"
                        ServiceRequestStore.Type.SCHEDULE_PICKUP -> "Schedule a Pickup"
                        ServiceRequestStore.Type.REPAIR_CONTAINER -> "Repair a Container"
                        ServiceRequestStore.Type.CREDIT_INCREASE -> "Request Credit Limit Increase"
                    },
                ),
                numberOfLifts,
                comments,
                phone,
                purchaseOrder ?: "",
                repairProblem?.repairProblem,
                type.requestType,
            )
        ).map { response ->
            if (response.isSuccessful()) {
                ServiceRequestStore.Result.Success
            } else {
                // A 400 response is treated as an already reported request.
                when (response.code()) {
                    // Any other unsuccessful code gives Unknown with no throwable. onErrorReturn
                    // turns failures of the call itself into Unknown with the throwable, so this
                    // Single reports failures as values.
                    400 -> ServiceRequestStore.Result.Error.AlreadyReported
                    else -> ServiceRequestStore.Result.Error.Unknown()
                }
            }
        }.onErrorReturn { throwable ->
            ServiceRequestStore.Result.Error.Unknown(throwable)
        }

        // The arguments are positional, so their order must match the constructor of
        // ServiceRequestRequestBody.Address; every field, addressLine3 included, is copied
        // unchanged.
        private fun ServiceRequestStore.Address.toRequestBodyAddress() = ServiceRequestRequestBody.Address(
            addressLine1,
            addressLine2,
            addressLine3,
            city,
            country,
            geoCode,
            hash,
            latitude,
            longitude,
            postalCode,
            postalSuffix,
            stateCode,
        )
    }
}
