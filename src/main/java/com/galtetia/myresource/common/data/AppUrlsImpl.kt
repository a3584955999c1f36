/*
 * Builds AppUrl results for a fixed set of screens by looking up a string key in the
 * configuration's external navigation URL map. Public methods pick a key and, where needed, a
 * formatter that fills in site or container ids. Methods that need a signed-in context also load
 * tokens and the current account and pass them with the URL to prepareAppUrl. Store reads run on
 * dispatchers.io, and a failed read comes back as Result.Error rather than as an exception.
 */
package com.galtetia.myresource.common.data

import com.galtetia.myresource.common.domain.Account
import com.galtetia.myresource.common.domain.AccountStore
import com.galtetia.myresource.common.domain.AppUrl
import com.galtetia.myresource.common.domain.AppUrls
import com.galtetia.myresource.common.domain.Configuration
import com.galtetia.myresource.common.domain.ConfigurationStore
import com.galtetia.myresource.common.domain.Result
import com.galtetia.myresource.common.domain.Tokens
import com.galtetia.myresource.common.domain.TokensStore
import com.galtetia.myresource.common.domain.externalNavigationModule
import com.galtetia.myresource.common.ui.prepareAppUrl

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.rx2.await

class AppUrlsImpl(
    private val configurationStore: ConfigurationStore,
    private val tokensStore: TokensStore,
    private val accountStore: AccountStore,
    private val dispatchers: Dispatchers
) : AppUrls {

    /**
     * Loads only the configuration, so the URL is returned as stored, with no tokens or account
     * applied. A key missing from the urls map makes checkNotNull throw IllegalStateException
     * instead of returning Result.Error.
     */
    private suspend fun appUrl(urlKey: String): Result<AppUrl> {
        // get configuration
        val configResult: Result<Configuration> = coroutineScope {
            val configDeferred = async(dispatchers.io) { configurationStore.get().await() }
            configDeferred.await()
        }
        val configuration = when (configResult) {
            is Result.Error -> return Result.Error(configResult.throwable)
            is Result.Success -> configResult.data
        }

        val navModule = configuration.externalNavigationModule
        val url = navModule.urls[urlKey]
        checkNotNull(url) { "url key $urlKey not valid" }

        return Result.Success(AppUrl(url))
    }

    private suspend fun authorizedAppUrl(urlKey: String, format: ((String) -> String)? = null): Result<AppUrl> {
        // tokens, account and configuration are all loaded before any result is checked
        // get tokens
        val tokensDeferred = coroutineScope {
            async(dispatchers.io) { tokensStore.get().await() }
        }

        // get user
        val accountDeferred = coroutineScope {
            async(dispatchers.io) { accountStore.getCurrent().await() }
        }

        // get configuration
        val configDeferred = coroutineScope {
            async(dispatchers.io) { configurationStore.get().await() }
        }

        // Results are checked in the order tokens, account, configuration; the first Error found
        // is returned and any later ones are ignored.
        val tokensResult: Result<Tokens> = tokensDeferred.await()
        val tokens = when (tokensResult) {
            is Result.Error -> return Result.Error(tokensResult.throwable)
            is Result.Success -> tokensResult.data
        }

        val accountResult: Result<Account?> = accountDeferred.await()
        // On success the account may still be null; it is passed to prepareAppUrl as it is.
        val account = when (accountResult) {
            is Result.Error -> return Result.Error(accountResult.throwable)
            is Result.Success -> accountResult.data
        }

        val configResult: Result<Configuration> = configDeferred.await()
        val configuration = when (configResult) {
            is Result.Error -> return Result.Error(configResult.throwable)
            is Result.Success -> configResult.data
        }

        val navModule = configuration.externalNavigationModule
        val url = navModule.urls[urlKey]
        checkNotNull(url) { "url key $urlKey not valid" }

        // When given, format applies String.format with the caller's ids: a stored value "a/%s/b"
        // with siteId "42" becomes "a/42/b" before tokens and account are applied.
        val processedUrl = if (format != null) format(url) else url

        val appUrl = prepareAppUrl(
            url = processedUrl,
            tokens = tokens,
            account = account
        )

        return Result.Success(AppUrl(appUrl))
    }

    override suspend fun contactUsPropertyIssue(
        siteId: String
    ): Result<AppUrl> {
        return authorizedAppUrl(
            urlKey = "contact-us-property-issue",
            format = { string -> String.format(string, siteId) }
        )
    }

    override suspend fun contactUsRelocateContainer(
        siteId: String,
        containerId: String
    ): Result<AppUrl> {
        // String.format ignores extra arguments, but a stored URL with more placeholders than the
        // ids supplied throws MissingFormatArgumentException, which is not turned into
        // Result.Error.
        return authorizedAppUrl(
            urlKey = "contact-us-relocate-container",
            format = { string -> String.format(string, siteId, containerId) }
        )
    }

    override suspend fun contactUsSiteAccess(
        siteId: String,
        containerId: String
    ): Result<AppUrl> {
        return authorizedAppUrl(
            urlKey = "contact-us-site-access",
            format = { string -> String.format(string, siteId, containerId) }
        )
    }

    /**
     * holidaySchedule, privacyPolicy and termsOfService take the path without tokens or account;
     * note that termsOfService reads the "terms-of-use" key.
     */
    override suspend fun holidaySchedule(): Result<AppUrl> {
        return appUrl(urlKey = "holiday-schedule")
    }

    override suspend fun preferences(): Result<AppUrl> {
        return authorizedAppUrl(urlKey = "preferences")
    }

    override suspend fun privacyPolicy(): Result<AppUrl> {
        return appUrl(urlKey = "privacy-policy")
    }

    override suspend fun seasonalStopStart(
        siteId: String,
        containerId: String
    ): Result<AppUrl> {
        return authorizedAppUrl(
            urlKey = "seasonal-stop-start",
            format = { string -> String.format(string, siteId, containerId) }
        )
    }

    /**
     * The key read here is "services", not a name matching the method.
     */
    override suspend fun serviceHistory(): Result<AppUrl> {
        return authorizedAppUrl(urlKey = "services")
    }

    override suspend fun serviceLocations(): Result<AppUrl> {
        return authorizedAppUrl(urlKey = "service-locations")
    }

    override suspend fun termsOfService(): Result<AppUrl> {
        return appUrl(urlKey = "terms-of-use")
    }
}
