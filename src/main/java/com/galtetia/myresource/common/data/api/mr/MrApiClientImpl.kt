/*
 * Implements MrApiClient by turning each implemented method into one HTTP exchange on the shared
 * ApiClient, returned as an RxJava Single of a Retrofit Response. A typical method resolves a URL
 * template by key, fills in path and query values, sends the request with a token where one is
 * given, and decodes the reply with a Moshi adapter held in a field. Each field pairs a reflected
 * generic Type with the adapter built from it. Most methods serialize their request body when
 * called, before subscription; updateNotifications serializes inside the chain, and
 * updateUsersProfile decodes its own reply.
 */
package com.galtetia.myresource.common.data.api.mr

import com.galtetia.myresource.common.data.OpenStatus
import com.galtetia.myresource.common.data.api.ApiClient
import com.galtetia.myresource.common.data.api.mr.model.Account
import com.galtetia.myresource.common.data.api.mr.model.AccountDetails
import com.galtetia.myresource.common.data.api.mr.model.Address
import com.galtetia.myresource.common.data.api.mr.model.AddressAccount
import com.galtetia.myresource.common.data.api.mr.model.ConfirmationReference
import com.galtetia.myresource.common.data.api.mr.model.Container
import com.galtetia.myresource.common.data.api.mr.model.ContainerV2
import com.galtetia.myresource.common.data.api.mr.model.CreditLimit
import com.galtetia.myresource.common.data.api.mr.model.DeviceProfile
import com.galtetia.myresource.common.data.api.mr.model.FeatureFlags
import com.galtetia.myresource.common.data.api.mr.model.IsUr
import com.galtetia.myresource.common.data.api.mr.model.LinkAccountCode
import com.galtetia.myresource.common.data.api.mr.model.PaymentRule
import com.galtetia.myresource.common.data.api.mr.model.PickupRate
import com.galtetia.myresource.common.data.api.mr.model.Preferences
import com.galtetia.myresource.common.data.api.mr.model.Site
import com.galtetia.myresource.common.data.api.mr.model.User
import com.galtetia.myresource.common.data.api.mr.model.request.AddNonOwnerRequestBody
import com.galtetia.myresource.common.data.api.mr.model.request.CancelPaymentRequestBody
import com.galtetia.myresource.common.data.api.mr.model.request.ContainersRequestBody
import com.galtetia.myresource.common.data.api.mr.model.request.GetAvailableScheduleDatesRequestBody
import com.galtetia.myresource.common.data.api.mr.model.request.GetCreditLimitRequestBody
import com.galtetia.myresource.common.data.api.mr.model.request.GetDeviceProfileRequestBody
import com.galtetia.myresource.common.data.api.mr.model.request.GetNotificationsForAccountRequestBody
import com.galtetia.myresource.common.data.api.mr.model.request.GetPickupRateRequestBody
import com.galtetia.myresource.common.data.api.mr.model.request.GetServiceStatusRequestBody
import com.galtetia.myresource.common.data.api.mr.model.request.LinkAccountRequestBody
import com.galtetia.myresource.common.data.api.mr.model.request.NonOwnerRequestBody
import com.galtetia.myresource.common.data.api.mr.model.request.RemoveAccountRequestBody
import com.galtetia.myresource.common.data.api.mr.model.request.ServiceLocationContactRequestBody
import com.galtetia.myresource.common.data.api.mr.model.request.ServiceRequestRequestBody
import com.galtetia.myresource.common.data.api.mr.model.request.UpdateBillingInfoRequestBody
import com.galtetia.myresource.common.data.api.mr.model.request.UpdateIsUniversalSignupRequestBody
import com.galtetia.myresource.common.data.api.mr.model.request.UpdateNotificationsRequestBody
import com.galtetia.myresource.common.data.api.mr.model.request.UpdatePasswordRequestBody
import com.galtetia.myresource.common.data.api.mr.model.request.UpdateUserRequestBody
import com.galtetia.myresource.common.data.api.mr.model.request.UpdateUsersProfileRequestBody
import com.galtetia.myresource.common.data.api.mr.model.response.wrapper.AddNonOwnerWrapper
import com.galtetia.myresource.common.data.api.mr.model.response.wrapper.AvailableScheduleDatesWrapper
import com.galtetia.myresource.common.data.api.mr.model.response.wrapper.ContactsWrapper
import com.galtetia.myresource.common.data.api.mr.model.response.wrapper.CustomerServiceProfilesWrapper
import com.galtetia.myresource.common.data.api.mr.model.response.wrapper.NotificationsWrapper
import com.galtetia.myresource.common.data.api.mr.model.response.wrapper.ObligationsWrapper
import com.galtetia.myresource.common.data.api.mr.model.response.wrapper.PaymentMethodsWrapper
import com.galtetia.myresource.common.data.api.mr.model.response.wrapper.PaymentsWrapper
import com.galtetia.myresource.common.data.api.mr.model.response.wrapper.RateWrapper
import com.galtetia.myresource.common.data.api.mr.model.response.wrapper.ServiceLocationsWrapper
import com.galtetia.myresource.common.data.api.mr.model.response.wrapper.ServiceStatusWrapper
import com.galtetia.myresource.common.data.api.mr.model.response.wrapper.UpdatedNotificationsWrapper
import com.galtetia.myresource.common.data.api.mr.model.response.wrapper.Wrapper
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import retrofit2.Response
import okhttp3.Headers
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody.Companion.toResponseBody
import io.reactivex.Single
import java.io.IOException
import java.net.HttpURLConnection

/**
 * Every call follows the same steps: resolve a URL template by key through ApiClient, fill it with
 * String.format, send it through request, and turn the response into a Response with
 * toTypedResponse. The Moshi adapters are all created once when the class is constructed, so each
 * call only serializes its body and decodes the response.
 */
class MrApiClientImpl(
    internal val apiClient: ApiClient,
    moshi: Moshi,
) : MrApiClient {

    /**
     * Builds the reflected type Wrapper<User> at runtime. A Class object carries no type
     * arguments, so Moshi needs this ParameterizedType to know what the wrapper's generic payload
     * holds; the same pattern repeats for each wrapped response type below.
     */
    private val getUserResponseType = Types.newParameterizedType(
        Wrapper::class.java,
        User::class.java
    )
    /**
     * The explicit type argument on adapter only fixes the Kotlin static type; Moshi decodes by
     * the Type passed in, so the two must describe the same shape, or a ClassCastException can
     * surface later when the payload is read.
     */
    private val getUserResponseAdapter =
        moshi.adapter<Wrapper<User>>(getUserResponseType)
    /**
     * Request models have no type parameters, so a plain Class is enough to build their adapters;
     * these adapters are only used to serialize, through toJson.
     */
    private val updateUserRequestAdapter =
        moshi.adapter(UpdateUserRequestBody::class.java)
    private val updateUsersProfileRequestAdapter =
        moshi.adapter(UpdateUsersProfileRequestBody::class.java)
    /**
     * Wrapper<String>: the reply of updateUsersProfile is decoded only so its errors field can be
     * checked, so the payload is typed as a plain String.
     */
    private val updateUsersProfileResponseType = Types.newParameterizedType(
        Wrapper::class.java,
        String::class.java
    )
    /**
     * Declared as Wrapper<*> because updateUsersProfile reads nothing from the payload; only the
     * errors field of the decoded wrapper is used.
     */
    private val updateUsersProfileResponseAdapter =
        moshi.adapter<Wrapper<*>>(updateUsersProfileResponseType)
    private val updateIsUniversalSignupRequestAdapter =
        moshi.adapter(UpdateIsUniversalSignupRequestBody::class.java)
    private val updatePasswordRequestAdapter =
        moshi.adapter(UpdatePasswordRequestBody::class.java)
    /**
     * Nests two parameterized types to get Wrapper<List<AddressAccount>>; without the inner List
     * type the element class would be lost, and Moshi would decode the list items as generic maps
     * instead of AddressAccount objects.
     */
    private val getAddressAccountsResponseType = Types.newParameterizedType(
        Wrapper::class.java,
        Types.newParameterizedType(
            List::class.java,
            AddressAccount::class.java
        )
    )
    /**
     * Decodes the reply of getAddressAccounts; the Kotlin type argument mirrors the nested Type
     * built just above.
     */
    private val getAddressAccountsResponseAdapter =
        moshi.adapter<Wrapper<List<AddressAccount>>>(
            getAddressAccountsResponseType
        )
    /**
     * Serializes the body that linkAccount posts; the URL for that call takes no values, so
     * everything the server needs is in this JSON.
     */
    private val linkAccountRequestAdapter =
        moshi.adapter(LinkAccountRequestBody::class.java)
    /**
     * Wrapper<LinkAccountCode>, the reply shape decoded by linkAccount.
     */
    private val linkAccountResponseType =
        Types.newParameterizedType(
            Wrapper::class.java,
            LinkAccountCode::class.java
        )
    private val linkAccountResponseAdapter =
        moshi.adapter<Wrapper<LinkAccountCode>>(
            linkAccountResponseType
        )
    /**
     * Wrapper<Account>, decoded by getAccount.
     */
    private val getAccountResponseType =
        Types.newParameterizedType(
            Wrapper::class.java,
            Account::class.java
        )
    private val getAccountResponseAdapter =
        moshi.adapter<Wrapper<Account>>(getAccountResponseType)
    /**
     * Wrapper<AccountDetails>, decoded by getAccountDetails; kept apart from the Account type
     * since the two calls return different models.
     */
    private val getAccountDetailsResponseType =
        Types.newParameterizedType(
            Wrapper::class.java,
            AccountDetails::class.java
        )
    private val getAccountDetailsResponseAdapter =
        moshi.adapter<Wrapper<AccountDetails>>(
            getAccountDetailsResponseType
        )
    /**
     * Used by removeAccount, whose DELETE request still carries this serialized body.
     */
    private val removeAccountRequestAdapter =
        moshi.adapter(RemoveAccountRequestBody::class.java)
    /**
     * Wrapper<PaymentRule>, decoded by getPaymentRule.
     */
    private val getPaymentRuleResponseType =
        Types.newParameterizedType(
            Wrapper::class.java,
            PaymentRule::class.java
        )
    private val getPaymentRuleResponseAdapter =
        moshi.adapter<Wrapper<PaymentRule>>(
            getPaymentRuleResponseType
        )
    /**
     * The payload of the payments reply is itself a wrapper class, so the decoded value is a
     * Wrapper holding a PaymentsWrapper; the obligations and payment-methods types below follow
     * the same double layering.
     */
    private val getPaymentsResponseType =
        Types.newParameterizedType(
            Wrapper::class.java,
            PaymentsWrapper::class.java
        )
    private val getPaymentsResponseAdapter =
        moshi.adapter<Wrapper<PaymentsWrapper>>(
            getPaymentsResponseType
        )
    /**
     * Serializes the body that cancelPayment sends with its DELETE.
     */
    private val cancelPaymentRequestAdapter =
        moshi.adapter(CancelPaymentRequestBody::class.java)
    /**
     * Wrapper<ObligationsWrapper>, decoded by getObligations.
     */
    private val getObligationsResponseType =
        Types.newParameterizedType(
            Wrapper::class.java,
            ObligationsWrapper::class.java
        )
    private val getObligationsResponseAdapter =
        moshi.adapter<Wrapper<ObligationsWrapper>>(
            getObligationsResponseType
        )
    /**
     * Preferences is a model class rather than a request body class; savePreferences serializes it
     * as it is.
     */
    private val savePreferencesRequestAdapter =
        moshi.adapter(Preferences::class.java)
    /**
     * Wrapper<PaymentMethodsWrapper>, decoded by getPaymentMethods.
     */
    private val getPaymentMethodsResponseType =
        Types.newParameterizedType(
            Wrapper::class.java,
            PaymentMethodsWrapper::class.java
        )
    private val getPaymentMethodsResponseAdapter =
        moshi.adapter<Wrapper<PaymentMethodsWrapper>>(
            getPaymentMethodsResponseType
        )
    /**
     * Same Wrapper<DeviceProfile> shape as getDeviceProfileResponseType below; the two are
     * separate fields, one for the mobile-profile call and one for the device-profile call.
     */
    private val getMobileProfileResponseType =
        Types.newParameterizedType(
            Wrapper::class.java,
            DeviceProfile::class.java
        )
    private val getMobileProfileResponseAdapter =
        moshi.adapter<Wrapper<DeviceProfile>>(
            getMobileProfileResponseType
        )
    /**
     * Serializes DeviceProfile for saveMobileProfile; saveDeviceProfileRequestAdapter below is
     * built from the same class for saveDeviceProfile.
     */
    private val saveMobileProfileRequestAdapter =
        moshi.adapter(DeviceProfile::class.java)

    private val getDeviceProfileResponseType =
        Types.newParameterizedType(
            Wrapper::class.java,
            DeviceProfile::class.java
        )
    /**
     * Decodes the reply of getDeviceProfile, built from the Wrapper<DeviceProfile> type just
     * above.
     */
    private val getDeviceProfileResponseAdapter =
        moshi.adapter<Wrapper<DeviceProfile>>(
            getDeviceProfileResponseType
        )
    /**
     * Serializes the lookup body that getDeviceProfile posts.
     */
    private val getDeviceProfileRequestAdapter =
        moshi.adapter(GetDeviceProfileRequestBody::class.java)
    private val saveDeviceProfileRequestAdapter =
        moshi.adapter(DeviceProfile::class.java)
    /**
     * Serializes the body that updateBillingInfo sends by PUT.
     */
    private val updateBillingInfoRequestAdapter =
        moshi.adapter(UpdateBillingInfoRequestBody::class.java)
    /**
     * Wrapper<List<Site>> for getSites, with the same nested construction as the address-accounts
     * type.
     */
    private val getSitesResponseType = Types.newParameterizedType(
        Wrapper::class.java,
        Types.newParameterizedType(
            List::class.java,
            Site::class.java
        )
    )
    private val getSitesResponseAdapter =
        moshi.adapter<Wrapper<List<Site>>>(getSitesResponseType)
    /**
     * Wrapper<List<Container>>, decoded by the first containers call, which sends no body.
     */
    private val getContainersResponseType = Types.newParameterizedType(
        Wrapper::class.java,
        Types.newParameterizedType(
            List::class.java,
            Container::class.java
        )
    )
    private val getContainersResponseAdapter =
        moshi.adapter<Wrapper<List<Container>>>(
            getContainersResponseType
        )
    /**
     * Serializes the filter body that getContainersV2 posts.
     */
    private val containersRequestAdapter =
        moshi.adapter(ContainersRequestBody::class.java)
    /**
     * The V2 reply lists ContainerV2 items, so it gets its own type and adapter instead of reusing
     * the Container list.
     */
    private val getContainersV2ResponseType = Types.newParameterizedType(
        Wrapper::class.java,
        Types.newParameterizedType(
            List::class.java,
            ContainerV2::class.java
        )
    )
    private val getContainersV2ResponseAdapter =
        moshi.adapter<Wrapper<List<ContainerV2>>>(
            getContainersV2ResponseType
        )
    /**
     * Wrapper<IsUr>, decoded by getIsUr.
     */
    private val getIsUrResponseType =
        Types.newParameterizedType(
            Wrapper::class.java,
            IsUr::class.java
        )
    private val getIsUrResponseAdapter =
        moshi.adapter<Wrapper<IsUr>>(
            getIsUrResponseType
        )
    /**
     * Wrapper<ContactsWrapper>, decoded by getContacts.
     */
    private val getContactsResponseType =
        Types.newParameterizedType(
            Wrapper::class.java,
            ContactsWrapper::class.java
        )
    private val getContactsResponseAdapter =
        moshi.adapter<Wrapper<ContactsWrapper>>(
            getContactsResponseType
        )
    /**
     * This and removeNonOwnerRequestAdapter both serialize NonOwnerRequestBody;
     * sendChangePasswordEmail uses this one and removeNonOwner the other.
     */
    private val sendChangePasswordEmailRequestAdapter =
        moshi.adapter(NonOwnerRequestBody::class.java)
    private val addNonOwnerRequestAdapter =
        moshi.adapter(AddNonOwnerRequestBody::class.java)
    /**
     * Wrapper<AddNonOwnerWrapper>, decoded by addNonOwner.
     */
    private val addNonOwnerResponseType =
        Types.newParameterizedType(
            Wrapper::class.java,
            AddNonOwnerWrapper::class.java
        )
    private val addNonOwnerResponseAdapter =
        moshi.adapter<Wrapper<AddNonOwnerWrapper>>(
            addNonOwnerResponseType
        )
    private val removeNonOwnerRequestAdapter =
        moshi.adapter(NonOwnerRequestBody::class.java)
    /**
     * Wrapper<ServiceLocationsWrapper>, decoded by getServiceLocations.
     */
    private val getServiceLocationsResponseType =
        Types.newParameterizedType(
            Wrapper::class.java,
            ServiceLocationsWrapper::class.java
        )
    private val getServiceLocationsResponseAdapter =
        moshi.adapter<Wrapper<ServiceLocationsWrapper>>(
            getServiceLocationsResponseType
        )
    /**
     * Serializes the contact body that updateServiceLocationContact sends by PUT.
     */
    private val updateServiceLocationContactRequestAdapter =
        moshi.adapter(ServiceLocationContactRequestBody::class.java)
    /**
     * Serializes the body that submitServiceRequest posts.
     */
    private val submitServiceRequestRequestAdapter =
        moshi.adapter(ServiceRequestRequestBody::class.java)
    /**
     * Built from a plain Class, not a Wrapper type: submitServiceRequest decodes its reply
     * straight into ConfirmationReference.
     */
    private val submitServiceRequestResponseAdapter =
        moshi.adapter(ConfirmationReference::class.java)
    private val getNotificationsResponseType =
        Types.newParameterizedType(
            Wrapper::class.java,
            NotificationsWrapper::class.java
        )
    /**
     * Shared by getNotifications and getNotificationsForAccount, which both decode into
     * Wrapper<NotificationsWrapper>.
     */
    private val getNotificationsResponseAdapter =
        moshi.adapter<Wrapper<NotificationsWrapper>>(
            getNotificationsResponseType
        )
    /**
     * Serializes the body that getNotificationsForAccount posts in place of URL values.
     */
    private val getNotificationsForAccountRequestAdapter =
        moshi.adapter(GetNotificationsForAccountRequestBody::class.java)
    /**
     * Internal rather than private, so code elsewhere in the module can reach this adapter and the
     * matching response adapter; updateNotifications uses both.
     */
    internal val updateNotificationsRequestAdapter =
        moshi.adapter(UpdateNotificationsRequestBody::class.java)
    private val updateNotificationsResponseType =
        Types.newParameterizedType(
            Wrapper::class.java,
            UpdatedNotificationsWrapper::class.java
        )
    internal val updateNotificationsResponseAdapter =
        moshi.adapter<Wrapper<UpdatedNotificationsWrapper>>(
            updateNotificationsResponseType
        )
    /**
     * Serializes the body that getAvailableScheduleDates builds from its two parameters.
     */
    private val getAvailableScheduleDatesRequestAdapter =
        moshi.adapter(GetAvailableScheduleDatesRequestBody::class.java)
    /**
     * Wrapper<AvailableScheduleDatesWrapper>, decoded by getAvailableScheduleDates.
     */
    private val getAvailableScheduleDatesResponseType =
        Types.newParameterizedType(
            Wrapper::class.java,
            AvailableScheduleDatesWrapper::class.java
        )
    private val getAvailableScheduleDatesResponseAdapter =
        moshi.adapter<Wrapper<AvailableScheduleDatesWrapper>>(
            getAvailableScheduleDatesResponseType
        )
    /**
     * Wrapper<RateWrapper>, decoded by getRate, which sends its inputs in the URL.
     */
    private val getRateResponseType =
        Types.newParameterizedType(
            Wrapper::class.java,
            RateWrapper::class.java
        )
    private val getRateResponseAdapter =
        moshi.adapter<Wrapper<RateWrapper>>(getRateResponseType)

    /**
     * Pickup rate is requested with a POST body, unlike getRate, which puts its inputs in the URL.
     */
    private val getPickupRateRequestAdapter =
        moshi.adapter(GetPickupRateRequestBody::class.java)
    /**
     * Wrapper<PickupRate>, decoded by getPickupRate.
     */
    private val getPickupRateResponseType =
        Types.newParameterizedType(
            Wrapper::class.java,
            PickupRate::class.java
        )
    private val getPickupRateResponseAdapter =
        moshi.adapter<Wrapper<PickupRate>>(getPickupRateResponseType)
    /**
     * Wrapper<List<Address>>, the reply shape of checkAddress.
     */
    private val checkAddressResponseType = Types.newParameterizedType(
        Wrapper::class.java,
        Types.newParameterizedType(List::class.java, Address::class.java)
    )
    private val checkAddressResponseAdapter =
        moshi.adapter<Wrapper<List<Address>>>(
            checkAddressResponseType
        )
    /**
     * Wrapper<FeatureFlags>, decoded by getFeatureFlags.
     */
    private val getFeatureFlagsResponseType = Types.newParameterizedType(
        Wrapper::class.java,
        FeatureFlags::class.java
    )
    private val getFeatureFlagsResponseAdapter =
        moshi.adapter<Wrapper<FeatureFlags>>(
            getFeatureFlagsResponseType
        )
    /**
     * The payload is a list whose items are CustomerServiceProfilesWrapper objects, giving
     * Wrapper<List<CustomerServiceProfilesWrapper>>.
     */
    private val getCustomerServiceProfilesResponseType =
        Types.newParameterizedType(
            Wrapper::class.java,
            Types.newParameterizedType(
                List::class.java,
                CustomerServiceProfilesWrapper::class.java
            )
        )
    private val getCustomerServiceProfilesResponseAdapter =
        moshi.adapter<Wrapper<List<CustomerServiceProfilesWrapper>>>(
            getCustomerServiceProfilesResponseType
        )
    /**
     * getServiceStatus builds this body itself from the container id, so callers never pass one.
     */
    private val getServiceStatusRequestAdapter =
        moshi.adapter(GetServiceStatusRequestBody::class.java)
    /**
     * Wrapper<ServiceStatusWrapper>, decoded by getServiceStatus.
     */
    private val getServiceStatusResponseType =
        Types.newParameterizedType(
            Wrapper::class.java,
            ServiceStatusWrapper::class.java
        )
    private val getServiceStatusResponseAdapter =
        moshi.adapter<Wrapper<ServiceStatusWrapper>>(
            getServiceStatusResponseType
        )
    /**
     * Serializes the body that getCreditLimit posts.
     */
    private val getCreditLimitRequestAdapter =
        moshi.adapter(GetCreditLimitRequestBody::class.java)
    /**
     * Wrapper<CreditLimit>, decoded by getCreditLimit.
     */
    private val getCreditLimitResponseType =
        Types.newParameterizedType(
            Wrapper::class.java,
            CreditLimit::class.java
        )
    private val getCreditLimitResponseAdapter =
        moshi.adapter<Wrapper<CreditLimit>>(
            getCreditLimitResponseType
        )

    /**
     * Posts a new non-owner for accountId. The template is filled with accountId alone, and the
     * reply decodes into Wrapper<AddNonOwnerWrapper>.
     */
    override fun addNonOwner(
        bearerJwt: String,
        accountId: String,
        body: AddNonOwnerRequestBody,
    ): Single<Response<Wrapper<AddNonOwnerWrapper>>> {
        // Serializing here, at call time, means a failing toJson throws from this method directly
        // instead of arriving as an error of the returned Single; the finished body object is then
        // captured and reused by every subscription.
        val json = addNonOwnerRequestAdapter.toJson(body)
        // The body is tagged with ApiClient's JSON media type, which OkHttp reports as the body's
        // content type.
        val requestBody = json.toRequestBody(apiClient.applicationJsonMediaType)
        // String.format fills placeholders in argument order: a template ending in
        // accounts/%s/users with accountId 42 becomes accounts/42/users. A template expecting more
        // values than given throws MissingFormatArgumentException inside map, which the Single
        // delivers as an error; extra values are ignored.
        return apiClient.urlFromApiModule("non-owner")
            .map { url -> url.format(accountId) }
            .flatMap { formattedUrl ->
                apiClient.request(
                    method = "POST",
                    url = formattedUrl,
                    jwt = bearerJwt,
                    body = requestBody
                )
            }
            .map { response ->
                apiClient.toTypedResponse(response, addNonOwnerResponseAdapter)
            }
    }

    /**
     * Cancels a payment with a DELETE that still carries a JSON body; the result is typed
     * Response<Unit>, so no payload adapter is passed for decoding.
     */
    override fun cancelPayment(
        bearerJwt: String,
        accountId: String,
        paymentId: String,
        body: CancelPaymentRequestBody,
    ): Single<Response<Unit>> {
        val json = cancelPaymentRequestAdapter.toJson(body)
        val requestBody = json.toRequestBody(apiClient.applicationJsonMediaType)
        // accountId fills the first placeholder and paymentId the second; swapping them here or in
        // the template sends the ids to the wrong path segments.
        return apiClient.urlFromApiModule("cancel-payment")
            .map { url -> url.format(accountId, paymentId) }
            .flatMap { formattedUrl ->
                apiClient.request(
                    method = "DELETE",
                    url = formattedUrl,
                    jwt = bearerJwt,
                    body = requestBody
                )
            }
            .map { response ->
                apiClient.toTypedResponse(response, null)
            }
    }

    /**
     * Checks an address with no JWT at all; every input, including the nullable ones, goes into
     * the URL rather than a body.
     */
    override fun checkAddress(
        address1: String,
        address2: String?,
        city: String,
        state: String?,
        zipCode: String?,
        mailability: String,
    ): Single<Response<Wrapper<List<Address>>>> {
        // The template's placeholders must follow the order address1, address2, city, state,
        // zipCode, mailability, because format assigns values strictly by position.
        return apiClient.urlFromApiModule("addresses")
            .map { url ->
                url.format(address1, address2, city, state, zipCode, mailability)
            }
            .flatMap { formattedUrl ->
                apiClient.request(
                    method = "GET",
                    url = formattedUrl,
                    jwt = null,
                    body = null
                )
            }
            .map { response ->
                apiClient.toTypedResponse(response, checkAddressResponseAdapter)
            }
    }

    /**
     * Creates the user identified by the JWT; the request carries no fields of its own.
     */
    override fun createUser(bearerJwt: String): Single<Response<Unit>> {
        // The body is a literal empty JSON object rather than null, so the POST always has a body
        // to send.
        val requestBody = "{}".toRequestBody(apiClient.applicationJsonMediaType)
        return apiClient.urlFromApiModule("create-user")
            .flatMap { url ->
                apiClient.request(
                    method = "POST",
                    url = url,
                    jwt = bearerJwt,
                    body = requestBody
                )
            }
            .map { response ->
                apiClient.toTypedResponse(response, null)
            }
    }

    /**
     * Deletes a payment rule through the update-payment-rule template with no body; accountId
     * fills the first placeholder and paymentRuleId the second.
     */
    override fun deletePaymentRule(
        bearerJwt: String,
        accountId: String,
        paymentRuleId: String,
    ): Single<Response<Unit>> {
        return apiClient.urlFromApiModule("update-payment-rule")
            .map { url -> url.format(accountId, paymentRuleId) }
            .flatMap { formattedUrl ->
                apiClient.request(
                    method = "DELETE",
                    url = formattedUrl,
                    jwt = bearerJwt,
                    body = null
                )
            }
            .map { response ->
                apiClient.toTypedResponse(response, null)
            }
    }

    /**
     * Fetches one account. refresh is a String placed into the URL after accountId, so whatever
     * text the caller passes is exactly what the server receives.
     */
    override fun getAccount(
        bearerJwt: String,
        accountId: String,
        refresh: String,
    ): Single<Response<Wrapper<Account>>> {
        return apiClient.urlFromApiModule("account")
            .map { url -> url.format(accountId, refresh) }
            .flatMap { formattedUrl ->
                apiClient.request(
                    method = "GET",
                    url = formattedUrl,
                    jwt = bearerJwt,
                    body = null
                )
            }
            .map { response ->
                apiClient.toTypedResponse(
                    response,
                    getAccountResponseAdapter
                )
            }
    }

    /**
     * Fetches account details with a GET filled only with accountId, decoded by the details
     * adapter rather than the Account one.
     */
    override fun getAccountDetails(
        bearerJwt: String,
        accountId: String,
    ): Single<Response<Wrapper<AccountDetails>>> {
        return apiClient.urlFromApiModule("account-details")
            .map { url -> url.format(accountId) }
            .flatMap { formattedUrl ->
                apiClient.request(
                    method = "GET",
                    url = formattedUrl,
                    jwt = bearerJwt,
                    body = null
                )
            }
            .map { response ->
                apiClient.toTypedResponse(
                    response,
                    getAccountDetailsResponseAdapter
                )
            }
    }

    /**
     * siteAddressHash is the only value placed into the template; the reply decodes as a list of
     * AddressAccount.
     */
    override fun getAddressAccounts(
        bearerJwt: String,
        siteAddressHash: String,
    ): Single<Response<Wrapper<List<AddressAccount>>>> {
        return apiClient.urlFromApiModule(
            "accounts-by-site-address-hash"
        )
            .map { url -> url.format(siteAddressHash) }
            .flatMap { formattedUrl ->
                apiClient.request(
                    method = "GET",
                    url = formattedUrl,
                    jwt = bearerJwt,
                    body = null
                )
            }
            .map { response ->
                apiClient.toTypedResponse(
                    response,
                    getAddressAccountsResponseAdapter
                )
            }
    }

    override fun getAppliedPayments(
        bearerJwt: String,
        accountId: String,
        limit: Int,
        offset: Int,
        startDate: String
    ): Single<Response<Unit>> {
        TODO("Not yet implemented")
    }

    /**
     * Posts a container id and service code and decodes the schedule dates returned for them.
     */
    override fun getAvailableScheduleDates(
        bearerJwt: String,
        containerId: String,
        serviceCode: String,
    ): Single<Response<Wrapper<AvailableScheduleDatesWrapper>>> {
        // The body is assembled here from the two parameters, so callers never build a
        // GetAvailableScheduleDatesRequestBody themselves.
        val body = GetAvailableScheduleDatesRequestBody(
            containerId = containerId,
            serviceCode = serviceCode
        )
        val json = getAvailableScheduleDatesRequestAdapter.toJson(body)
        val requestBody = json.toRequestBody(apiClient.applicationJsonMediaType)
        // The URL is used exactly as resolved, with no format step, since all inputs travel in the
        // body.
        return apiClient.urlFromApiModule("available-pickup-schedule-dates")
            .flatMap { url ->
                apiClient.request(
                    method = "POST",
                    url = url,
                    jwt = bearerJwt,
                    body = requestBody
                )
            }
            .map { response ->
                apiClient.toTypedResponse(
                    response,
                    getAvailableScheduleDatesResponseAdapter
                )
            }
    }

    /**
     * Contacts are fetched through the users template, filled with accountId first and refresh
     * second.
     */
    override fun getContacts(
        bearerJwt: String,
        accountId: String,
        refresh: String,
    ): Single<Response<Wrapper<ContactsWrapper>>> {
        return apiClient.urlFromApiModule("users")
            .map { url -> url.format(accountId, refresh) }
            .flatMap { formattedUrl ->
                apiClient.request(
                    method = "GET",
                    url = formattedUrl,
                    jwt = bearerJwt,
                    body = null
                )
            }
            .map { response ->
                apiClient.toTypedResponse(
                    response,
                    getContactsResponseAdapter
                )
            }
    }

    override fun getContainers(
        bearerJwt: String,
        accountId: String,
        siteId: String,
        containerStatus: OpenStatus,
        refresh: String,
        includeDetails: String,
    ): Single<Response<Wrapper<List<Container>>>> {
        // Only accountId, siteId and refresh fill the template, in that order.
        return apiClient.urlFromApiModule("containers")
            .map { url -> url.format(accountId, siteId, refresh) }
            .flatMap { formattedUrl ->
                apiClient.request(
                    method = "GET",
                    url = formattedUrl,
                    jwt = bearerJwt,
                    body = null
                )
            }
            .map { response ->
                apiClient.toTypedResponse(
                    response,
                    getContainersResponseAdapter
                )
            }
    }

    /**
     * Second container query: the filter travels as a JSON POST body while accountId and siteId
     * fill the URL, in that order.
     */
    override fun getContainersV2(
        bearerJwt: String,
        accountId: String,
        siteId: String,
        body: ContainersRequestBody,
    ): Single<Response<Wrapper<List<ContainerV2>>>> {
        val json = containersRequestAdapter.toJson(body)
        val requestBody = json.toRequestBody(apiClient.applicationJsonMediaType)
        return apiClient.urlFromApiModule("containers-v2")
            .map { url -> url.format(accountId, siteId) }
            .flatMap { formattedUrl ->
                apiClient.request(
                    method = "POST",
                    url = formattedUrl,
                    jwt = bearerJwt,
                    body = requestBody
                )
            }
            .map {
                // Named arguments make this call independent of toTypedResponse's parameter order;
                // other methods pass the same two values positionally, response first.
                apiClient.toTypedResponse(
                    response = it,
                    jsonAdapter = getContainersV2ResponseAdapter
                )
            }
    }

    /**
     * Posts the credit-limit request to a URL filled with accountId and decodes
     * Wrapper<CreditLimit>.
     */
    override fun getCreditLimit(
        bearerJwt: String,
        accountId: String,
        body: GetCreditLimitRequestBody,
    ): Single<Response<Wrapper<CreditLimit>>> {
        val json = getCreditLimitRequestAdapter.toJson(body)
        val requestBody = json.toRequestBody(apiClient.applicationJsonMediaType)
        return apiClient.urlFromApiModule("credit-limit")
            .map { url -> url.format(accountId) }
            .flatMap { formattedUrl ->
                apiClient.request(
                    method = "POST",
                    url = formattedUrl,
                    jwt = bearerJwt,
                    body = requestBody
                )
            }
            .map { response ->
                apiClient.toTypedResponse(response, getCreditLimitResponseAdapter)
            }
    }

    /**
     * Looks up customer service profiles by coordinates with no JWT; latitude and longitude arrive
     * as Strings, so they enter the URL with whatever formatting the caller gave them.
     */
    override fun getCustomerServiceProfiles(
        latitude: String,
        longitude: String,
    ): Single<Response<Wrapper<List<CustomerServiceProfilesWrapper>>>> {
        return apiClient.urlFromApiModule("customer-service-profiles")
            .map { url -> url.format(latitude, longitude) }
            .flatMap { formattedUrl ->
                apiClient.request(
                    method = "GET",
                    url = formattedUrl,
                    jwt = null,
                    body = null
                )
            }
            .map {
                // Decoding yields a Wrapper whose payload is a list, possibly empty if the server
                // returns none.
                apiClient.toTypedResponse(
                    response = it,
                    jsonAdapter = getCustomerServiceProfilesResponseAdapter
                )
            }
    }

    /**
     * Reads a device profile with a POST, since the lookup values travel in a body. The
     * device-profile key is shared with saveDeviceProfile, which sends PUT to the same resolved
     * URL.
     */
    override fun getDeviceProfile(
        bearerJwt: String,
        body: GetDeviceProfileRequestBody,
    ): Single<Response<Wrapper<DeviceProfile>>> {
        val json = getDeviceProfileRequestAdapter.toJson(body)
        val requestBody = json.toRequestBody(apiClient.applicationJsonMediaType)
        return apiClient.urlFromApiModule("device-profile")
            .flatMap { url ->
                apiClient.request(
                    method = "POST",
                    url = url,
                    jwt = bearerJwt,
                    body = requestBody
                )
            }
            .map { response ->
                apiClient.toTypedResponse(
                    response, getDeviceProfileResponseAdapter
                )
            }
    }

    /**
     * Takes no inputs and passes a null JWT, so the request is sent without a bearer token; the
     * resolved URL is used unchanged.
     */
    override fun getFeatureFlags(): Single<Response<Wrapper<FeatureFlags>>> {
        return apiClient.urlFromApiModule("feature-flags")
            .flatMap { url ->
                apiClient.request(
                    method = "GET",
                    url = url,
                    jwt = null,
                    body = null
                )
            }
            .map { response ->
                apiClient.toTypedResponse(
                    response, getFeatureFlagsResponseAdapter
                )
            }
    }

    /**
     * Three values fill the is-ur template, in order accountId, containerId, requestType.
     */
    override fun getIsUr(
        bearerJwt: String,
        accountId: String,
        containerId: String,
        requestType: String,
    ): Single<Response<Wrapper<IsUr>>> {
        return apiClient.urlFromApiModule("is-ur")
            .map { url -> url.format(accountId, containerId, requestType) }
            .flatMap { formattedUrl ->
                apiClient.request(
                    method = "GET",
                    url = formattedUrl,
                    jwt = bearerJwt,
                    body = null
                )
            }
            .map { response ->
                apiClient.toTypedResponse(
                    response,
                    getIsUrResponseAdapter
                )
            }
    }

    /**
     * deviceToken is the only URL value; saveMobileProfile resolves the same mobile-profile key
     * and sends PUT to it.
     */
    override fun getMobileProfile(
        bearerJwt: String,
        deviceToken: String,
    ): Single<Response<Wrapper<DeviceProfile>>> {
        return apiClient.urlFromApiModule("mobile-profile")
            .map { url -> url.format(deviceToken) }
            .flatMap { formattedUrl ->
                apiClient.request(
                    method = "GET",
                    url = formattedUrl,
                    jwt = bearerJwt,
                    body = null
                )
            }
            .map { response ->
                apiClient.toTypedResponse(
                    response, getMobileProfileResponseAdapter
                )
            }
    }

    /**
     * Notifications for one account identified in the URL; getNotificationsForAccount reaches the
     * same reply shape with a POST body instead.
     */
    override fun getNotifications(
        bearerJwt: String,
        accountId: String,
    ): Single<Response<Wrapper<NotificationsWrapper>>> {
        return apiClient.urlFromApiModule("notifications")
            .map { url -> url.format(accountId) }
            .flatMap { formattedUrl ->
                apiClient.request(
                    method = "GET",
                    url = formattedUrl,
                    jwt = bearerJwt,
                    body = null
                )
            }
            .map { response ->
                apiClient.toTypedResponse(
                    response, getNotificationsResponseAdapter
                )
            }
    }

    /**
     * Posts the serialized account filter to the resolved URL as is and decodes with the same
     * adapter as getNotifications.
     */
    override fun getNotificationsForAccount(
        bearerJwt: String,
        body: GetNotificationsForAccountRequestBody,
    ): Single<Response<Wrapper<NotificationsWrapper>>> {
        val json = getNotificationsForAccountRequestAdapter.toJson(body)
        val requestBody = json.toRequestBody(apiClient.applicationJsonMediaType)
        return apiClient.urlFromApiModule(
            "notifications-for-account"
        )
            .flatMap { url ->
                apiClient.request(
                    method = "POST",
                    url = url,
                    jwt = bearerJwt,
                    body = requestBody
                )
            }
            .map { response ->
                apiClient.toTypedResponse(
                    response, getNotificationsResponseAdapter
                )
            }
    }

    /**
     * Only accountId and startDate fill the obligations template, accountId first.
     */
    override fun getObligations(
        bearerJwt: String,
        accountId: String,
        limit: Int,
        offset: Int,
        startDate: String
    ): Single<Response<Wrapper<ObligationsWrapper>>> {
        return apiClient.urlFromApiModule("obligations")
            .map { url -> url.format(accountId, startDate) }
            .flatMap { formattedUrl ->
                apiClient.request(
                    method = "GET",
                    url = formattedUrl,
                    jwt = bearerJwt,
                    body = null
                )
            }
            .map { response ->
                apiClient.toTypedResponse(response, getObligationsResponseAdapter)
            }
    }

    /**
     * refresh is the only value put into the payment-methods template; no account id is part of
     * this call.
     */
    override fun getPaymentMethods(
        bearerJwt: String,
        limit: Int,
        offset: Int,
        refresh: String,
    ): Single<Response<Wrapper<PaymentMethodsWrapper>>> {
        return apiClient.urlFromApiModule("payment-methods")
            .map { url -> url.format(refresh) }
            .flatMap { formattedUrl ->
                apiClient.request(
                    "GET",
                    formattedUrl,
                    bearerJwt,
                    null
                )
            }
            .map { response ->
                apiClient.toTypedResponse(
                    response, getPaymentMethodsResponseAdapter
                )
            }
    }

    /**
     * Fills accountId, paymentRuleId and refresh in that order; deletePaymentRule reaches a rule
     * through a different key.
     */
    override fun getPaymentRule(
        bearerJwt: String,
        accountId: String,
        paymentRuleId: String,
        refresh: String,
    ): Single<Response<Wrapper<PaymentRule>>> {
        return apiClient.urlFromApiModule("payment-rule")
            .map { url -> url.format(accountId, paymentRuleId, refresh) }
            .flatMap { formattedUrl ->
                apiClient.request(
                    method = "GET",
                    url = formattedUrl,
                    jwt = bearerJwt,
                    body = null
                )
            }
            .map { response ->
                apiClient.toTypedResponse(
                    response, getPaymentRuleResponseAdapter
                )
            }
    }

    override fun getPayments(
        bearerJwt: String,
        accountId: String,
        includeDetails: String,
        limit: Int,
        offset: Int,
        refresh: String,
    ): Single<Response<Wrapper<PaymentsWrapper>>> {
        // accountId and refresh fill the payments template, accountId first.
        return apiClient.urlFromApiModule("payments")
            .map { url -> url.format(accountId, refresh) }
            .flatMap { formattedUrl ->
                apiClient.request(
                    method = "GET",
                    url = formattedUrl,
                    jwt = bearerJwt,
                    body = null
                )
            }
            .map { response ->
                apiClient.toTypedResponse(
                    response, getPaymentsResponseAdapter
                )
            }
    }

    /**
     * POSTs the pickup-rate body to a URL filled with accountId then siteId, and decodes
     * Wrapper<PickupRate>.
     */
    override fun getPickupRate(
        bearerJwt: String,
        accountId: String,
        siteId: String,
        body: GetPickupRateRequestBody,
    ): Single<Response<Wrapper<PickupRate>>> {
        val json = getPickupRateRequestAdapter.toJson(body)
        val requestBody = json.toRequestBody(apiClient.applicationJsonMediaType)
        return apiClient.urlFromApiModule("pickup-rate")
            .map { url -> url.format(accountId, siteId) }
            .flatMap { formattedUrl ->
                apiClient.request(
                    method = "POST",
                    url = formattedUrl,
                    jwt = bearerJwt,
                    body = requestBody
                )
            }
            .map { response ->
                apiClient.toTypedResponse(
                    response, getPickupRateResponseAdapter
                )
            }
    }

    /**
     * containerId then serviceType fill the rates template for a GET with the caller's JWT.
     */
    override fun getRate(
        bearerJwt: String,
        containerId: String,
        serviceType: String,
    ): Single<Response<Wrapper<RateWrapper>>> {
        return apiClient.urlFromApiModule("rates")
            .map { url -> url.format(containerId, serviceType) }
            .flatMap { formattedUrl ->
                apiClient.request(
                    method = "GET",
                    url = formattedUrl,
                    jwt = bearerJwt,
                    body = null
                )
            }
            .map { response ->
                apiClient.toTypedResponse(
                    response, getRateResponseAdapter
                )
            }
    }

    /**
     * Lists service locations for the account placed into the template; the reply decodes into
     * Wrapper<ServiceLocationsWrapper>.
     */
    override fun getServiceLocations(
        bearerJwt: String,
        accountId: String,
    ): Single<Response<Wrapper<ServiceLocationsWrapper>>> {
        return apiClient.urlFromApiModule(
            "service-locations"
        )
            .map { url -> url.format(accountId) }
            .flatMap { formattedUrl ->
                apiClient.request(
                    method = "GET",
                    url = formattedUrl,
                    jwt = bearerJwt,
                    body = null
                )
            }
            .map { response ->
                apiClient.toTypedResponse(
                    response, getServiceLocationsResponseAdapter
                )
            }
    }

    /**
     * Requests the service status of one container, sending no JWT.
     */
    override fun getServiceStatus(infoproContainerId: String): Single<Response<Wrapper<ServiceStatusWrapper>>> {
        // refresh is fixed to true here, so callers have no way to send false; the container id
        // becomes ipContainerId in the body.
        val json = getServiceStatusRequestAdapter.toJson(
            GetServiceStatusRequestBody(
                ipContainerId = infoproContainerId,
                refresh = true
            )
        )

        val requestBody = json.toRequestBody(apiClient.applicationJsonMediaType)

        // No format step: the container id travels only in the body, so the URL is used as
        // resolved.
        return apiClient.urlFromApiModule("service-status")
            .flatMap { url ->
                apiClient.request(
                    method = "POST",
                    url = url,
                    jwt = null,
                    body = requestBody
                )
            }
            .map {
                apiClient.toTypedResponse(
                    response = it,
                    jsonAdapter = getServiceStatusResponseAdapter
                )
            }
    }

    /**
     * Positional request call: GET, the filled URL, the JWT and no body.
     */
    override fun getSites(
        bearerJwt: String,
        accountId: String,
        refresh: String,
    ): Single<Response<Wrapper<List<Site>>>> {
        return apiClient.urlFromApiModule("sites")
            .map { url -> url.format(accountId, refresh) }
            .flatMap { formattedUrl ->
                apiClient.request("GET", formattedUrl, bearerJwt, null)
            }
            .map { response ->
                apiClient.toTypedResponse(
                    response, getSitesResponseAdapter
                )
            }
    }

    /**
     * userId and then refresh fill the user template.
     */
    override fun getUser(
        bearerJwt: String,
        userId: String,
        refresh: String,
    ): Single<Response<Wrapper<User>>> {
        return apiClient.urlFromApiModule("user")
            .map { url -> url.format(userId, refresh) }
            .flatMap { formattedUrl ->
                apiClient.request(
                    method = "GET",
                    url = formattedUrl,
                    jwt = bearerJwt,
                    body = null
                )
            }
            .map { response ->
                apiClient.toTypedResponse(
                    response, getUserResponseAdapter
                )
            }
    }

    /**
     * Links an account from the posted body; the URL is used as resolved.
     */
    override fun linkAccount(
        bearerJwt: String,
        body: LinkAccountRequestBody,
    ): Single<Response<Wrapper<LinkAccountCode>>> {
        val json = linkAccountRequestAdapter.toJson(body)
        val requestBody = json.toRequestBody(apiClient.applicationJsonMediaType)
        // The decoding call below names its arguments in the reverse of their declared order,
        // which named arguments allow.
        return apiClient.urlFromApiModule("link-account")
            .flatMap { url ->
                apiClient.request(
                    method = "POST",
                    url = url,
                    jwt = bearerJwt,
                    body = requestBody
                )
            }
            .map { response ->
                apiClient.toTypedResponse(
                    jsonAdapter = linkAccountResponseAdapter,
                    response = response
                )
            }
    }

    /**
     * Removes an account with a DELETE to the update-account template filled with accountId,
     * carrying the serialized RemoveAccountRequestBody.
     */
    override fun removeAccount(
        bearerJwt: String,
        accountId: String,
        body: RemoveAccountRequestBody,
    ): Single<Response<Unit>> {
        val json = removeAccountRequestAdapter.toJson(body)
        val requestBody = json.toRequestBody(apiClient.applicationJsonMediaType)
        return apiClient.urlFromApiModule("update-account")
            .map { url -> url.format(accountId) }
            .flatMap { formattedUrl ->
                apiClient.request(
                    method = "DELETE",
                    url = formattedUrl,
                    jwt = bearerJwt,
                    body = requestBody
                )
            }
            .map { response ->
                apiClient.toTypedResponse(
                    response = response,
                    jsonAdapter = null
                )
            }
    }

    /**
     * accountId then contactId fill the template, and the serialized NonOwnerRequestBody rides
     * along with the DELETE.
     */
    override fun removeNonOwner(
        bearerJwt: String,
        accountId: String,
        contactId: String,
        body: NonOwnerRequestBody,
    ): Single<Response<Unit>> {
        val json = removeNonOwnerRequestAdapter.toJson(body)
        val requestBody = json.toRequestBody(apiClient.applicationJsonMediaType)
        return apiClient.urlFromApiModule("remove-non-owner")
            .map { url -> url.format(accountId, contactId) }
            .flatMap { formattedUrl ->
                apiClient.request(
                    method = "DELETE",
                    url = formattedUrl,
                    jwt = bearerJwt,
                    body = requestBody
                )
            }
            .map { response ->
                apiClient.toTypedResponse(
                    response = response,
                    jsonAdapter = null
                )
            }
    }

    /**
     * Deletes a payment method identified only in the URL; no body and no account id are sent.
     */
    override fun removePaymentMethod(
        bearerJwt: String,
        paymentMethodId: String,
    ): Single<Response<Unit>> {
        return apiClient.urlFromApiModule("remove-payment-method")
            .map { url -> url.format(paymentMethodId) }
            .flatMap { formattedUrl ->
                apiClient.request(
                    method = "DELETE",
                    url = formattedUrl,
                    jwt = bearerJwt,
                    body = null
                )
            }
            .map {
                apiClient.toTypedResponse(
                    response = it,
                    jsonAdapter = null
                )
            }
    }

    /**
     * Sends a DELETE to the update-contact URL, the same key updateServiceLocationContact uses
     * with PUT. The request body is a fixed empty JSON object created inside flatMap, so a new one
     * is made on each subscription.
     */
    override fun removeServiceLocationContact(
        bearerJwt: String,
        accountId: String,
        locationId: String,
        body: Any,
    ): Single<Response<Unit>> {
        // accountId fills the first placeholder and locationId the second.
        return apiClient.urlFromApiModule("update-contact")
            .map { url -> url.format(accountId, locationId) }
            .flatMap { formattedUrl ->
                apiClient.request(
                    method = "DELETE",
                    url = formattedUrl,
                    jwt = bearerJwt,
                    body = "{ }"
                        .toRequestBody(apiClient.applicationJsonMediaType)
                )
            }
            .map {
                apiClient.toTypedResponse(
                    response = it,
                    jsonAdapter = null
                )
            }
    }

    /**
     * Saves a device profile by PUT to the device-profile URL, the same one getDeviceProfile posts
     * to; no reply payload is decoded.
     */
    override fun saveDeviceProfile(
        bearerJwt: String,
        deviceProfile: DeviceProfile
    ): Single<Response<Unit>> {
        val json = saveDeviceProfileRequestAdapter.toJson(deviceProfile)
        val requestBody = json.toRequestBody(apiClient.applicationJsonMediaType)
        return apiClient.urlFromApiModule("device-profile")
            .flatMap { url ->
                apiClient.request(
                    method = "PUT",
                    url = url,
                    jwt = bearerJwt,
                    body = requestBody
                )
            }
            .map {
                apiClient.toTypedResponse(
                    response = it,
                    jsonAdapter = null
                )
            }
    }

    /**
     * PUTs the profile to the mobile-profile URL filled with deviceToken; no reply payload is
     * decoded.
     */
    override fun saveMobileProfile(
        bearerJwt: String,
        deviceToken: String,
        deviceProfile: DeviceProfile
    ): Single<Response<Unit>> {
        val json = saveMobileProfileRequestAdapter.toJson(deviceProfile)
        val requestBody = json.toRequestBody(apiClient.applicationJsonMediaType)
        return apiClient.urlFromApiModule("mobile-profile")
            .map { url -> url.format(deviceToken) }
            .flatMap { formattedUrl ->
                apiClient.request(
                    method = "PUT",
                    url = formattedUrl,
                    jwt = bearerJwt,
                    body = requestBody
                )
            }
            .map {
                apiClient.toTypedResponse(
                    response = it,
                    jsonAdapter = null
                )
            }
    }

    /**
     * Saves account preferences by PUT to a URL filled with accountId; the Preferences model
     * itself is the body.
     */
    override fun savePreferences(
        bearerJwt: String,
        accountId: String,
        preferences: Preferences
    ): Single<Response<Unit>> {
        val json = savePreferencesRequestAdapter.toJson(preferences)
        val requestBody = json.toRequestBody(
            apiClient.applicationJsonMediaType
        )
        return apiClient.urlFromApiModule("update-account-preferences")
            .map { url -> url.format(accountId) }
            .flatMap { formattedUrl ->
                apiClient.request(
                    method = "PUT",
                    url = formattedUrl,
                    jwt = bearerJwt,
                    body = requestBody
                )
            }
            .map { response ->
                apiClient.toTypedResponse(
                    response = response,
                    jsonAdapter = null
                )
            }
    }

    /**
     * Posts the serialized NonOwnerRequestBody to the resend-user-invitation template filled with
     * contactId.
     */
    override fun sendChangePasswordEmail(
        bearerJwt: String,
        contactId: String,
        body: NonOwnerRequestBody,
    ): Single<Response<Unit>> {
        val json = sendChangePasswordEmailRequestAdapter.toJson(body)
        val requestBody = json.toRequestBody(apiClient.applicationJsonMediaType)
        return apiClient.urlFromApiModule("resend-user-invitation")
            .map { url -> url.format(contactId) }
            .flatMap { formattedUrl ->
                apiClient.request(
                    method = "POST",
                    url = formattedUrl,
                    jwt = bearerJwt,
                    body = requestBody
                )
            }
            .map {
                apiClient.toTypedResponse(
                    response = it,
                    jsonAdapter = null
                )
            }
    }

    /**
     * Asks for a verification email; only the JWT identifies the user.
     */
    override fun sendVerifyEmail(bearerJwt: String): Single<Response<Unit>> {
        // Unlike createUser's {} body, this one is zero bytes long, though it still carries the
        // JSON media type.
        val requestBody = "".toRequestBody(apiClient.applicationJsonMediaType)
        return apiClient.urlFromApiModule("send-verify-email")
            .flatMap { url ->
                apiClient.request(
                    method = "POST",
                    url = url,
                    jwt = bearerJwt,
                    body = requestBody
                )
            }
            .map {
                apiClient.toTypedResponse(it, null)
            }
    }

    /**
     * Posts a service request for accountId; its reply decodes straight into
     * ConfirmationReference, not into a Wrapper.
     */
    override fun submitServiceRequest(
        bearerJwt: String,
        accountId: String,
        body: ServiceRequestRequestBody,
    ): Single<Response<ConfirmationReference>> {
        val json = submitServiceRequestRequestAdapter.toJson(body)
        val requestBody = json.toRequestBody(apiClient.applicationJsonMediaType)
        return apiClient.urlFromApiModule("service-requests")
            .map { url -> url.format(accountId) }
            .flatMap { formattedUrl ->
                apiClient.request(
                    method = "POST",
                    url = formattedUrl,
                    jwt = bearerJwt,
                    body = requestBody
                )
            }
            .map { response ->
                apiClient.toTypedResponse(response, submitServiceRequestResponseAdapter)
            }
    }

    /**
     * PUTs billing info to a URL filled with accountId and decodes no payload.
     */
    override fun updateBillingInfo(
        bearerJwt: String,
        accountId: String,
        updateBillingInfoRequestBody: UpdateBillingInfoRequestBody,
    ): Single<Response<Unit>> {
        val json = updateBillingInfoRequestAdapter.toJson(updateBillingInfoRequestBody)
        val requestBody = json.toRequestBody(apiClient.applicationJsonMediaType)
        return apiClient.urlFromApiModule("billing-info")
            .map { url -> url.format(accountId) }
            .flatMap { formattedUrl ->
                apiClient.request(
                    method = "PUT",
                    url = formattedUrl,
                    jwt = bearerJwt,
                    body = requestBody
                )
            }
            .map { response ->
                apiClient.toTypedResponse(response, null)
            }

    }

    /**
     * Posts to the same create-user key as createUser, but with the serialized
     * UpdateIsUniversalSignupRequestBody in place of an empty object.
     */
    override fun updateIsUniversalSignup(
        bearerJwt: String,
        body: UpdateIsUniversalSignupRequestBody,
    ): Single<Response<Unit>> {
        val json = updateIsUniversalSignupRequestAdapter.toJson(body)
        val requestBody = json.toRequestBody(apiClient.applicationJsonMediaType)
        return apiClient.urlFromApiModule("create-user")
            .flatMap { url ->
                apiClient.request(
                    method = "POST",
                    url = url,
                    jwt = bearerJwt,
                    body = requestBody
                )
            }
            .map {
                apiClient.toTypedResponse(it, null)
            }
    }

    /**
     * Here serialization happens inside flatMap, after the URL resolves, so it runs on each
     * subscription and a toJson failure arrives as an error of the Single rather than a throw from
     * this method.
     */
    override fun updateNotifications(
        bearerJwt: String,
        body: UpdateNotificationsRequestBody
    ): Single<Response<Wrapper<UpdatedNotificationsWrapper>>> {
        return apiClient.urlFromApiModule("update-notifications")
            .flatMap { url ->
                val json = updateNotificationsRequestAdapter.toJson(body)
                val requestBody = json.toRequestBody(apiClient.applicationJsonMediaType)
                // The decode step is chained onto the inner request Single inside flatMap, which
                // yields the same result as the outer map the other methods use.
                apiClient.request(
                    method = "PUT",
                    url = url,
                    jwt = bearerJwt,
                    body = requestBody
                )
                    .map { response ->
                        apiClient.toTypedResponse(response, updateNotificationsResponseAdapter)
                    }
            }
    }

    /**
     * userId fills the update-password template, and the password body goes by PUT.
     */
    override fun updatePassword(
        bearerJwt: String,
        userId: String,
        body: UpdatePasswordRequestBody,
    ): Single<Response<Unit>> {
        val json = updatePasswordRequestAdapter.toJson(body)
        val requestBody = json.toRequestBody(apiClient.applicationJsonMediaType)
        return apiClient.urlFromApiModule("update-password")
            .map { url -> url.format(userId) }
            .flatMap { formattedUrl ->
                apiClient.request(
                    method = "PUT",
                    url = formattedUrl,
                    jwt = bearerJwt,
                    body = requestBody
                )
            }
            .map {
                apiClient.toTypedResponse(it, null)
            }
    }

    /**
     * Same update-contact key as removeServiceLocationContact, but PUT with the serialized contact
     * body.
     */
    override fun updateServiceLocationContact(
        bearerJwt: String,
        accountId: String,
        locationId: String,
        body: ServiceLocationContactRequestBody,
    ): Single<Response<Unit>> {
        val json = updateServiceLocationContactRequestAdapter.toJson(body)
        val requestBody = json.toRequestBody(apiClient.applicationJsonMediaType)
        return apiClient.urlFromApiModule("update-contact")
            .map { url -> url.format(accountId, locationId) }
            .flatMap { formattedUrl ->
                apiClient.request(
                    method = "PUT",
                    url = formattedUrl,
                    jwt = bearerJwt,
                    body = requestBody
                )
            }
            .map {
                apiClient.toTypedResponse(it, null)
            }
    }

    /**
     * userId fills the update-user template; request is called positionally with PUT and the
     * serialized body.
     */
    override fun updateUser(
        bearerJwt: String,
        userId: String,
        body: UpdateUserRequestBody,
    ): Single<Response<Unit>> {
        val json = updateUserRequestAdapter.toJson(body)
        val requestBody = json.toRequestBody(apiClient.applicationJsonMediaType)
        return apiClient.urlFromApiModule("update-user")
            .map { url -> url.format(userId) }
            .flatMap { formattedUrl ->
                apiClient.request("PUT", formattedUrl, bearerJwt, requestBody)
            }
            .map {
                apiClient.toTypedResponse(it, null)
            }
    }

    /**
     * Takes two tokens: bearerAccessToken goes where other methods pass the JWT, while jwt is sent
     * in an extra x-id-token header.
     */
    override fun updateUsersProfile(
        jwt: String,
        bearerAccessToken: String,
        body: UpdateUsersProfileRequestBody
    ): Single<Response<Unit>> {
        val json = updateUsersProfileRequestAdapter.toJson(body)
        val requestBody = json.toRequestBody(apiClient.applicationJsonMediaType)
        // request takes a fifth argument of extra headers here; headersOf pairs the name
        // x-id-token with the jwt value.
        return apiClient.urlFromApiModule("update-users-profile")
            .flatMap { url ->
                apiClient.request(
                    "PUT", url, bearerAccessToken, requestBody,
                    Headers.headersOf("x-id-token", jwt)
                )
            }
            .map {
                // A 200 reply whose body has errors set becomes an error Response with code 400; a
                // 200 without errors, with no body, or whose text Moshi cannot read as JSON
                // becomes a success with a null body; any non-2xx reply becomes an error carrying
                // its original body, or an empty one when it has none.
                if (it.isSuccessful) {
                    // A successful HTTP response still counts as an error when its wrapper carries errors
                    it.body
                        ?.string()
                        ?.let { string ->
                            try {
                                // string() has already read the whole body, and an OkHttp body can
                                // be read only once, so the saved text is parsed here. An empty
                                // string makes Moshi throw an EOFException, which the IOException
                                // branch below turns into a success.
                                val wrapper = updateUsersProfileResponseAdapter
                                    .fromJson(string)
                                // Only the presence of errors is checked; neither the errors
                                // content nor the payload is inspected.
                                if (wrapper?.errors != null) {
                                    // Retrofit's Response.error rejects a successful raw response,
                                    // so the raw response is copied with only its code changed to
                                    // 400; the body is rebuilt from the saved text because the
                                    // original was consumed.
                                    Response.error(
                                        string.toResponseBody(it.body?.contentType()),
                                        it.newBuilder().code(HttpURLConnection.HTTP_BAD_REQUEST).build()
                                    )
                                } else Response.success(null, it)
                            } catch (e: IOException) {
                                // Text that is not valid JSON makes Moshi throw an IOException
                                // subtype, and the reply is then treated as a success. A payload
                                // of the wrong shape throws JsonDataException, which is not an
                                // IOException, so it escapes this catch and fails the Single.
                                Response.success(null, it)
                            }
                        }
                        ?: Response.success(null, it)
                } else Response.error(
                    it.body ?: "".toResponseBody(),
                    it
                )
            }
    }
}
