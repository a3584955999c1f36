package com.galtetia.myresource.common.data.api.mr

import io.reactivex.Single as r_2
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

/**
 * Every call returns r_2. Only checkAddress, getCustomerServiceProfiles, getFeatureFlags and
 * getServiceStatus take no bearerJwt, and updateUsersProfile takes jwt and bearerAccessToken
 * instead. Flags such as refresh, includeDetails and mailability are Strings, so callers pass
 * "true" or "false" as text.
 */
public interface MrApiClient {
  public fun addNonOwner(
    bearerJwt: String,
    accountId: String,
    body: AddNonOwnerRequestBody,
  ): r_2

  public fun cancelPayment(
    bearerJwt: String,
    accountId: String,
    paymentId: String,
    body: CancelPaymentRequestBody,
  ): r_2

  /**
   * Required city follows optional address2, so a caller that leaves out address2 must pass city
   * and later arguments by name.
   */
  public fun checkAddress(
    address1: String,
    address2: String? = null,
    city: String,
    state: String? = null,
    zipCode: String? = null,
    mailability: String = "true",
  ): r_2

  public fun createUser(bearerJwt: String): r_2

  /**
   * The default paymentRuleId matches getPaymentRule's, so omitting it in both calls targets the
   * same rule. Keep the two defaults equal.
   */
  public fun deletePaymentRule(
    bearerJwt: String,
    accountId: String,
    paymentRuleId: String = "default",
  ): r_2

  public fun getAccount(
    bearerJwt: String,
    accountId: String,
    refresh: String = "false",
  ): r_2

  public fun getAccountDetails(bearerJwt: String, accountId: String): r_2

  public fun getAddressAccounts(bearerJwt: String, siteAddressHash: String): r_2

  /**
   * With limit 10,000,000 and offset 0 the default asks for rows 0 through 9,999,999 in one call.
   * Callers that page must pass both values. getObligations, getPaymentMethods and getPayments
   * share these defaults.
   */
  public fun getAppliedPayments(
    bearerJwt: String,
    accountId: String,
    limit: Int = 10_000_000,
    offset: Int = 0,
    startDate: String = defaultStartDate,
  ): r_2

  public fun getAvailableScheduleDates(
    bearerJwt: String,
    containerId: String,
    serviceCode: String,
  ): r_2

  public fun getContacts(
    bearerJwt: String,
    accountId: String,
    refresh: String = "false",
  ): r_2

  /**
   * containerStatus defaults to OpenStatus.Open and includeDetails to "true", unlike getPayments,
   * where includeDetails defaults to "false".
   */
  public fun getContainers(
    bearerJwt: String,
    accountId: String,
    siteId: String,
    containerStatus: OpenStatus = OpenStatus.Open,
    refresh: String = "false",
    includeDetails: String = "true",
  ): r_2

  /**
   * The default ContainersRequestBody() is built anew on each call that omits body, so calls never
   * share one instance.
   */
  public fun getContainersV2(
    bearerJwt: String,
    accountId: String,
    siteId: String,
    body: ContainersRequestBody = ContainersRequestBody(),
  ): r_2

  public fun getCreditLimit(
    bearerJwt: String,
    accountId: String,
    body: GetCreditLimitRequestBody,
  ): r_2

  public fun getCustomerServiceProfiles(latitude: String, longitude: String): r_2

  public fun getDeviceProfile(bearerJwt: String, body: GetDeviceProfileRequestBody):
      r_2

  public fun getFeatureFlags(): r_2

  public fun getIsUr(
    bearerJwt: String,
    accountId: String,
    containerId: String,
    requestType: String,
  ): r_2

  public fun getMobileProfile(bearerJwt: String, deviceToken: String): r_2

  public fun getNotifications(bearerJwt: String, accountId: String): r_2

  public fun getNotificationsForAccount(
    bearerJwt: String,
    body: GetNotificationsForAccountRequestBody,
  ): r_2

  public fun getObligations(
    bearerJwt: String,
    accountId: String,
    limit: Int = 10_000_000,
    offset: Int = 0,
    startDate: String = defaultStartDate,
  ): r_2

  /**
   * Unlike the other list calls, this one takes no accountId and is scoped only by the token.
   */
  public fun getPaymentMethods(
    bearerJwt: String,
    limit: Int = 10_000_000,
    offset: Int = 0,
    refresh: String = "false",
  ): r_2

  public fun getPaymentRule(
    bearerJwt: String,
    accountId: String,
    paymentRuleId: String = "default",
    refresh: String = "false",
  ): r_2

  public fun getPayments(
    bearerJwt: String,
    accountId: String,
    includeDetails: String = "false",
    limit: Int = 10_000_000,
    offset: Int = 0,
    refresh: String = "false",
  ): r_2

  public fun getPickupRate(
    bearerJwt: String,
    accountId: String,
    siteId: String,
    body: GetPickupRateRequestBody,
  ): r_2

  public fun getRate(
    bearerJwt: String,
    containerId: String,
    serviceType: String,
  ): r_2

  public fun getServiceLocations(bearerJwt: String, accountId: String): r_2

  /**
   * Takes no token, so status lookups work with only the container id.
   */
  public fun getServiceStatus(infoproContainerId: String): r_2

  public fun getSites(
    bearerJwt: String,
    accountId: String,
    refresh: String = "false",
  ): r_2

  public fun getUser(
    bearerJwt: String,
    userId: String,
    refresh: String = "false",
  ): r_2

  public fun linkAccount(bearerJwt: String, body: LinkAccountRequestBody): r_2

  public fun removeAccount(
    bearerJwt: String,
    accountId: String,
    body: RemoveAccountRequestBody,
  ): r_2

  public fun removeNonOwner(
    bearerJwt: String,
    accountId: String,
    contactId: String,
    body: NonOwnerRequestBody,
  ): r_2

  public fun removePaymentMethod(bearerJwt: String, paymentMethodId: String): r_2

  /**
   * The default Any() is a new object with no properties, built per call. Callers may omit body
   * entirely.
   */
  public fun removeServiceLocationContact(
    bearerJwt: String,
    accountId: String,
    locationId: String,
    body: Any = Any(),
  ): r_2

  public fun saveDeviceProfile(bearerJwt: String, deviceProfile: DeviceProfile): r_2

  public fun saveMobileProfile(
    bearerJwt: String,
    deviceToken: String,
    deviceProfile: DeviceProfile,
  ): r_2

  public fun savePreferences(
    bearerJwt: String,
    accountId: String,
    preferences: Preferences,
  ): r_2

  public fun sendChangePasswordEmail(
    bearerJwt: String,
    contactId: String,
    body: NonOwnerRequestBody,
  ): r_2

  public fun sendVerifyEmail(bearerJwt: String): r_2

  public fun submitServiceRequest(
    bearerJwt: String,
    accountId: String,
    body: ServiceRequestRequestBody,
  ): r_2

  public fun updateBillingInfo(
    bearerJwt: String,
    accountId: String,
    updateBillingInfoRequestBody: UpdateBillingInfoRequestBody,
  ): r_2

  public fun updateIsUniversalSignup(
    bearerJwt: String,
    body: UpdateIsUniversalSignupRequestBody,
  ): r_2

  public fun updateNotifications(bearerJwt: String, body: UpdateNotificationsRequestBody):
      r_2

  public fun updatePassword(
    bearerJwt: String,
    userId: String,
    body: UpdatePasswordRequestBody,
  ): r_2

  public fun updateServiceLocationContact(
    bearerJwt: String,
    accountId: String,
    locationId: String,
    body: ServiceLocationContactRequestBody,
  ): r_2

  public fun updateUser(
    bearerJwt: String,
    userId: String,
    body: UpdateUserRequestBody,
  ): r_2

  /**
   * This is the only method with two separate credentials, jwt and bearerAccessToken, so they must
   * not be swapped at call sites.
   */
  public fun updateUsersProfile(
    jwt: String,
    bearerAccessToken: String,
    body: UpdateUsersProfileRequestBody,
  ): r_2
}
