/*
 * Builds the data the schedule-pickup flow needs from local stores and one remote API call,
 * reshaping each result into the form a screen consumes. Each method starts its read with async on
 * the io dispatcher inside coroutineScope, awaits the Rx single, then maps the Result. Store
 * failures pass through as Result.Error carrying the store's throwable, while the support-phone
 * lookup falls back to a default number instead. The class keeps no mutable state, so its methods
 * can be called in any order, and fetchSiteAndContainer is the only one that runs two reads at
 * once and joins them.
 */
package com.galtetia.myresource.container.schedulepickup.data

import com.galtetia.myresource.common.data.Dispatchers
import com.galtetia.myresource.common.data.api.mr.MrApiClient
import com.galtetia.myresource.common.domain.Account
import com.galtetia.myresource.common.domain.AccountStore
import com.galtetia.myresource.common.domain.Address
import com.galtetia.myresource.common.domain.ContainerId
import com.galtetia.myresource.common.domain.ContainersStore
import com.galtetia.myresource.common.domain.Email
import com.galtetia.myresource.common.domain.PaymentMethod
import com.galtetia.myresource.common.domain.PaymentMethodsStore
import com.galtetia.myresource.common.domain.Phone
import com.galtetia.myresource.common.domain.Result
import com.galtetia.myresource.common.domain.Site
import com.galtetia.myresource.common.domain.SiteId
import com.galtetia.myresource.common.domain.SitesStore
import com.galtetia.myresource.common.domain.User
import com.galtetia.myresource.common.domain.UserStore
import com.galtetia.myresource.common.domain.RiskCode
import kotlinx.coroutines.rx2.await
import java.io.IOException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Implements SchedulePickupFetcher purely by delegating to the injected stores and API client,
 * holding nothing beyond these constructor dependencies.
 */
class FetcherImpl(
    private val userStore: UserStore,
    private val accountStore: AccountStore,
    private val sitesStore: SitesStore,
    private val containersStore: ContainersStore,
    private val paymentMethodsStore: PaymentMethodsStore,
    private val mrApiClient: MrApiClient,
    private val dispatchers: Dispatchers
) : SchedulePickupFetcher {

    /**
     * An account with no riskCode still yields Success, wrapping RiskCode(""), so Result.Error
     * here only ever means the account read itself failed.
     */
    override suspend fun fetchRiskCode(): Result<RiskCode> = coroutineScope {
        val accountSingle = async(dispatchers.io) { accountStore.getCurrent().await() }
        when (val accountResult: Result<Account> = accountSingle.await()) {
            is Result.Success -> Result.Success(accountResult.data.riskCode ?: RiskCode(""))
            is Result.Error -> Result.Error(accountResult.throwable)
        }
    }

    override suspend fun fetchSiteAndContainer(
        siteId: SiteId,
        containerId: ContainerId
    ): Result<SiteAndContainer> = coroutineScope {
        // Both asyncs are started before either is awaited, so the sites and containers reads run
        // concurrently on the io dispatcher.
        val sitesSingle = async(dispatchers.io) {
            sitesStore.get().await()
        }
        val containersSingle = async(dispatchers.io) {
            containersStore.get(siteId).await()
        }
        // Sites are checked before containers, so a sites failure wins even when containers also
        // failed. Returning early from coroutineScope still waits for the containers child to
        // finish before the Error is delivered.
        val sites: List<Site> = when (val sitesResult = sitesSingle.await()) {
            is Result.Success -> sitesResult.data
            is Result.Error -> return@coroutineScope Result.Error(sitesResult.throwable)
        }
        // A siteId missing from the loaded list gives the no-argument Result.Error(), so callers
        // cannot tell it apart from a failure by its throwable.
        val site: Site = sites.find { it.id == siteId }
            ?: return@coroutineScope Result.Error()
        val containers = when (val containersResult = containersSingle.await()) {
            is Result.Success -> containersResult.data
            is Result.Error -> return@coroutineScope Result.Error(containersResult.throwable)
        }
        // The container is looked up only in the containers loaded for siteId; an unmatched
        // containerId ends the same way as an unmatched site.
        val container = containers.find { it.id == containerId }
            ?: return@coroutineScope Result.Error()
        // The result mixes the caller's ids with names and flags read from the matched site and
        // container; pruchaseOrderRequired is the property's spelling as declared.
        Result.Success(
            SiteAndContainer(
                siteId = siteId,
                siteName = site.name,
                address = site.address,
                containerId = containerId,
                containerName = container.name,
                containerCategory = container.category,
                containerType = container.type,
                onCall = container.onCall,
                pruchaseOrderRequired = container.purchaseOrderRequired
            )
        )
    }

    override suspend fun fetchPaymentMethods(): Result<List<PaymentMethod>> = coroutineScope {
        val paymentMethodsSingle = async(dispatchers.io) {
            paymentMethodsStore.getSorted().await()
        }
        // Only the paymentMethods list is kept from the sorted store data, in the order getSorted
        // produced it.
        when(val paymentMethodsResult = paymentMethodsSingle.await()) {
            is Result.Success -> Result.Success(paymentMethodsResult.data.paymentMethods)
            is Result.Error -> Result.Error(paymentMethodsResult.throwable)
        }
    }

    override suspend fun fetchEmailAndPhone(): Result<EmailAndPhone> = coroutineScope {
        val userSingle = async(dispatchers.io) { userStore.get().await() }
        when (val userResult = userSingle.await()) {
            is Result.Success -> {
                val user = userResult.data
                val email = Email(user.emailAddress.email)
                // The primary phone takes priority over the mobile phone, and both pass through
                // PickupPhones.formatPhone. For example, with primaryPhone null and mobilePhone
                // set, the formatted mobile number is used; with neither set, Phone("") is
                // returned.
                val phone = user.primaryPhone?.let { Phone(PickupPhones.formatPhone(it)) }
                    ?: user.mobilePhone?.let { Phone(PickupPhones.formatPhone(it)) }
                    ?: Phone("")
                Result.Success(EmailAndPhone(email, phone))
            }
            is Result.Error -> Result.Error(userResult.throwable)
        }
    }

    // Falls back to the default support phone when the address has no coordinates or the lookup fails.
    override suspend fun fetchSupportPhone(address: Address): Phone = coroutineScope {
        val latitude = address.latitude
        val longitude = address.longitude
        // Without both coordinates no request is made at all.
        if (latitude == null || longitude == null) {
            return@coroutineScope Phone(PickupPhones.getSupportPhone())
        }
        val supportPhoneSingle = async(dispatchers.io) {
            mrApiClient.getCustomerServiceProfiles(latitude, longitude).await()
        }
        // Only IOException is caught here; other exceptions from the call propagate to the caller.
        val supportPhone = try {
            val supportPhoneResult = supportPhoneSingle.await()
            // A non-successful response, a missing body or data, an empty list, or a null number
            // all fall back to the default support phone.
            if (supportPhoneResult.isSuccessful()) {
                // Only the first profile and its first phone number are used, and the number is
                // taken without reformatting.
                val responseData = supportPhoneResult.body()?.data?.firstOrNull()
                val customerServiceProfile = responseData?.phoneNumbers?.firstOrNull()
                customerServiceProfile?.number?.let {
                    Phone(it)
                } ?: Phone(PickupPhones.getSupportPhone())
            } else {
                Phone(PickupPhones.getSupportPhone())
            }
        } catch (e: IOException) {
            Phone(PickupPhones.getSupportPhone())
        }
        supportPhone
    }

    override suspend fun fetchFirstName(): Result<String> = coroutineScope {
        val userSingle = async(dispatchers.io) { userStore.get().await() }
        // Only firstName is taken from the user; any other field is ignored.
        when (val userResult: Result<User> = userSingle.await()) {
            is Result.Success -> Result.Success(userResult.data.firstName)
            is Result.Error -> Result.Error(userResult.throwable)
        }
    }

    override suspend fun fetchCurrentAccount(): Result<Account> = coroutineScope {
        val accountSingle = async(dispatchers.io) {
            accountStore.getCurrent().await()
        }
        // Unlike fetchRiskCode, this hands back the store's Result unchanged, both on success and
        // on error.
        accountSingle.await()
    }

}
