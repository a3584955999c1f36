/*
 * Declares, in one interface, which concrete class backs each abstraction the rest of the app
 * depends on. Every method has the same shape: its single parameter is the implementation, its
 * return type is the abstraction it is exposed as, and no body is given here. No two methods
 * return the same type, so each abstraction has exactly one pairing in this list. The methods hold
 * no state and do not call one another, so their order carries no meaning.
 */
package com.galtetia.myresource.common.di

import com.galtetia.myresource.common.data.AccountStoreImpl
import com.galtetia.myresource.common.data.AnalyticsImpl
import com.galtetia.myresource.common.data.AppUrlsImpl
import com.galtetia.myresource.common.data.ApptentiveEventTrackerImpl
import com.galtetia.myresource.common.data.Auth0TokensStore
import com.galtetia.myresource.common.data.BillPayServiceImpl
import com.galtetia.myresource.common.data.CacheManagerImpl
import com.galtetia.myresource.common.data.ConfigurationStoreImpl
import com.galtetia.myresource.common.data.ConfirmEmailServiceImpl
import com.galtetia.myresource.common.data.ContainersStoreImpl
import com.galtetia.myresource.common.data.CreditLimitStoreImpl
import com.galtetia.myresource.common.data.Dispatchers
import com.galtetia.myresource.common.data.DispatchersImpl
import com.galtetia.myresource.common.data.EmailStoreImpl
import com.galtetia.myresource.common.data.NotificationsStoreImpl
import com.galtetia.myresource.common.data.ObligationsStoreImpl
import com.galtetia.myresource.common.data.PasswordStoreImpl
import com.galtetia.myresource.common.data.PaymentMethodsStoreImpl
import com.galtetia.myresource.common.data.PaymentRuleStoreImpl
import com.galtetia.myresource.common.data.PaymentsStoreImpl
import com.galtetia.myresource.common.data.RememberMeStoreImpl
import com.galtetia.myresource.common.data.DordeNexStoreImpl
import com.galtetia.myresource.common.data.ServiceLocationsStoreImpl
import com.galtetia.myresource.common.data.ServiceRequestStoreImpl
import com.galtetia.myresource.common.data.ServiceStatusStoreImpl
import com.galtetia.myresource.common.data.SitesStoreImpl
import com.galtetia.myresource.common.data.UserStoreImpl
import com.galtetia.myresource.common.data.api.apigee.ApigeeApiClient
import com.galtetia.myresource.common.data.api.apigee.ApigeeApiClientImpl
import com.galtetia.myresource.common.data.api.auth0.Auth0ApiClient
import com.galtetia.myresource.common.data.api.auth0.Auth0ApiClientImpl
import com.galtetia.myresource.common.data.api.mr.AuthClient
import com.galtetia.myresource.common.data.api.mr.AuthClientImpl
import com.galtetia.myresource.common.data.api.mr.MrApiClient
import com.galtetia.myresource.common.data.api.mr.MrApiClientImpl
import com.galtetia.myresource.common.domain.AccountStore
import com.galtetia.myresource.common.domain.Analytics
import com.galtetia.myresource.common.domain.AppUrls
import com.galtetia.myresource.common.domain.ApptentiveEventTracker
import com.galtetia.myresource.common.domain.BillPayService
import com.galtetia.myresource.common.domain.CacheManager
import com.galtetia.myresource.common.domain.ConfigurationStore
import com.galtetia.myresource.common.domain.ConfirmEmailService
import com.galtetia.myresource.common.domain.ContainersStore
import com.galtetia.myresource.common.domain.CreditLimitStore
import com.galtetia.myresource.common.domain.EmailStore
import com.galtetia.myresource.common.domain.NotificationsStore
import com.galtetia.myresource.common.domain.ObligationsStore
import com.galtetia.myresource.common.domain.PasswordStore
import com.galtetia.myresource.common.domain.PaymentMethodsStore
import com.galtetia.myresource.common.domain.PaymentRuleStore
import com.galtetia.myresource.common.domain.PaymentsStore
import com.galtetia.myresource.common.domain.RememberMeStore
import com.galtetia.myresource.common.domain.DordeNexStore
import com.galtetia.myresource.common.domain.ServiceLocationsStore
import com.galtetia.myresource.common.domain.ServiceRequestStore
import com.galtetia.myresource.common.domain.ServiceStatusStore
import com.galtetia.myresource.common.domain.SitesStore
import com.galtetia.myresource.common.domain.TokensStore
import com.galtetia.myresource.common.domain.UserStore

/**
 * To swap an implementation, change only the parameter type of the matching method. The return
 * type is the type other code refers to and should stay the same.
 */
interface CommonImplModule {
    /**
     * Unlike most pairings here, both Dispatchers and its implementation are imported from the
     * data package rather than the domain package.
     */
    fun bindDispatchers(dispatchers: DispatchersImpl): Dispatchers

    /**
     * The four API client pairings that follow return types from the data.api subpackages (apigee,
     * mr, auth0), not from domain, so these abstractions sit inside the data layer.
     */
    fun bindApigeeApiClient(apigeeApiClient: ApigeeApiClientImpl): ApigeeApiClient

    fun bindMrApiClient(mrApiClient: MrApiClientImpl): MrApiClient

    fun bindAuth0ApiClient(auth0ApiClient: Auth0ApiClientImpl): Auth0ApiClient

    /**
     * AuthClient lives in the same mr package as MrApiClient, apart from the Auth0 client declared
     * just above.
     */
    fun bindAuthClient(authClient: AuthClientImpl): AuthClient

    /**
     * From here to the end, every return type is imported from the domain package.
     */
    fun bindCacheManager(cacheManager: CacheManagerImpl): CacheManager

    fun bindApptentiveEventTracker(apptentiveEventTracker: ApptentiveEventTrackerImpl): ApptentiveEventTracker

    fun bindAnalytics(analytics: AnalyticsImpl): Analytics

    /**
     * This is the only parameter whose class name lacks the Impl suffix. TokensStore is served by
     * Auth0TokensStore, so a search for TokensStoreImpl finds nothing.
     */
    fun bindTokensStore(tokensStore: Auth0TokensStore): TokensStore

    fun bindAccountStore(accountStore: AccountStoreImpl): AccountStore

    fun bindAppUrls(appUrls: AppUrlsImpl): AppUrls

    fun bindSitesStore(sitesStore: SitesStoreImpl): SitesStore

    fun bindPaymentsStore(paymentsStore: PaymentsStoreImpl): PaymentsStore

    fun bindPaymentRuleStore(paymentRuleStore: PaymentRuleStoreImpl): PaymentRuleStore

    fun bindConfigurationStore(configurationStore: ConfigurationStoreImpl): ConfigurationStore

    fun bindPasswordStore(passwordStore: PasswordStoreImpl): PasswordStore

    fun bindEmailStore(emailStore: EmailStoreImpl): EmailStore

    fun bindServiceRequestStore(serviceRequestStore: ServiceRequestStoreImpl): ServiceRequestStore

    fun bindContainersStore(containersStore: ContainersStoreImpl): ContainersStore

    fun bindRememberMeStore(rememberMeStore: RememberMeStoreImpl): RememberMeStore

    /**
     * Two pairings return a service rather than a store: ConfirmEmailService here and
     * BillPayService below.
     */
    fun bindConfirmEmailService(confirmEmailService: ConfirmEmailServiceImpl): ConfirmEmailService

    fun bindUserStore(userStore: UserStoreImpl): UserStore

    fun bindPaymentMethodsStore(paymentMethodsStore: PaymentMethodsStoreImpl): PaymentMethodsStore

    fun bindObligationsStore(obligationsStore: ObligationsStoreImpl): ObligationsStore

    fun bindBillPayService(billPayService: BillPayServiceImpl): BillPayService

    fun bindCreditLimitStore(creditLimitStore: CreditLimitStoreImpl): CreditLimitStore

    fun bindDordeNexStore(dordeNexStore: DordeNexStoreImpl): DordeNexStore

    fun bindServiceStatusStore(serviceStatusStore: ServiceStatusStoreImpl): ServiceStatusStore

    fun bindServiceLocationsStore(serviceLocationsStore: ServiceLocationsStoreImpl): ServiceLocationsStore

    /**
     * This is the last pairing. A new abstraction is added by declaring one more method of the
     * same shape, along with imports for its two types.
     */
    fun bindNotificationsStore(notificationsStore: NotificationsStoreImpl): NotificationsStore
}
