/*
 * Keeps the user's payment methods and default payment method. It reads them from remote services
 * and caches results in memory and in a database table. get and upsert first resolve the current
 * user and account. Non-owners, and accounts without payment access, only see an in-memory list
 * built from local upserts. Everyone else reads the database while CacheManager says it is fresh,
 * falls back to RemoteStore, and has successful remote lists written back. Remote upserts and
 * removals clear the local caches so the next read refetches. getSorted zips the list with the
 * default and autopay ids and puts the default first.
 */
package com.galtetia.myresource.common.data

import com.galtetia.myresource.common.data.db.PaymentMethodEntity
import com.galtetia.myresource.common.domain.PaymentMethod
import com.galtetia.myresource.common.domain.PaymentMethodId
import com.galtetia.myresource.common.domain.PaymentMethodsStore
import org.threeten.bp.YearMonth
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Maybes
import io.reactivex.rxkotlin.ofType
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxSingle
import retrofit2.Response
import com.galtetia.myresource.common.data.api.apigee.ApigeeApiClient
import com.galtetia.myresource.common.data.api.apigee.model.BankInfo
import com.galtetia.myresource.common.data.api.apigee.model.BillingInfo
import com.galtetia.myresource.common.data.api.apigee.model.CardInfo
import com.galtetia.myresource.common.data.api.apigee.model.PaymentMethodInfo
import com.galtetia.myresource.common.data.api.apigee.model.PaymentMethodRequestBody
import com.galtetia.myresource.common.data.api.auth0.Auth0ApiClient
import com.galtetia.myresource.common.data.api.auth0.bearer
import com.galtetia.myresource.common.data.api.mr.MrApiClient
import com.galtetia.myresource.common.data.db.PaymentMethodEntityDao
import com.galtetia.myresource.common.domain.Account
import com.galtetia.myresource.common.domain.AccountStore
import com.galtetia.myresource.common.domain.CacheManager
import com.galtetia.myresource.common.domain.PaymentMethods
import com.galtetia.myresource.common.domain.AccountId
import com.galtetia.myresource.common.domain.PaymentRule
import com.galtetia.myresource.common.domain.Result
import com.galtetia.myresource.common.domain.Tokens
import com.galtetia.myresource.common.domain.TokensStore
import com.galtetia.myresource.common.domain.User
import com.galtetia.myresource.common.domain.UserStore

/**
 * Maps a database row back to a domain method, with isCredit choosing card or bank account. A
 * missing nickname (or bank name) becomes "<type> (<last four>)": type "X" with last four "1234"
 * gives "X (1234)". accountType must name a constant of the matching enum, because valueOf throws
 * otherwise. Card rows need expiryYear and expiryMonth set.
 */
internal fun PaymentMethodEntity.toPaymentMethod(): PaymentMethod = if (!isCredit)
    PaymentMethod.Remote.BankAccount(
        PaymentMethodId(id),
        accountHolderName,
        accountNickName ?: "$accountType ($accountNumberLastFour)",
        accountNumberLastFour,
        PaymentMethodsStore.BankAccountType.valueOf(accountType),
        bankName ?: "$accountType ($accountNumberLastFour)"
    )
else PaymentMethod.Remote.CreditCard(
    id = PaymentMethodId(id),
    name = accountHolderName,
    nickName = accountNickName ?: "$accountType ($accountNumberLastFour)",
    lastFourOfNumber = accountNumberLastFour,
    type = PaymentMethodsStore.CreditCardType.valueOf(accountType),
    expires = YearMonth.of(expiryYear!!, expiryMonth!!)
)

/**
 * Inverse of toPaymentMethod. Bank accounts store bankName, null expiry fields and isCredit false.
 * Cards store expiry month and year, a null bank name and isCredit true. The enum name is stored
 * so valueOf can recover it on read.
 */
internal fun PaymentMethod.Remote.toPaymentMethodEntity(): PaymentMethodEntity = when (this) {
    is PaymentMethod.Remote.BankAccount -> PaymentMethodEntity(
        id.value,
        name,
        nickName,
        lastFourOfNumber,
        type.name,
        bankName,
        null,
        null,
        false
    )
    is PaymentMethod.Remote.CreditCard -> PaymentMethodEntity(
        id.value,
        name,
        nickName,
        lastFourOfNumber,
        type.name,
        null,
        expires.monthValue,
        expires.year,
        true
    )
}

/**
 * get and upsert resolve the user and the current account before touching either store, because
 * nonOwner and payment decide whether remote data is used at all.
 */
class PaymentMethodsStoreImpl constructor(
    private val tokensStore: TokensStore,
    private val userStore: UserStore,
    private val accountStore: AccountStore,
    private val localPaymentMethodsStore: LocalStore,
    private val remotePaymentMethodsStore: RemoteStore
) : PaymentMethodsStore {
    /**
     * Holds an in-memory list and default id next to a database table. The memory list serves
     * users who may not see remote data; the table serves the rest, subject to CacheManager
     * expiry.
     */
    class LocalStore(
        private val cacheManager: CacheManager,
        internal val paymentMethodEntityDao: PaymentMethodEntityDao
    ) {
        /**
         * Set by cache and upsert, reset to null by clear; null makes get emit nothing.
         */
        private var paymentMethodsList: List<PaymentMethod>? = null
        /**
         * Kept only in memory; set by cacheDefault and reset by clear and upsert.
         */
        private var defaultPaymentMethodId: PaymentMethodId? = null

        /**
         * Every entry must be PaymentMethod.Remote, since the cast throws for Local entries. The
         * memory copy is replaced only after the database update returns.
         */
        fun cache(paymentMethods: List<PaymentMethod>): Completable = rxCompletable {
            paymentMethodEntityDao.update(paymentMethods.map { (it as PaymentMethod.Remote).toPaymentMethodEntity() }.toTypedArray())
            paymentMethodsList = paymentMethods
        }

        fun clear(): Completable = rxCompletable {
            paymentMethodsList = null
            defaultPaymentMethodId = null
            paymentMethodEntityDao.clear()
        }

        // Owners with payment access read the database cache unless it has expired;
        // everyone else only gets the in-memory list.
        fun get(
            user: User,
            account: Account
        ): Observable<Result<List<PaymentMethod>>> = if (user.nonOwner || !account.payment) {
            // An unset list gives an empty Observable, so getCachedPaymentMethods moves on to the
            // remote store.
            paymentMethodsList?.let {
                Observable.just<Result<List<PaymentMethod>>>(
                    Result.Success(
                        data = it
                    )
                )
            } ?: Observable.empty()
        } else {
            // When the cache has not expired, whatever the database holds wins and no remote fetch
            // happens; an empty table, like an expired cache, yields nothing, so the
            // caller falls back to the remote store.
            rxSingle { cacheManager.expired() }
                .toObservable()
                .flatMap { expired ->
                    if (!expired) {
                        rxSingle { paymentMethodEntityDao.findAll() }
                            .toObservable()
                            .filter { it.isNotEmpty() }
                            .flatMap { entities ->
                                Observable.just<Result<List<PaymentMethod>>>(
                                    Result.Success(entities.map { it.toPaymentMethod() })
                                )
                            }
                    } else {
                        Observable.empty()
                    }
                }
        }

        // Completes only when no default is cached.
        fun getDefault(): Observable<Result<PaymentMethodId?>> = Observable.create { emitter ->
            defaultPaymentMethodId?.let {
                // onComplete is not called after a value; callers take it with firstElement.
                emitter.onNext(Result.Success(it))
            } ?: emitter.onComplete()
        }

        /**
         * Replaces the whole in-memory list with one Local entry built from the upsert and drops
         * the cached default. The bank type string must name a BankAccountType constant.
         */
        fun upsert(upsert: PaymentMethodsStore.Upsert): Completable = Completable.fromAction {
            paymentMethodsList = listOf(
                when (upsert) {
                    is PaymentMethodsStore.Upsert.BankAccount -> PaymentMethod.Local.BankAccount(
                        upsert = upsert,
                        type = PaymentMethodsStore.BankAccountType.valueOf(upsert.bankAccountType)
                    )
                    is PaymentMethodsStore.Upsert.CreditCard -> PaymentMethod.Local.CreditCard(
                        upsert = upsert,
                        type = upsert.type
                    )
                }
            )
            defaultPaymentMethodId = null
        }

        /**
         * Synchronous setter, called by the outer store after a default is known.
         */
        fun cacheDefault(paymentMethodId: PaymentMethodId) {
            defaultPaymentMethodId = paymentMethodId
        }
    }

    /**
     * Except getAutoPayPaymentMethodId, the public methods turn a missing token success, an
     * unsuccessful HTTP response or a thrown error into Result.Error. They therefore emit a Result
     * instead of failing.
     */
    class RemoteStore(
        private val tokensStore: TokensStore,
        private val mrApiClient: MrApiClient,
        private val apigeeApiClient: ApigeeApiClient,
        private val auth0ApiClient: Auth0ApiClient
    ) {
        /**
         * A token that does not decode, or has no defaultPaymentMethodId in user_metadata, gives
         * Success(null) rather than an error.
         */
        private val idTokenToDefaultPaymentMethodId: (Result.Success<Tokens>) -> Result<PaymentMethodId?> = { result ->
            Result.Success(
                result.data.idToken.decoded?.user_metadata?.defaultPaymentMethodId
                    ?.let { PaymentMethodId(it) }
            )
        }

        /**
         * A non-success token result empties the Maybe; toSingle then errors and onErrorReturn
         * turns that into Result.Error.
         */
        private fun getDefaultPaymentMethodId(): Single<Result<PaymentMethodId?>> = tokensStore.get()
            .toMaybe()
            .ofType<Result.Success<Tokens>>()
            .map(idTokenToDefaultPaymentMethodId)
            .toSingle()
            .onErrorReturn { Result.Error(it) }

        private fun getPaymentMethodsFromApi(): Single<Result<List<PaymentMethod>>> =
            tokensStore.get()
                .toMaybe()
                .ofType<Result.Success<Tokens>>()
                .flatMap {
                    // Non-2xx responses are dropped by the filter below, so they reach callers as
                    // Result.Error through the empty-Maybe path.
                    mrApiClient.getPaymentMethods(
                        bearer(it.data.idToken.jwt),
                        refresh = "true"
                    ).toMaybe()
                }
                .filter { it.isSuccessful }
                .map(PaymentMethodsResponseToResult)
                .toSingle()
                .onErrorReturn {
                    Result.Error(it)
                }

        /**
         * Emits nothing for an unsuccessful response; the public remove turns that into
         * Result.Error.
         */
        private fun remove(
            paymentMethodId: PaymentMethodId,
            idToken: String,
        ): Maybe<Result<Unit>> = mrApiClient.removePaymentMethod(
            bearer(idToken),
            paymentMethodId.value
        )
            .filter { it.isSuccessful }
            .map<Result<Unit>> { Result.Success(Unit) }

        /**
         * The Auth0 call needs user_id from the decoded token. If decoding fails or user_id is
         * absent, Result.Error is returned without any request.
         */
        private fun setDefault(
            paymentMethodId: PaymentMethodId,
            tokens: Tokens
        ): Maybe<Result<Unit>> = tokens.idToken.decoded
            .let { decoded ->
                decoded?.user_id?.let { userId ->
                    Maybe.just(paymentMethodId)
                        .flatMap { paymentMethodId ->
                            auth0ApiClient.setDefaultPaymentMethod(
                                bearer(
                                    tokens.idToken.jwt
                                ),
                                userId,
                                Auth0ApiClient.PaymentMethodUserMetadata(
                                    Auth0ApiClient.DefaultPaymentMethod(
                                        paymentMethodId.value
                                    )
                                )
                            )
                                .toMaybe()
                        }
                        .map<Result<Unit>> {
                            Result.Success(Unit)
                        }
                }
            }
            ?: Maybe.just<Result<Unit>>(Result.Error())

        /**
         * The bank type is sent as the raw upsert string, the card type through toString. default
         * carries the caller's flag into the request.
         */
        private fun toPaymentMethodRequestBody(
            upsert: PaymentMethodsStore.Upsert,
            isDefault: Boolean
        ): PaymentMethodRequestBody = when (upsert) {
            is PaymentMethodsStore.Upsert.BankAccount -> PaymentMethodRequestBody(
                paymentMethodInfo = PaymentMethodInfo(
                    upsert.bankPaymentName,

                    upsert.bankAccountType,

                    BankInfo(
                        upsert.accountHolderName,
                        upsert.bankAccountNumber,
                        upsert.bankName,
                        routingNumber = upsert.routingNumber
                    ),
                    default = isDefault
                )
            )
            is PaymentMethodsStore.Upsert.CreditCard -> PaymentMethodRequestBody(
                paymentMethodInfo = PaymentMethodInfo(
                    upsert.paymentName,

                    upsert.type.toString(),

                    cardInfo = CardInfo(
                        BillingInfo(
                            upsert.address,
                            upsert.address2,
                            upsert.city,
                            upsert.countryCode,
                            upsert.firstName,
                            upsert.middleInitial,
                            upsert.lastName,
                            upsert.zipCode,
                            upsert.state
                        ),
                        upsert.cvv,
                        upsert.expirationMonth,
                        upsert.cardholderName,
                        upsert.cardNumber,
                        upsert.expirationYear
                    ),
                    default = isDefault
                )
            )
        }

        private fun upsert(
            paymentMethodId: PaymentMethodId?,
            upsert: PaymentMethodsStore.Upsert,
            isDefault: Boolean,
            tokens: Tokens
        ): Maybe<Result<PaymentMethodId?>> {
            val authorization = bearer(tokens.idToken.jwt)
            val paymentMethodRequestBody = toPaymentMethodRequestBody(upsert, isDefault)
            // A given id updates that method and null adds a new one; both use the same body and
            // bearer token.
            return (
                paymentMethodId?.let {
                    apigeeApiClient.updatePaymentMethod(
                        authorization,
                        it.value,
                        paymentMethodRequestBody
                    )
                }
                    ?: apigeeApiClient.addPaymentMethod(
                        authorization,
                        paymentMethodRequestBody
                    )
                )
                .filter { it.isSuccessful }
                .map<Result<PaymentMethodId?>> {
                    // The id of the stored method, which handleDefault needs for a new method.
                    Result.Success(it.body()?.id?.let { id -> PaymentMethodId(id) })
                }
        }

        /**
         * Success with the body, or Result.Error when the body is null.
         */
        private fun responseToResult(): (Response<List<PaymentMethod>>) -> Result<List<PaymentMethod>> = { response ->
            response.body()?.let { Result.Success(it) } ?: Result.Error()
        }

        /**
         * The first ofType keeps only successes and the second widens the type back to Result. An
         * Error from the API thus empties the Maybe, and toSingle plus onErrorReturn replace it
         * with a new Result.Error.
         */
        fun get(): Observable<Result<List<PaymentMethod>>> = getPaymentMethodsFromApi()
            .toMaybe()
            .ofType<Result.Success<List<PaymentMethod>>>()
            .ofType<Result<List<PaymentMethod>>>()
            .toSingle()
            .onErrorReturn { Result.Error(it) }
            .toObservable()

        fun getDefault(): Observable<Result<PaymentMethodId?>> = getDefaultPaymentMethodId().toObservable()

        /** The payment method of the account's autopay rule; null while autopay is off or the rule cannot be read. */
        fun getAutoPayPaymentMethodId(accountId: AccountId): Maybe<Result.Success<PaymentMethodId?>> =
            PaymentRuleStoreImpl.RemoteStore(tokensStore, mrApiClient, apigeeApiClient).get(accountId)
                .firstElement()
                .map { Result.Success(((it as? Result.Success<*>)?.data as? PaymentRule.Enabled)?.paymentMethodId) }

        fun remove(paymentMethodId: PaymentMethodId): Single<Result<Unit>> = tokensStore.get()
            .toMaybe()
            .ofType<Result.Success<Tokens>>()
            .flatMap { result -> remove(paymentMethodId, result.data.idToken.jwt) }
            .toSingle()
            .onErrorReturn { Result.Error(it) }

        fun setDefault(paymentMethodId: PaymentMethodId): Single<Result<Unit>> = tokensStore.get()
            .toMaybe()
            .ofType<Result.Success<Tokens>>()
            .flatMap { result -> setDefault(paymentMethodId, result.data) }
            .toSingle()
            .onErrorReturn { Result.Error(it) }

        /**
         * A missing token success errors in toSingle and ends as Result.Error in the outer
         * onErrorReturn. A filtered-out add or update response does the same through the inner
         * onErrorReturn.
         */
        fun upsert(
            paymentMethodId: PaymentMethodId?,
            upsert: PaymentMethodsStore.Upsert,
            default: Boolean
        ): Single<Result<PaymentMethodId?>> = tokensStore.get()
            .toMaybe()
            .ofType<Result.Success<Tokens>>()
            .ofType<Result<Tokens>>()
            .toSingle()
            .flatMap { result ->
                when (result) {
                    is Result.Error -> Single.just<Result<PaymentMethodId?>>(Result.Error(result.throwable))
                    is Result.Success -> {
                        upsert(paymentMethodId, upsert, default, result.data)
                            .toSingle()
                            .onErrorReturn { Result.Error(it) }
                    }
                }
            }
            .onErrorReturn { Result.Error(it) }
    }

    /**
     * Only a success with a non-null id reaches the local store; errors and null defaults leave
     * the cached default unchanged.
     */
    private val cacheDefaultPaymentMethodId: (Result<PaymentMethodId?>) -> Unit = { result ->
        when (result) {
            is Result.Error -> {
            }
            is Result.Success -> {
                result.data?.also {
                    localPaymentMethodsStore.cacheDefault(it)
                }
            }
        }
    }

    override fun clear(): Completable = localPaymentMethodsStore.clear()

    override fun getDefault(refresh: Boolean): Single<Result<PaymentMethodId?>> {
        // refresh goes straight to the remote default, which is also cached. Otherwise the local
        // value wins. An empty Maybe becomes Result.Error through toSingle.
        val defaultPaymentMethodId = if (refresh) remoteDefaultPaymentMethodId else cachedDefaultPaymentMethodId
        return defaultPaymentMethodId
            .toSingle()
            .onErrorReturn { Result.Error(it) }
    }

    /**
     * Each lookup is reduced to a Result so that an error cannot fail the zip. The zipper yields a
     * Single that flatMap subscribes, so the store read starts only once user and account are
     * known. A user error takes precedence over an account error.
     */
    override fun get(refresh: Boolean): Single<Result<List<PaymentMethod>>> = userStore.get()
        .toMaybe()
        .ofType<Result.Success<User>>()
        .ofType<Result<User>>()
        .toSingle()
        .onErrorReturn { Result.Error(it) }
        .zipWith(
            accountStore.getCurrent()
                .toMaybe()
                .ofType<Result.Success<Account>>()
                .ofType<Result<Account>>()
                .toSingle()
                .onErrorReturn { Result.Error(it) }
        ) { user, account ->
            when (user) {
                is Result.Error -> Single.just<Result<List<PaymentMethod>>>(Result.Error(user.throwable))
                is Result.Success -> {
                    when (account) {
                        is Result.Error -> Single.just<Result<List<PaymentMethod>>>(Result.Error(account.throwable))
                        is Result.Success -> {
                            get(user.data, account.data, refresh)
                        }
                    }
                }
            }
        }
        .flatMap { it }
        .onErrorReturn { Result.Error(it) }

    /**
     * Maybes.zip emits only when all three sources give a value. A failed list or default empties
     * its Maybe, and toSingle's error becomes Result.Error. The autopay source never empties
     * because of defaultIfEmpty.
     */
    override fun getSorted(refresh: Boolean): Single<Result<PaymentMethods>> = Maybes.zip(
        autoPayPaymentMethodId(),
        get(refresh)
            .toMaybe()
            .ofType<Result.Success<List<PaymentMethod>>>(),
        getDefault(refresh)
            .toMaybe()
            .ofType<Result.Success<PaymentMethodId?>>()
    ) { autoPayPaymentMethodId, paymentMethods, defaultPaymentMethodId ->
        PaymentMethods(
            paymentMethods = paymentMethods.data,
            autoPayPaymentMethodId = autoPayPaymentMethodId.data,
            defaultPaymentMethodId = defaultPaymentMethodId.data
        )
    }
        .toSingle()
        .map<Result<PaymentMethods>> { Result.Success(it.sorted()) }
        .onErrorReturn { Result.Error(it) }

    /** The autopay rule's payment method of the current account, so the list can tell which one autopay uses. */
    private fun autoPayPaymentMethodId(): Maybe<Result.Success<PaymentMethodId?>> = accountStore.getCurrent()
        .toMaybe()
        .ofType<Result.Success<Account>>()
        .flatMap { account -> account.data.id?.let { remotePaymentMethodsStore.getAutoPayPaymentMethodId(it) } ?: Maybe.empty() }
        .onErrorComplete()
        .defaultIfEmpty(Result.Success<PaymentMethodId?>(null))

    /**
     * concat asks the remote store only when the local default completes empty; a remote success
     * is cached on the way. firstElement takes the first value from whichever source supplies it.
     */
    private val cachedDefaultPaymentMethodId: Maybe<Result<PaymentMethodId?>>
        get() = Observable.concat(
            localPaymentMethodsStore.getDefault(),
            remotePaymentMethodsStore.getDefault()
                .doOnNext(cacheDefaultPaymentMethodId)
        )
            .firstElement()
            .onErrorReturn { Result.Error(it) }

    /**
     * The remote source is subscribed only when the local one completes without a value. A remote
     * result is passed on either way, and only a success is written to the caches first.
     */
    private fun getCachedPaymentMethods(
        user: User,
        account: Account
    ): Single<Result<List<PaymentMethod>>> = Observable.concat(
        localPaymentMethodsStore.get(user, account),
        remotePaymentMethodsStore.get()
            .flatMap { cachePaymentMethods(it).andThen(Observable.just(it)) }
    )
        .firstElement()
        .toSingle()
        .onErrorReturn { Result.Error(it) }

    /**
     * Skips the local default entirely; a successful fetch still updates it.
     */
    private val remoteDefaultPaymentMethodId: Maybe<Result<PaymentMethodId?>>
        get() = remotePaymentMethodsStore.getDefault()
            .firstElement()
            .doOnSuccess(cacheDefaultPaymentMethodId)

    /**
     * Errors complete at once, leaving the caches untouched.
     */
    private fun cachePaymentMethods(it: Result<List<PaymentMethod>>) =
        when (it) {
            is Result.Success -> localPaymentMethodsStore.cache(it.data)
            else -> Completable.complete()
        }

    /**
     * Always fetched remotely. The cache write finishes before the result is emitted, so a read
     * that follows sees the new list.
     */
    private val remotePaymentMethods: Single<Result<List<PaymentMethod>>>
        get() = remotePaymentMethodsStore.get()
            .firstElement()
            .toSingle()
            .flatMap {
                cachePaymentMethods(it).toSingleDefault(it)
            }
            .onErrorReturn { Result.Error(it) }

    /**
     * refresh bypasses the local caches for the list; without it local data is tried first.
     */
    private fun get(
        user: User,
        account: Account,
        refresh: Boolean
    ): Single<Result<List<PaymentMethod>>> = if (refresh) remotePaymentMethods else getCachedPaymentMethods(user, account)

    // The default payment method comes first.
    private fun comparator(defaultPaymentMethodId: PaymentMethodId?): Comparator<PaymentMethod> = compareBy<PaymentMethod>(
        { it.id != defaultPaymentMethodId },
        { it.nickName }
    )

    /**
     * Only the list is reordered; the default and autopay ids are kept.
     */
    private fun PaymentMethods.sorted(): PaymentMethods =
        copy(paymentMethods = paymentMethods.sortedWith(comparator(defaultPaymentMethodId)))

    /**
     * Runs after a successful remote upsert and is also called by UpsertResultMapper.
     */
    internal fun handleDefault(
        result: Result.Success<PaymentMethodId?>,
        paymentMethodId: PaymentMethodId?,
        isDefault: Boolean
    ): Single<Result<Unit>> {
        val handleDefault: Single<Result<Unit>> = when (isDefault) {
            true -> {
                // Prefer the id returned by the server, which is the only id a newly added method
                // has. For an update, fall back to the caller's id. With neither, return
                // Result.Error before anything is cleared.
                val id = result.data ?: paymentMethodId ?: return Single.just(Result.Error())
                setDefault(id)
                    .map { Result.Success(Unit) }
            }
            false -> Single.just(Result.Success(Unit))
        }
        // Clearing must come first: setDefault stores the new default in the local store, and a
        // clear afterwards would drop it.
        return localPaymentMethodsStore.clear()
            .andThen(handleDefault)
    }

    /**
     * The remote result, success or error, is passed on, and the local caches are cleared in both
     * cases.
     */
    override fun remove(paymentMethodId: PaymentMethodId): Single<Result<Unit>> = remotePaymentMethodsStore
        .remove(paymentMethodId = paymentMethodId)
        .flatMap { result ->
            localPaymentMethodsStore
                .clear()
                .toSingleDefault(result)
        }

    /**
     * Only a success caches the default and refreshes the tokens. getDefaultPaymentMethodId reads
     * the default from the id token, so a stale token would report the old one. The token refresh
     * completes before the result is emitted.
     */
    override fun setDefault(paymentMethodId: PaymentMethodId): Single<Result<Unit>> =
        remotePaymentMethodsStore.setDefault(paymentMethodId)
            .toMaybe()
            .ofType<Result.Success<Unit>>()
            .ofType<Result<Unit>>()
            .doOnSuccess {
                localPaymentMethodsStore.cacheDefault(paymentMethodId)
            }
            .toSingle()
            .flatMap { result ->
                tokensStore.refresh()
                    .toSingleDefault(result)
            }
            .onErrorReturn { Result.Error(it) }

    override fun upsert(
        paymentMethodId: PaymentMethodId?,
        upsert: PaymentMethodsStore.Upsert,
        default: Boolean
    ): Single<Result<Unit>> = userStore.get()
        .toMaybe()
        .ofType<Result.Success<User>>()
        .ofType<Result<User>>()
        .toSingle()
        .onErrorReturn { Result.Error(it) }
        .zipWith(
            accountStore.getCurrent()
                .toMaybe()
                .ofType<Result.Success<Account>>()
                .ofType<Result<Account>>()
                .toSingle()
                .onErrorReturn { Result.Error(it) }
        ) { user, account ->
            when (user) {
                is Result.Error -> Single.just<Result<Unit>>(Result.Error(user.throwable))
                is Result.Success -> when (account) {
                    is Result.Error -> Single.just<Result<Unit>>(Result.Error(account.throwable))
                    is Result.Success -> {
                        // These users get only the local in-memory change and a Success; nothing
                        // is sent remotely.
                        if (user.data.nonOwner || account.data.payment.not()) {
                            localPaymentMethodsStore
                                .upsert(upsert)
                                .andThen(Single.just<Result<Unit>>(Result.Success(Unit)))
                        } else {
                            // The remote result's id feeds handleDefault, which clears the caches
                            // and sets the default when requested.
                            remotePaymentMethodsStore
                                .upsert(paymentMethodId, upsert, default)
                                .flatMap { result ->
                                    when (result) {
                                        is Result.Error -> Single.just<Result<Unit>>(Result.Error(result.throwable))
                                        is Result.Success -> handleDefault(result, paymentMethodId, default)
                                    }
                                }
                        }
                    }
                }
            }
        }
        .flatMap { it }
}
