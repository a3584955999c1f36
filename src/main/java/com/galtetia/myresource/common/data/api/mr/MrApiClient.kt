/*
 * Declares the remote HTTP operations the app calls, one method each. Each returns a Single of a
 * retrofit Response whose body is a Wrapper around a model type, Unit where only the outcome
 * matters, or, for service requests, a bare ConfirmationReference. Identifiers such as accountId,
 * siteId and containerId are plain Strings, and payloads use dedicated request body classes.
 * Defaults written into the signatures turn refresh off and page from offset 0 with a 10,000,000
 * limit. For two paged calls they also start from a date string computed at the bottom of the
 * file.
 */
package com.galtetia.myresource.common.data.api.mr

import io.reactivex.Single
import com.galtetia.myresource.common.data.OpenStatus
import com.galtetia.myresource.common.data.api.mr.model.DeviceProfile
import com.galtetia.myresource.common.data.api.mr.model.Preferences
import com.galtetia.myresource.common.data.api.mr.model.request.AddNonOwnerRequestBody
import com.galtetia.myresource.common.data.api.mr.model.request.CancelPaymentRequestBody
import com.galtetia.myresource.common.data.api.mr.model.request.ContainersRequestBody
import com.galtetia.myresource.common.data.api.mr.model.request.GetCreditLimitRequestBody
import com.galtetia.myresource.common.data.api.mr.model.request.GetDeviceProfileRequestBody
import com.galtetia.myresource.common.data.api.mr.model.request.GetNotificationsForAccountRequestBody
import com.galtetia.myresource.common.data.api.mr.model.request.GetPickupRateRequestBody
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
import com.galtetia.myresource.common.data.api.mr.model.Account
import com.galtetia.myresource.common.data.api.mr.model.AccountDetails
import com.galtetia.myresource.common.data.api.mr.model.Address
import com.galtetia.myresource.common.data.api.mr.model.AddressAccount
import com.galtetia.myresource.common.data.api.mr.model.ConfirmationReference
import com.galtetia.myresource.common.data.api.mr.model.Container
import com.galtetia.myresource.common.data.api.mr.model.ContainerV2
import com.galtetia.myresource.common.data.api.mr.model.CreditLimit
import com.galtetia.myresource.common.data.api.mr.model.FeatureFlags
import com.galtetia.myresource.common.data.api.mr.model.IsUr
import com.galtetia.myresource.common.data.api.mr.model.LinkAccountCode
import com.galtetia.myresource.common.data.api.mr.model.PaymentRule
import com.galtetia.myresource.common.data.api.mr.model.PickupRate
import com.galtetia.myresource.common.data.api.mr.model.Site
import com.galtetia.myresource.common.data.api.mr.model.User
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
import retrofit2.Response
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

/**
 * Every call returns Single. Only checkAddress, getCustomerServiceProfiles, getFeatureFlags and
 * getServiceStatus take no bearerJwt, and updateUsersProfile takes jwt and bearerAccessToken
 * instead. Flags such as refresh, includeDetails and mailability are Strings, so callers pass
 * "true" or "false" as text.
 */
public interface MrApiClient {
  public fun addNonOwner(
    bearerJwt: String,
    accountId: String,
    body: AddNonOwnerRequestBody,
  ): Single<Response<Wrapper<AddNonOwnerWrapper>>>

  /**
   * Response<Unit> here and on the other write calls means callers inspect only the status and
   * headers. submitServiceRequest is the single call whose body is a model type not wrapped in
   * Wrapper.
   */
  public fun cancelPayment(
    bearerJwt: String,
    accountId: String,
    paymentId: String,
    body: CancelPaymentRequestBody,
  ): Single<Response<Unit>>

  /**
   * Only address1 and city are required, but city sits after the optional address2, so a
   * positional call must supply address2 first. Callers leaving it out write checkAddress(address1
   * = a, city = c). mailability defaults to the text "true".
   */
  public fun checkAddress(
    address1: String,
    address2: String? = null,
    city: String,
    state: String? = null,
    zipCode: String? = null,
    mailability: String = "true",
  ): Single<Response<Wrapper<List<Address>>>>

  public fun createUser(bearerJwt: String): Single<Response<Unit>>

  /**
   * Omitting paymentRuleId targets the rule whose id is the text "default", the same default
   * getPaymentRule uses. A read and a delete without ids therefore address the same rule.
   */
  public fun deletePaymentRule(
    bearerJwt: String,
    accountId: String,
    paymentRuleId: String = "default",
  ): Single<Response<Unit>>

  /**
   * Kotlin lets overriding implementations inherit but not redeclare these defaults, so changing
   * refresh = "false" here changes it for every caller that goes through this interface.
   */
  public fun getAccount(
    bearerJwt: String,
    accountId: String,
    refresh: String = "false",
  ): Single<Response<Wrapper<Account>>>

  public fun getAccountDetails(bearerJwt: String, accountId: String): Single<Response<Wrapper<AccountDetails>>>

  public fun getAddressAccounts(bearerJwt: String, siteAddressHash: String): Single<Response<Wrapper<List<AddressAccount>>>>

  /**
   * Defaults ask for up to 10,000,000 records from offset 0 with defaultStartDate as startDate.
   * getObligations takes the same arguments, but this call's result type is Response<Unit>.
   */
  public fun getAppliedPayments(
    bearerJwt: String,
    accountId: String,
    limit: Int = 10_000_000,
    offset: Int = 0,
    startDate: String = defaultStartDate,
  ): Single<Response<Unit>>

  public fun getAvailableScheduleDates(
    bearerJwt: String,
    containerId: String,
    serviceCode: String,
  ): Single<Response<Wrapper<AvailableScheduleDatesWrapper>>>

  public fun getContacts(
    bearerJwt: String,
    accountId: String,
    refresh: String = "false",
  ): Single<Response<Wrapper<ContactsWrapper>>>

  /**
   * containerStatus is the OpenStatus enum, defaulting to Open, while the other switches stay
   * text. includeDetails defaults to "true" here but to "false" in getPayments.
   */
  public fun getContainers(
    bearerJwt: String,
    accountId: String,
    siteId: String,
    containerStatus: OpenStatus = OpenStatus.Open,
    refresh: String = "false",
    includeDetails: String = "true",
  ): Single<Response<Wrapper<List<Container>>>>

  /**
   * Kotlin evaluates default expressions per call, so each call that omits the body gets its own
   * new ContainersRequestBody.
   */
  public fun getContainersV2(
    bearerJwt: String,
    accountId: String,
    siteId: String,
    body: ContainersRequestBody = ContainersRequestBody(),
  ): Single<Response<Wrapper<List<ContainerV2>>>>

  public fun getCreditLimit(
    bearerJwt: String,
    accountId: String,
    body: GetCreditLimitRequestBody,
  ): Single<Response<Wrapper<CreditLimit>>>

  /**
   * Coordinates travel as Strings, so the caller decides their formatting and precision before the
   * call.
   */
  public fun getCustomerServiceProfiles(latitude: String, longitude: String): Single<Response<Wrapper<List<CustomerServiceProfilesWrapper>>>>

  /**
   * Looks up a DeviceProfile from a request body, while getMobileProfile reaches the same result
   * type from a bare deviceToken String.
   */
  public fun getDeviceProfile(bearerJwt: String, body: GetDeviceProfileRequestBody):
      Single<Response<Wrapper<DeviceProfile>>>

  public fun getFeatureFlags(): Single<Response<Wrapper<FeatureFlags>>>

  public fun getIsUr(
    bearerJwt: String,
    accountId: String,
    containerId: String,
    requestType: String,
  ): Single<Response<Wrapper<IsUr>>>

  public fun getMobileProfile(bearerJwt: String, deviceToken: String): Single<Response<Wrapper<DeviceProfile>>>

  public fun getNotifications(bearerJwt: String, accountId: String): Single<Response<Wrapper<NotificationsWrapper>>>

  /**
   * Takes no accountId argument, unlike getNotifications, so any account selection has to travel
   * inside the request body.
   */
  public fun getNotificationsForAccount(
    bearerJwt: String,
    body: GetNotificationsForAccountRequestBody,
  ): Single<Response<Wrapper<NotificationsWrapper>>>

  public fun getObligations(
    bearerJwt: String,
    accountId: String,
    limit: Int = 10_000_000,
    offset: Int = 0,
    startDate: String = defaultStartDate,
  ): Single<Response<Wrapper<ObligationsWrapper>>>

  /**
   * The only paged call without accountId, so its scope rests on bearerJwt alone.
   */
  public fun getPaymentMethods(
    bearerJwt: String,
    limit: Int = 10_000_000,
    offset: Int = 0,
    refresh: String = "false",
  ): Single<Response<Wrapper<PaymentMethodsWrapper>>>

  public fun getPaymentRule(
    bearerJwt: String,
    accountId: String,
    paymentRuleId: String = "default",
    refresh: String = "false",
  ): Single<Response<Wrapper<PaymentRule>>>

  /**
   * includeDetails comes before limit and offset here, so positional callers must give it first.
   * There is no startDate argument, unlike getAppliedPayments and getObligations.
   */
  public fun getPayments(
    bearerJwt: String,
    accountId: String,
    includeDetails: String = "false",
    limit: Int = 10_000_000,
    offset: Int = 0,
    refresh: String = "false",
  ): Single<Response<Wrapper<PaymentsWrapper>>>

  public fun getPickupRate(
    bearerJwt: String,
    accountId: String,
    siteId: String,
    body: GetPickupRateRequestBody,
  ): Single<Response<Wrapper<PickupRate>>>

  public fun getRate(
    bearerJwt: String,
    containerId: String,
    serviceType: String,
  ): Single<Response<Wrapper<RateWrapper>>>

  public fun getServiceLocations(bearerJwt: String, accountId: String): Single<Response<Wrapper<ServiceLocationsWrapper>>>

  /**
   * The one container-scoped call that takes no bearerJwt.
   */
  public fun getServiceStatus(infoproContainerId: String): Single<Response<Wrapper<ServiceStatusWrapper>>>

  public fun getSites(
    bearerJwt: String,
    accountId: String,
    refresh: String = "false",
  ): Single<Response<Wrapper<List<Site>>>>

  public fun getUser(
    bearerJwt: String,
    userId: String,
    refresh: String = "false",
  ): Single<Response<Wrapper<User>>>

  public fun linkAccount(bearerJwt: String, body: LinkAccountRequestBody): Single<Response<Wrapper<LinkAccountCode>>>

  public fun removeAccount(
    bearerJwt: String,
    accountId: String,
    body: RemoveAccountRequestBody,
  ): Single<Response<Unit>>

  /**
   * removeNonOwner and sendChangePasswordEmail share NonOwnerRequestBody, so a change to that type
   * affects both calls.
   */
  public fun removeNonOwner(
    bearerJwt: String,
    accountId: String,
    contactId: String,
    body: NonOwnerRequestBody,
  ): Single<Response<Unit>>

  public fun removePaymentMethod(bearerJwt: String, paymentMethodId: String): Single<Response<Unit>>

  /**
   * Omitting body passes a fresh Any with no properties, so callers never need to build one.
   */
  public fun removeServiceLocationContact(
    bearerJwt: String,
    accountId: String,
    locationId: String,
    body: Any = Any(),
  ): Single<Response<Unit>>

  public fun saveDeviceProfile(bearerJwt: String, deviceProfile: DeviceProfile): Single<Response<Unit>>

  /**
   * Unlike saveDeviceProfile, this variant also takes the deviceToken separately from the profile
   * it saves.
   */
  public fun saveMobileProfile(
    bearerJwt: String,
    deviceToken: String,
    deviceProfile: DeviceProfile,
  ): Single<Response<Unit>>

  public fun savePreferences(
    bearerJwt: String,
    accountId: String,
    preferences: Preferences,
  ): Single<Response<Unit>>

  public fun sendChangePasswordEmail(
    bearerJwt: String,
    contactId: String,
    body: NonOwnerRequestBody,
  ): Single<Response<Unit>>

  public fun sendVerifyEmail(bearerJwt: String): Single<Response<Unit>>

  public fun submitServiceRequest(
    bearerJwt: String,
    accountId: String,
    body: ServiceRequestRequestBody,
  ): Single<Response<ConfirmationReference>>

  public fun updateBillingInfo(
    bearerJwt: String,
    accountId: String,
    updateBillingInfoRequestBody: UpdateBillingInfoRequestBody,
  ): Single<Response<Unit>>

  public fun updateIsUniversalSignup(
    bearerJwt: String,
    body: UpdateIsUniversalSignupRequestBody,
  ): Single<Response<Unit>>

  /**
   * Returns UpdatedNotificationsWrapper rather than the NotificationsWrapper that the two
   * notification reads return.
   */
  public fun updateNotifications(bearerJwt: String, body: UpdateNotificationsRequestBody):
      Single<Response<Wrapper<UpdatedNotificationsWrapper>>>

  public fun updatePassword(
    bearerJwt: String,
    userId: String,
    body: UpdatePasswordRequestBody,
  ): Single<Response<Unit>>

  public fun updateServiceLocationContact(
    bearerJwt: String,
    accountId: String,
    locationId: String,
    body: ServiceLocationContactRequestBody,
  ): Single<Response<Unit>>

  public fun updateUser(
    bearerJwt: String,
    userId: String,
    body: UpdateUserRequestBody,
  ): Single<Response<Unit>>

  /**
   * jwt and bearerAccessToken are both Strings, so swapping them still compiles. Named arguments
   * keep them apart.
   */
  public fun updateUsersProfile(
    jwt: String,
    bearerAccessToken: String,
    body: UpdateUsersProfileRequestBody,
  ): Single<Response<Unit>>
}

/**
 * These hold the same values as the literal defaults written into the signatures above. Callers
 * get the literals, not these constants, so changing one leaves the other as it was.
 */
private const val DEFAULT_REFRESH = "false"
private const val DEFAULT_OFFSET = 0
private const val DEFAULT_LIMIT = 10_000_000
/**
 * Number of months subtracted for defaultStartDate.
 */
private const val THIRTEEN = 13L
/**
 * Computed once, when this file's top-level properties are initialized. It is then reused by every
 * getAppliedPayments and getObligations call that omits startDate, so a long-running process keeps
 * the value from that moment. The pattern gives a two-digit month, a two-digit day and a
 * four-digit year with no separators. minusMonths(13) moves one year and one month back and clamps
 * the day when that month is shorter, so the 31st lands on the 30th when the target month has 30
 * days.
 */
val defaultStartDate: String = LocalDate.now().minusMonths(THIRTEEN).format(DateTimeFormatter.ofPattern("MMddyyyy"))
