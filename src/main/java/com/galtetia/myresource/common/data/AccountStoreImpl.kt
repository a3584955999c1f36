/*
 * Tracks the selected account and loads accounts either from local DAO tables or from the account
 * API, writing API results back into those tables. A read goes from getCurrent through
 * getDefaultAccount or getLocalAccount to getRefreshedAccount, getAccountFromApi and cacheAccount.
 * The local path falls back to the API whenever the cache manager reports expiry or a required row
 * is missing. Removing an account or changing the default calls a remote API with the ID token,
 * then forces a token and user refresh. The current account id is the only mutable state, and a
 * lock guards it.
 */
package com.galtetia.myresource.common.data

import com.galtetia.myresource.common.data.db.AccountAddressEntity
import com.galtetia.myresource.common.domain.Address
import com.galtetia.myresource.common.data.api.auth0.Auth0ApiClient
import com.galtetia.myresource.common.data.api.auth0.bearer
import com.galtetia.myresource.common.data.api.mr.MrApiClient
import com.galtetia.myresource.common.data.api.mr.model.nextInvoiceDateFormatter
import com.galtetia.myresource.common.data.api.mr.model.request.RemoveAccountRequestBody
import com.galtetia.myresource.common.data.api.mr.model.toDomainAccount
import com.galtetia.myresource.common.data.db.AccountAddressEntityDao
import com.galtetia.myresource.common.data.db.AccountDetailsEntity
import com.galtetia.myresource.common.data.db.AccountDetailsEntityDao
import com.galtetia.myresource.common.data.db.AccountEntityDao
import com.galtetia.myresource.common.data.db.AccountPermissionsEntity
import com.galtetia.myresource.common.data.db.AccountPermissionsEntityDao
import com.galtetia.myresource.common.domain.Account
import com.galtetia.myresource.common.domain.AccountId
import com.galtetia.myresource.common.domain.AccountStore
import com.galtetia.myresource.common.domain.CacheManager
import com.galtetia.myresource.common.domain.InfoproAccountId
import com.galtetia.myresource.common.domain.OdsAccountId
import com.galtetia.myresource.common.domain.Result
import com.galtetia.myresource.common.domain.Tokens
import com.galtetia.myresource.common.domain.TokensStore
import com.galtetia.myresource.common.domain.User
import com.galtetia.myresource.common.domain.UserStore
import com.galtetia.myresource.common.domain.WebProfile
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.ofType
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxSingle
import kotlinx.coroutines.Dispatchers
import retrofit2.Response
import com.galtetia.myresource.common.domain.RiskCode
import java.math.BigDecimal
import org.threeten.bp.LocalDate

/**
 * Maps a stored address row back to the domain Address, taking the country from countryCode and
 * the zip code from postalCode.
 */
private fun AccountAddressEntity.toAddress() = Address(
        line1 = line1,
        line2 = line2,
        line3 = line3,
        city = city,
        county = county,
        country = countryCode,
        state = state,
        zipCode = postalCode
)

class AccountStoreImpl(
    private val tokensStore: TokensStore,
    private val userStore: UserStore,
    private val cacheManager: CacheManager,
    private val mrApiClient: MrApiClient,
    private val auth0ApiClient: Auth0ApiClient,
    private val accountEntityDao: AccountEntityDao,
    private val accountDetailsEntityDao: AccountDetailsEntityDao,
    private val accountAddressEntityDao: AccountAddressEntityDao,
    private val accountPermissionsEntityDao: AccountPermissionsEntityDao,
) : AccountStore {

    // Guards currentAccountId, which setCurrent and clear write and getCurrent reads on whatever
    // thread subscribes.
    private val lock = Any()
    private var currentAccountId: String? = null

    // Wrapped in a lambda so that getCurrent reads the id when its Single runs, not when
    // getCurrent is called.
    private val getCurrentAccountIdAction: () -> AccountId? = {
        getCurrentAccountId()?.let { AccountId(it) }
    }

    // Any response outside Retrofit's 2xx success range becomes a Result.Error with no throwable,
    // and the body is never read.
    private val removeAccountResponseToResult: (Response<Unit>) -> Result<Unit> = {
        if (it.isSuccessful) {
            Result.Success(Unit)
        } else {
            Result.Error()
        }
    }

    private fun setCurrentAccountId(value: String?) {
        synchronized(lock) {
            currentAccountId = value
        }
    }

    private fun getCurrentAccountId() = synchronized(lock) { currentAccountId }

    // Writes a fetched account into the details, address and permissions tables. A Result.Error
    // writes nothing and completes at once, and the row read through accountEntityDao is not
    // written here.
    private fun cacheAccount(accountResult: Result<Account>) =
        if (accountResult is Result.Error) {
            Completable.complete()
        } else {
            accountResult as Result.Success
            rxCompletable {
                val account = accountResult.data
                // When the account has no id, all rows are keyed by an empty string.
                val accountDetailsEntity = AccountDetailsEntity(
                    accountId = account.id?.value ?: "",
                    account.odsAccountId?.value,
                    account.riskCode?.value,
                    account.careOf,
                    account.phoneNumber,
                    account.paperless,
                    account.summaryRouting,
                    account.serviceInterrupted,
                )
                accountDetailsEntityDao.update(accountDetailsEntity)
                // The address row is written only when the account has an address, and a missing
                // state or zip code is stored as an empty string.
                account.address?.let { address ->
                    val accountAddressEntity = AccountAddressEntity(
                        accountId = account.id?.value ?: "",
                        address.line1,
                        address.line2,
                        address.line3,
                        address.city,
                        address.country,
                        address.county,
                        address.state ?: "",
                        address.zipCode ?: ""
                    )
                    accountAddressEntityDao.update(accountAddressEntity)
                }
                val accountPermissionsEntity = AccountPermissionsEntity(
                    account.id?.value ?: "",
                    account.inactive,
                    account.suspended,
                    account.cola,
                    account.linkAccount,
                    account.customerServiceUrl,
                    account.servicesUrl
                )

                accountPermissionsEntityDao.update(accountPermissionsEntity)
            }
        }

    // fromAction defers the write until subscription, so calling setCurrent without subscribing
    // leaves the current id unchanged.
    override fun setCurrent(accountId: AccountId): Completable {
        return Completable.fromAction {
            setCurrentAccountId(accountId.value)
        }
    }

    // Picks the source from the stored id. No id loads the user's default account, an id with
    // refresh false goes through the local tables, and an id with refresh true goes straight to
    // the API. For the default account, refresh only takes effect if the local read falls back to
    // the API. Any thrown error is logged and returned as Result.Error(e).
    override fun getCurrent(refresh: Boolean): Single<Result<Account>> {
        return Single
            .just(getCurrentAccountIdAction)
            .flatMap {
                val accountId = it()
                if (accountId == null) {
                    getDefaultAccount(refresh)
                } else if (!refresh) {
                    getLocalAccount(accountId, refresh)
                } else {
                    getRefreshedAccount(accountId, refresh)
                }
            }
            .onErrorReturn { e ->
                timber.log.Timber.e(e)
                Result.Error(e)
            }
    }

    // Clears only the table behind accountEntityDao. The current id is reset after the clear
    // succeeds, so a failed clear leaves it set.
    override fun clear(): Completable {
        return rxCompletable {
            accountEntityDao.clear()
        }
            .doOnComplete { setCurrentAccountId(null) }
    }

    // A token failure is passed on with its throwable; otherwise the ID token authorizes the
    // removal call.
    override fun remove(accountId: AccountId): Single<Result<Unit>> {
        return tokensStore
            .get()
            .flatMap { tokensResult ->
                if (tokensResult is Result.Error) {
                    Single.just(Result.Error(tokensResult.throwable))
                } else {
                    val tokens = (tokensResult as Result.Success).data
                    removeAccountFromApi(accountId, tokens.idToken.jwt)
                }
            }
    }

    // Searches the user's partial accounts for one whose loaded ods account id equals the
    // argument. Each candidate is loaded through getLocalAccount, so an uncached or expired
    // candidate triggers API calls.
    override fun findByOdsAccountId(odsAccountId: OdsAccountId): Single<Result<Account>> {
        return userStore
            .get()
            .flatMap { result ->
                when (result) {
                    is Result.Error -> {
                        Single.just(Result.Error(result.throwable))
                    }
                    is Result.Success -> {
                        // Because of flatMap, the first match to emit wins, which need not follow
                        // the map's order. Loads returning Result.Error are dropped by ofType. If
                        // nothing matches, including when the map is empty, firstOrError's
                        // NoSuchElementException is logged and returned as Result.Error.
                        Observable.just(result.data.partialAccounts.values.toList())
                            .flatMapIterable { it }
                            .flatMap { account ->
                                getLocalAccount(account.id, false)
                                    .toObservable()
                            }
                            .ofType<Result.Success<Account>>()
                            .filter { it.data.odsAccountId == odsAccountId }
                            .ofType<Result<Account>>()
                            .firstOrError()
                            .onErrorReturn {
                                timber.log.Timber.e(it)
                                Result.Error(it)
                            }
                    }
                }
            }
    }

    // Needs both tokens and user: the Auth0 call uses the user's partial account and the token's
    // decoded user id, and success is followed by a forced token and user refresh. The inner
    // onErrorReturn catches errors after the token fetch and drops their throwable. An error
    // thrown by tokensStore.get itself is not caught here.
    override fun setDefault(accountId: AccountId): Single<Result<Unit>> {
        return tokensStore
            .get()
            .flatMap { tokensResult ->
                if (tokensResult is Result.Error) {
                    Single.just(Result.Error(tokensResult.throwable))
                } else {
                    val tokens = (tokensResult as Result.Success).data
                    userStore
                        .get()
                        .flatMap {
                            if (it is Result.Error) {
                                Single.just(Result.Error(it.throwable))
                            } else {
                                val user = (it as Result.Success).data
                                setDefaultAccountFromApi(user, accountId, tokens)
                                    .flatMap { setDefaultAccountResult ->
                                        if (setDefaultAccountResult is Result.Error) {
                                            Single.just(setDefaultAccountResult)
                                        } else {
                                            refreshTokensAndUser()
                                        }
                                    }
                            }
                        }
                        .onErrorReturn {
                            Result.Error()
                        }
                }
            }
    }

    // Returns Result.Error() with no throwable when the user has no default partial account;
    // otherwise the default is loaded through the local path.
    private fun getDefaultAccount(refresh: Boolean) =
        userStore
            .get()
            .flatMap {
                if (it is Result.Error) {
                    Single.just(Result.Error(it.throwable))
                } else {
                    val user = (it as Result.Success).data
                    var account: Single<Result<Account>>? = null
                    user.defaultPartialAccount?.let { defaultAccount ->
                        account = getLocalAccount(
                            accountId = defaultAccount.id,
                            refresh = refresh
                        )
                    }
                    account ?: Single.just(Result.Error())
                }
            }

    // Falls back to the API when the cache has expired or the stored account is incomplete.
    private fun getLocalAccount(accountId: AccountId, refresh: Boolean): Single<Result<Account>> {
        // Runs on the IO dispatcher because it queries the DAOs and may block with blockingGet on
        // a network fallback. Anything thrown inside fails this Single.
        return rxSingle(Dispatchers.IO) {
            if (cacheManager.expired()) {
                getRefreshedAccount(accountId, refresh).blockingGet()
            } else {
                val entity = accountEntityDao.findById(accountId.value)
                if (entity == null) {
                    getRefreshedAccount(accountId, refresh).blockingGet()
                } else {
                    val accountDetailsEntity = accountDetailsEntityDao.findById(accountId.value)
                    if (accountDetailsEntity == null) {
                        getRefreshedAccount(accountId, refresh).blockingGet()
                    } else {
                        // The address and permissions rows are optional. Without them the address
                        // is null, every permission flag reads false and both URLs are null.
                        val accountAddressEntity = accountAddressEntityDao.findById(accountId.value)
                        val accountPermissionsEntity =
                            accountPermissionsEntityDao.findById(accountId.value)
                        // Example: webProfile AS1 with a permissions row whose cola is false gives
                        // true. A cola of true, an AS3 profile or no permissions row gives false.
                        val is3Party =
                            entity.webProfile != WebProfile.AS3 && accountPermissionsEntity != null && !accountPermissionsEntity.cola
                        Result.Success(
                            data = Account(
                                AccountId(accountDetailsEntity.accountId),
                                entity.infoproAccountId?.let {
                                    InfoproAccountId(it)
                                },
                                accountDetailsEntity.odsAccountId?.let {
                                    OdsAccountId(it)
                                },
                                accountDetailsEntity.riskCode?.let {
                                    RiskCode(it)
                                },
                                entity.name,
                                accountDetailsEntity.careOf,
                                entity.category,
                                accountAddressEntity?.let {
                                    it.toAddress()
                                },
                                accountDetailsEntity.phoneNumber,
                                entity.balanceDue?.let { BigDecimal(it) },
                                entity.nextInvoiceDate?.let {
                                    // A stored date that nextInvoiceDateFormatter cannot parse
                                    // throws here and fails the Single.
                                    LocalDate.parse(
                                        it,
                                        nextInvoiceDateFormatter
                                    )
                                },
                                accountDetailsEntity.isPaperless == true,
                                accountPermissionsEntity?.inactive == true,
                                accountPermissionsEntity?.suspended == true,
                                accountDetailsEntity.hasSummaryRouting == true,
                                accountDetailsEntity.isServiceInterrupted == true,
                                accountPermissionsEntity?.cola == true,
                                is3Party,
                                is3Party,
                                true,
                                entity.webProfile == WebProfile.AS1,
                                accountPermissionsEntity?.linkAccount == true,
                                accountPermissionsEntity?.customerServiceUrl,
                                accountPermissionsEntity?.servicesUrl,
                                entity.webProfile
                            )
                        )
                    }
                }
            }
        }
    }

    // Fetches tokens first. A token failure becomes a Result.Error carrying its throwable, and no
    // API call is made.
    private fun getRefreshedAccount(id: AccountId, refresh: Boolean) =
        tokensStore
            .get()
            .flatMap {
                if (it is Result.Error) {
                    Single.just(Result.Error(it.throwable))
                } else {
                    val tokens = (it as Result.Success).data
                    getAccountFromApi(id, tokens.idToken.jwt, refresh)
                }
            }

    private fun getAccountFromApi(
        accountId: AccountId,
        idToken: String,
        refresh: Boolean
    ): Single<Result<Account>> {
        val bearerToken = bearer(idToken)
        return Single
            .zip(
                mrApiClient.getAccount(bearerToken, accountId.value, if (refresh) "true" else "false"),
                mrApiClient.getAccountDetails(bearerToken, accountId.value),
                { accountResponse, accountDetailsResponse ->
                    accountResponse
                        .body()
                        ?.data
                        ?.let { account ->
                            val accountDetails = accountDetailsResponse.body()?.data
                            val refreshedAccount = account.toDomainAccount(accountDetails)
                            // The fetched account is returned only after caching finishes, and a
                            // failed cache write turns the result into Result.Error(it).
                            cacheAccount(Result.Success(refreshedAccount))
                                .toSingleDefault(Result.Success(refreshedAccount) as Result<Account>)
                                .onErrorReturn {
                                    Result.Error(it)
                                }
                        } ?: Single.just(Result.Error())
                },
            )
            .flatMap { it }
            .onErrorReturn {
                // Network or conversion errors from either request become Result.Error(it).
                Result.Error(it)
            }
    }

    // Forces a fresh token fetch and then a fresh user fetch. Their Result values are not
    // inspected, so Success comes back even if either holds Result.Error; only a thrown error
    // fails the Single.
    private fun refreshTokensAndUser(): Single<Result<Unit>> =
        tokensStore
            .get(true)
            .flatMap {
                userStore.get(true)
            }
            .map {
                Result.Success(Unit)
            }

    // Sends the account id both as a parameter and in the body. A failed response skips the
    // refresh, and any thrown error becomes Result.Error(it).
    private fun removeAccountFromApi(accountId: AccountId, idToken: String) =
        mrApiClient
            .removeAccount(
                bearerJwt = bearer(idToken),
                accountId = accountId.value,
                body = RemoveAccountRequestBody(id = accountId.value)
            )
            .map(removeAccountResponseToResult)
            .flatMap { removeAccountResult ->
                if (removeAccountResult is Result.Error) {
                    Single.just(removeAccountResult)
                } else {
                    refreshTokensAndUser()
                }
            }
            .onErrorReturn {
                Result.Error(it)
            }

    // Translates the account id to its cdhAccountId through the user's partial accounts and sends
    // it as Auth0 user metadata for the decoded user_id. If the account is absent, has no
    // cdhAccountId, or the token has no decoded user_id, Result.Error() is returned without a
    // request.
    private fun setDefaultAccountFromApi(user: User, accountId: AccountId, tokens: Tokens) : Single<Result<Unit>> {
        val partialAccount = user.partialAccounts[accountId]
        val cdhAccountId = partialAccount?.cdhAccountId
        val auth0UserId = tokens.idToken.decoded?.user_id
        return if (partialAccount == null || cdhAccountId == null || auth0UserId == null) {
            Single.just(Result.Error())
        } else {
            Single.just(cdhAccountId)
                .flatMap { cdhAccount ->
                    auth0ApiClient.setDefaultAccount(
                        bearerJwt = bearer(tokens.idToken.jwt),
                        userId = auth0UserId,
                        defaultAccount = Auth0ApiClient.AccountUserMetadata(Auth0ApiClient.DefaultAccount(cdhAccount.value))
                    )
                }
                .map { response ->
                    if (response.isSuccessful) {
                        // Only a 2xx response counts as success. Thrown network errors are left to
                        // the caller's onErrorReturn.
                        Result.Success(Unit)
                    } else {
                        Result.Error()
                    }
                }
        }
    }
}
