/*
 * Loads, caches and updates the signed-in user. The local store rebuilds the user from stored user
 * and account rows plus the current id token while the cache timestamp is fresh; the remote store
 * fetches the user from the API and takes role and default account from the id token. get(false)
 * tries local first and falls back to remote, get(true) goes only to remote, and both write remote
 * successes to the local store. update calls the API and on success requests tokens and the user
 * again.
 */
package com.galtetia.myresource.common.data

import com.galtetia.myresource.common.data.db.AccountEntity
import com.galtetia.myresource.common.domain.Account
import com.galtetia.myresource.common.domain.AccountId
import com.galtetia.myresource.common.domain.CdhAccountId
import com.galtetia.myresource.common.domain.InfoproAccountId
import com.galtetia.myresource.common.domain.Phone
import com.galtetia.myresource.common.domain.PhoneNumber
import com.galtetia.myresource.common.domain.User
import com.galtetia.myresource.common.domain.WebProfile
import com.galtetia.myresource.common.domain.nullIfEmpty
import java.math.BigDecimal
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import com.galtetia.myresource.common.data.api.auth0.bearer
import com.galtetia.myresource.common.data.api.mr.MrApiClient
import com.galtetia.myresource.common.data.api.mr.model.request.UpdateUserRequestBody
import com.galtetia.myresource.common.data.api.mr.model.response.wrapper.Wrapper
import com.galtetia.myresource.common.data.db.AccountEntityDao
import com.galtetia.myresource.common.data.db.UserEntity
import com.galtetia.myresource.common.data.db.UserEntityDao
import com.galtetia.myresource.common.di.IoScheduler
import com.galtetia.myresource.common.domain.CacheManager
import com.galtetia.myresource.common.domain.EmailAddress
import com.galtetia.myresource.common.domain.IdToken
import com.galtetia.myresource.common.domain.Result
import com.galtetia.myresource.common.domain.Role
import com.galtetia.myresource.common.domain.Tokens
import com.galtetia.myresource.common.domain.TokensStore
import com.galtetia.myresource.common.domain.UserId
import com.galtetia.myresource.common.domain.UserStore
import com.galtetia.myresource.common.domain.zipMap
import retrofit2.Response
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxSingle
import timber.log.Timber

/**
 * Converts a domain account to its stored row. A non-null category must equal one of the three
 * categoryName values, or error() throws IllegalStateException. balanceDue is rounded half-up to
 * two places before becoming a string, so 12.345 is stored as "12.35".
 */
internal fun User.PartialAccount.toAccountEntity() = AccountEntity(
    id.value,
    cdhAccountId?.value,
    infoproAccountId?.value,
    name,
    category?.let {
        when (it) {
            Account.Category.COMMERCIAL.categoryName -> Account.Category.COMMERCIAL
            Account.Category.INDUSTRIAL.categoryName -> Account.Category.INDUSTRIAL
            Account.Category.RESIDENTIAL.categoryName -> Account.Category.RESIDENTIAL
            else -> error("category $category is not valid")
        }
    },
    balanceDue = balanceDue?.setScale(2, BigDecimal.ROUND_HALF_UP)?.toString(),
    nextInvoiceDate = nextInvoiceDate,
    webProfile = WebProfile.fromString(webProfile)
)

/**
 * Reverses toAccountEntity: a null name becomes an empty string, and balanceDue goes through
 * nullIfEmpty before toBigDecimal, which throws NumberFormatException on a non-numeric string;
 * "12.35" reads back as 12.35.
 */
internal fun AccountEntity.toPartialAccount() = User.PartialAccount(
    AccountId(this.id),
    this.cdhAccountId?.let { CdhAccountId(it) },
    this.infoproAccountId?.let { InfoproAccountId(it) },
    this.name ?: "",
    this.category?.categoryName ?: null,
    this.balanceDue?.let { it.nullIfEmpty()?.toBigDecimal() },
    this.nextInvoiceDate,
    this.webProfile.profile
)

/**
 * Joins the area code and the number with a hyphen, and puts another hyphen after the number's
 * third character: "555" and "1234567" give "555-123-4567". A number shorter than three characters
 * makes insert throw.
 */
internal fun PhoneNumber.toPhone() =
    Phone(this.areaCode + "-" + StringBuilder(this.phoneNumber).insert(3, "-"))

/**
 * Inverse of toPhone: "555-123-4567" splits into three parts and becomes PhoneNumber("555",
 * "1234567"). Fewer than three parts throw IndexOutOfBoundsException, and parts after the third
 * are dropped.
 */
internal fun String.toPhoneNumber() =
    split("-").let { PhoneNumber(it[0], it[1] + it[2]) }

class UserStoreImpl(
    private val tokensStore: TokensStore,
    private val localUserStore: LocalStore,
    private val remoteUserStore: RemoteStore,
    @IoScheduler private val ioScheduler: Scheduler
) : UserStore {

    /**
     * Only successes are written. A write failure is logged but still propagates, so the caller
     * reports an error even when the fetch itself succeeded.
     */
    private fun cacheUser(result: Result<User>): Completable = when (result) {
        is Result.Success -> {
            localUserStore.cache(result.data)
                .doOnError { Timber.e(it) }
        }
        else -> {
            Completable.complete()
        }
    }

    // Local cache first; the remote user is only fetched (and cached) when the cache yields nothing
    private fun getCachedUser(): Single<Result<User>> = Observable.concat(
        localUserStore.get(),
        remoteUserStore.get().flatMap { result ->
            cacheUser(result).andThen(Observable.just(result))
        }
    )
        .firstElement()
        .onErrorReturn { throwable ->
            Timber.e(throwable)
            // Errors from either source, including a failed cache write, end up here as
            // Result.Error.
            Result.Error(throwable)
        }
        .toSingle()

    /**
     * Goes straight to the API and emits the result only after the cache write completes.
     */
    private fun getRemoteUser(): Single<Result<User>> = remoteUserStore.get()
        .firstOrError()
        .flatMap { result -> cacheUser(result).andThen(Single.just(result)) }
        .onErrorReturn { throwable ->
            Timber.e(throwable)
            Result.Error(throwable)
        }

    override fun clear(): Completable = localUserStore.clear()

    override fun get(refresh: Boolean): Single<Result<User>> {
        return if (refresh) getRemoteUser()
        else getCachedUser()
    }

    /**
     * After a successful remote update, calls tokensStore.get(true) and get(true), which refetches
     * the user and caches it again. Their results are ignored, and a thrown error anywhere in the
     * chain becomes Error.Unknown.
     */
    @SuppressWarnings("LongParameterList")
    override fun update(
        firstName: String,
        lastName: String,
        email: String,
        primaryPhone: String?,
        mobilePhone: String?
    ): Single<UserStore.UpdateResult> =
        remoteUserStore.update(firstName, lastName, email, primaryPhone, mobilePhone)
            .flatMap { updateResult ->
                when (updateResult) {
                    is UserStore.UpdateResult.Success -> {
                        // Both calls are subscribed on the IO scheduler so they run concurrently,
                        // and zip waits for both before reporting Success.
                        Single.zip(
                            this.tokensStore.get(true).subscribeOn(ioScheduler),
                            get(true).subscribeOn(ioScheduler)
                        ) { _, _ ->
                            UserStore.UpdateResult.Success
                        }
                    }
                    is UserStore.UpdateResult.Error -> Single.just(updateResult)
                }
            }
            .onErrorReturn { error ->
                Timber.e(error)
                UserStore.UpdateResult.Error.Unknown(error)
            }

    /**
     * Stores the user and account rows through the DAOs and uses the CacheManager timestamp to
     * decide whether those rows may still be served.
     */
    class LocalStore(
        private val tokensStore: TokensStore,
        private val cacheManager: CacheManager,
        private val userEntityDao: UserEntityDao,
        private val accountEntityDao: AccountEntityDao
    ) {

        /**
         * The three writes run in order when the Completable is subscribed. andThen stops at the
         * first failure, so the timestamp is refreshed only after both the user row and the
         * account rows are written.
         */
        fun cache(user: User): Completable {
            val updateUserEntity = rxCompletable {
                // The user id is stored as the contact profile id, so it can be rebuilt on load.
                val userEntity = UserEntity(
                    email = user.emailAddress.email,
                    cdhContactProfileId = user.id.value,
                    firstName = user.firstName,
                    lastName = user.lastName,
                    primaryPhone = user.primaryPhone?.toPhone()?.value,
                    mobilePhone = user.mobilePhone?.toPhone()?.value
                )
                userEntityDao.update(userEntity)
            }
            val updateAccountEntities = rxCompletable {
                // Every account in the map is passed in one vararg call; an unknown category
                // throws inside toAccountEntity and fails this step.
                accountEntityDao.update(
                    *user.partialAccounts.entries.map { it.value.toAccountEntity() }
                        .toTypedArray()
                )
            }
            val updateCacheTimeout = rxCompletable {
                cacheManager.updateTimestamp()
            }
            return updateUserEntity
                .andThen(updateAccountEntities)
                .andThen(updateCacheTimeout)
        }

        /**
         * Clears the user row, then the account rows; the second step runs only if the first
         * succeeds.
         */
        fun clear(): Completable = rxCompletable {
            userEntityDao.clear()
        }.andThen(
            rxCompletable {
                accountEntityDao.clear()
            }
        )

        /**
         * An expired cache emits nothing, so getCachedUser falls back to remote. Otherwise the
         * account rows, the user row and the tokens go through zipMap with buildUserResult. Any
         * thrown error becomes a Result.Error item, which getCachedUser takes as its first element
         * without trying remote.
         */
        fun get(): Observable<Result<User>> {
            return rxSingle { cacheManager.expired() }
                .toObservable()
                .flatMap { expired ->
                    if (expired) {
                        Observable.empty()
                    } else {
                        zipMap(
                            rxSingle { accountEntityDao.findAll() }
                            .toObservable(),
                                rxSingle {
                                    userEntityDao.find()
                                        ?.let { userEntity -> Result.Success(userEntity) }
                                        ?: Result.Error()
                                }.toObservable(),
                                tokensStore.get().toObservable(),
                                ::buildUserResult
                            )
                    }
                }
                .onErrorReturn { throwable ->
                    Timber.e(throwable)
                    Result.Error(throwable)
                }
        }

        /**
         * Returns an empty Observable, not an error, when the user row or the tokens are
         * unavailable, so the caller falls back to the remote store.
         */
        private fun buildUserResult(
            accountEntities: List<AccountEntity>,
            userEntityResult: Result<UserEntity>,
            tokensResult: Result<Tokens>
        ): Observable<Result<User>> {
            val userEntity = when (userEntityResult) {
                is Result.Success -> userEntityResult.data
                is Result.Error -> return Observable.empty()
            }
            val idToken = when (tokensResult) {
                is Result.Success -> tokensResult.data.idToken
                is Result.Error -> return Observable.empty()
            }
            // Role and default account come from the current id token, not from the stored rows,
            // and linked is true whenever at least one account row exists.
            val user = User(
                id = UserId(userEntity.cdhContactProfileId),
                firstName = userEntity.firstName,
                lastName = userEntity.lastName,
                partialAccounts = accountEntities.map { AccountId(it.id) to it.toPartialAccount() }.toMap(),
                emailAddress = EmailAddress(userEntity.email),
                primaryPhone = userEntity.primaryPhone?.toPhoneNumber(),
                mobilePhone = userEntity.mobilePhone?.toPhoneNumber(),
                role = idToken.decoded?.app_metadata?.user_type
                    ?.let {
                        // A user_type of "NR" maps to NONOWNER; any other value, or none at all,
                        // gives OWNER.
                        if (it == "NR") {
                            Role.NONOWNER
                        } else {
                            Role.OWNER
                        }
                    } ?: Role.OWNER,
                linked = accountEntities.isNotEmpty(),
                defaultCdhAccountId = idToken.decoded?.user_metadata?.default_account?.let { id -> CdhAccountId(id) }
            )
            return Observable.just(Result.Success(user))
        }
    }

    /**
     * Reads and updates the user through MrApiClient, sending the id token as a bearer value and
     * the user id "default" on each call.
     */
    class RemoteStore(
        private val tokensStore: TokensStore,
        private val mrApiClient: MrApiClient
    ) {

        /**
         * Maps the API user to the domain model, then overrides role and default account from the
         * id token with the same rule as LocalStore, so both paths agree.
         */
        private fun buildDomainUser(
            user: com.galtetia.myresource.common.data.api.mr.model.User,
            idToken: IdToken
        ): User {
            val defaultAccount = idToken.decoded?.user_metadata?.default_account
                ?.let { id -> CdhAccountId(id) }
            return user.toDomainUser()
                .copy(
                    role = idToken.decoded?.app_metadata?.user_type
                        ?.let {
                            if (it == "NR") {
                                Role.NONOWNER
                            } else {
                                Role.OWNER
                            }
                        } ?: Role.OWNER,
                    defaultCdhAccountId = defaultAccount
                )
        }

        /**
         * Asks the API to refresh the user; an unsuccessful response is filtered out and leaves an
         * empty Maybe.
         */
        private fun getUserFromApi(idToken: IdToken): Maybe<Result<User>> {
            return mrApiClient.getUser(
                bearer(idToken.jwt),
                userId = "default",
                refresh = "true"
            )
                .filter { it.isSuccessful }
                .map(responseToResult(idToken))
        }

        private fun responseToResult(
            idToken: IdToken
        ): (Response<Wrapper<com.galtetia.myresource.common.data.api.mr.model.User>>) -> Result<User> =
            { response ->
                response
                    .body()
                    ?.data
                    ?.let { data -> Result.Success(buildDomainUser(data, idToken)) }
                    ?: Result.Error()
            }

        /**
         * Empty phone strings are sent as null. A failed response whose error body contains "email
         * already exists", in any letter case, becomes AlreadyRegistered. Any other failure,
         * including a missing body, becomes Unknown with no cause, and a thrown error becomes
         * Unknown with that error.
         */
        private fun updateUser(
            firstName: String,
            lastName: String,
            email: String,
            primaryPhone: String?,
            mobilePhone: String?,
            idToken: IdToken
        ): Single<UserStore.UpdateResult> {
            return mrApiClient.updateUser(
                bearerJwt = bearer(idToken.jwt),
                userId = "default",
                body = UpdateUserRequestBody(
                    firstName = firstName,
                    lastName = lastName,
                    email = email,
                    primaryPhone = primaryPhone?.ifEmpty { null },
                    mobilePhone = mobilePhone?.ifEmpty { null }
                )
            ).map { response ->
                if (response.isSuccessful) {
                    UserStore.UpdateResult.Success
                } else {
                    val message = response.errorBody()?.string() ?: ""
                    if (message.contains("email already exists", ignoreCase = true)) {
                        UserStore.UpdateResult.Error.AlreadyRegistered
                    } else {
                        UserStore.UpdateResult.Error.Unknown()
                    }
                }
            }
                .onErrorReturn { error ->
                    UserStore.UpdateResult.Error.Unknown(error)
                }
        }

        /**
         * A token Error is dropped by ofType, and an unsuccessful response also leaves the Maybe
         * empty. In both cases toSingle fails with NoSuchElementException, which becomes the
         * Result.Error. The cast is needed because ofType with a raw class loses the generic type.
         */
        fun get(): Observable<Result<User>> {
            return tokensStore.get()
                .toMaybe()
                .ofType(Result.Success::class.java)
                .flatMap { result -> getUserFromApi((result.data as Tokens).idToken) }
                .toSingle()
                .onErrorReturn { throwable -> Result.Error(throwable) }
                .toObservable()
        }

        /**
         * A token Error becomes Unknown with the token failure as its cause, and no API call is
         * made.
         */
        @SuppressWarnings("LongParameterList")
        fun update(
            firstName: String,
            lastName: String,
            email: String,
            primaryPhone: String?,
            mobilePhone: String?
        ): Single<UserStore.UpdateResult> {
            return tokensStore.get()
                .flatMap { result ->
                    when (result) {
                        is Result.Success -> {
                            updateUser(
                                firstName = firstName,
                                lastName = lastName,
                                email = email,
                                primaryPhone = primaryPhone,
                                mobilePhone = mobilePhone,
                                idToken = result.data.idToken
                            )
                        }
                        is Result.Error -> {
                            Single.just(UserStore.UpdateResult.Error.Unknown(result.throwable))
                        }
                    }
                }
        }
    }
}
