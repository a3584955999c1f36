/*
 * Keeps the contact list of the current account: it reads the list from the API behind an
 * in-memory cache, adds and removes contacts, and resends a contact's invite email. Each public
 * call first gets tokens from tokensStore and passes the ID token's JWT to a private overload.
 * That overload loads the current account from accountStore; remove also loads the signed-in user
 * from userStore. Add, remove and resend each fill an HTML email template with HTML-escaped names
 * and send it with the request. Error results from the stores and failed HTTP calls come back as
 * Result.Error or AddResult.Failure values, and the cached list is replaced only by a successful
 * fetch.
 */
package com.galtetia.myresource.users.data

import com.galtetia.myresource.common.data.api.auth0.bearer
import com.galtetia.myresource.common.data.api.mr.MrApiClient
import com.galtetia.myresource.common.domain.Contact
import com.galtetia.myresource.common.data.api.mr.model.Contact as ApiContact
import com.galtetia.myresource.common.data.api.mr.model.request.AddNonOwnerRequestBody
import com.galtetia.myresource.common.data.api.mr.model.request.NonOwnerRequestBody
import com.galtetia.myresource.common.data.api.mr.model.response.wrapper.ContactsWrapper
import com.galtetia.myresource.common.data.api.mr.model.response.wrapper.Wrapper
import com.galtetia.myresource.common.domain.Account
import com.galtetia.myresource.common.domain.AccountStore
import com.galtetia.myresource.common.domain.Result
import com.galtetia.myresource.common.domain.Tokens
import com.galtetia.myresource.common.domain.TokensStore
import com.galtetia.myresource.common.domain.User
import com.galtetia.myresource.common.domain.UserStore
import com.galtetia.myresource.common.domain.ContactId
import io.reactivex.Single
import retrofit2.Response

/**
 * Holds no per-request state apart from the contacts cache, so one instance can serve overlapping
 * calls.
 */
internal class ContactsStoreImpl(
    private val tokensStore: TokensStore,
    private val userStore: UserStore,
    private val accountStore: AccountStore,
    private val mrApiClient: MrApiClient
) : ContactsStore {

    /**
     * Null until the first successful fetch; get treats null as "must load from the API". Read and
     * written only inside synchronized(lock).
     */
    private var cachedContacts: List<Contact>? = null
    /**
     * Private monitor for cachedContacts, so callers of this class cannot take the same lock.
     */
    private val lock = Any()

    /**
     * Result comes from a chain of three steps: tokens, then current account, then the API call.
     * An Error result from either store ends the chain with Failure.Unknown carrying that
     * throwable, and no request is sent.
     */
    override fun add(
        firstName: String,
        lastName: String,
        email: String,
        phoneNumber: String
    ): Single<ContactsStore.AddResult> =
        tokensStore.get().flatMap { tokens: Result<Tokens> ->
            when (tokens) {
                is Result.Error ->
                    Single.just(
                        ContactsStore.AddResult.Failure.Unknown(
                            tokens.throwable
                        ) as ContactsStore.AddResult
                    )

                is Result.Success -> {
                    val response: Single<ContactsStore.AddResult> =
                        addContact(
                            firstName,
                            lastName,
                            email,
                            phoneNumber,
                            tokens.data.idToken.jwt
                        )
                    response
                }
            }
        }

    /**
     * Second step of add: looks up the current account and hands it to the overload that builds
     * and sends the request.
     */
    private fun addContact(
        firstName: String,
        lastName: String,
        email: String,
        phoneNumber: String,
        idToken: String
    ): Single<ContactsStore.AddResult> =
        accountStore.getCurrent().flatMap { result: Result<Account> ->
            when (result) {
                is Result.Error ->
                    Single.just(
                        ContactsStore.AddResult.Failure.Unknown(
                            result.throwable
                        ) as ContactsStore.AddResult
                    )

                is Result.Success -> {
                    val response: Single<ContactsStore.AddResult> =
                        addContact(firstName, lastName, email, phoneNumber, idToken, result.data)
                    response
                }
            }
        }

    /**
     * Builds the invite email and the request body, posts them, and maps the HTTP outcome. A 2xx
     * response gives Success, a known error text gives EmailTaken, and anything else, including a
     * thrown exception, gives Unknown.
     */
    private fun addContact(
        firstName: String,
        lastName: String,
        email: String,
        phoneNumber: String,
        idToken: String,
        account: Account
    ): Single<ContactsStore.AddResult> {
        // The phone number is wrapped as given; it is not checked or formatted here.
        val phone = AddNonOwnerRequestBody.Phone(phoneNumber)
        // String.format fills the two %s slots in order: the escaped first name, then the escaped
        // account name. Each %% in the CSS is a literal percent sign for format, and ${'$'} is
        // Kotlin's way to put a literal $ in a raw string, so the sent HTML contains the text
        // ${url} unchanged.
        val emailHtml = String.format(
            """<!doctype html> <html> <head> <meta http-equiv="Content-Type" content="text/html; charset=us-ascii"> <title>Account Access Removed</title> <style type="text/css">body{font-family:Arial,Helvetica,sans-serif!important;font-size:16px!important;background-color:#fff!important;color:#575a5b!important}.container{margin:5px 5px 5px 10px!important}.content{margin-top:20px!important}.logo{width:100%%}.logo img{border:0!important;margin:0!important;height:auto!important;width:180px!important}.donot-reply{border-top:1px #cbcbcb solid!important;border-bottom:1px #cbcbcb solid!important;border-right:none;border-left:none}a{text-decoration:none}.bottom-footer{width:100%%;text-align:right;float:right;border-bottom:1px solid #cbcbcb}.bottom-footer img{float:right;text-align:right}</style> </head> <body class="container" style="font-family:Arial,Helvetica,sans-serif!important;font-size:16px!important;background-color:#fff!important;color:#575a5b!important;margin:5px 5px 5px 10px!important"> <table class="logo" style="width:98%%;vertical-align:middle"> <tbody> <tr> <td style="text-align:left;width:50%%;vertical-align:middle"><img src="https://www.acme-hauling.example/assets/images/top-nav-logo.png" alt="Acme Hauling" style="border:0!important;margin:0!important;height:auto!important;width:180px!important"> </td> </tr> </tbody> </table> <div class="content" style="margin-top:20px!important"> <br> <br>Hello %s, <br> <br>You have recently been added to the account below on Online Account from Acme Hauling. To access your account, ${'$'}{url}. <br> <br>Account: %s <br> <br> <br>After registering your Online Account account, you will be able to: <br> - View Account Details <br> - Submit Service Requests <br> - Schedule Additional Pickups <br> <br> <br> Please <a style="color:#00b1ed;text-decoration:none" href="https://www.acme-hauling.example/customer-support/contact-us">contact us</a> if you have any questions. <br> <br> Thank you, <br> Acme Hauling <br> <br> <div class="donot-reply" style="border-right:none;border-left:none;border-top:1px #cbcbcb solid!important"> <br> <p><b>Please do not reply to this email. This mailbox is not monitored and you will not receive a response.</b></p> <br> </div> </div> <div class="bottom-footer" style="width:100%%;text-align:right;float:right;border-bottom:1px solid #cbcbcb"> <img src="http://www.acme-hauling.example/PublishingImages/AH_BLUELINES_RGB-600x50.png" alt="Acme Hauling" style="float:right;text-align:right;border:0;margin:0;width:55%%"> </div> </body> </html>""",
            escapeHtml(firstName),
            account.name?.let { escapeHtml(it) }
        )
        // The unescaped names and email go into the JSON body; only the copies in the HTML email
        // are escaped.
        val request = AddNonOwnerRequestBody(firstName, lastName, email, phone, emailHtml)
        val response: Single<out Response<*>> = mrApiClient.addNonOwner(bearer(idToken), account.id?.value ?: "", request)
        // The casts to AddResult in this when make every branch the same declared type, which the
        // Single<AddResult> return needs.
        return response.map { resp: Response<*> ->
            when {
                resp.isSuccessful -> ContactsStore.AddResult.Success as ContactsStore.AddResult
                else -> {
                    val body = resp.errorBody()
                    // errorBody().string() consumes the body, so it can be read only once here; a
                    // null body counts as an unknown failure.
                    val errorMessage: String? = body?.string()

                    // The error is recognised only by this phrase in the server's text, matched
                    // case-insensitively. For example, "Email is taken" gives EmailTaken, while
                    // any other wording gives Unknown with no throwable.
                    if (errorMessage != null && errorMessage.contains("email is taken", ignoreCase = true)) {
                        ContactsStore.AddResult.Failure.EmailTaken as ContactsStore.AddResult
                    } else {
                        ContactsStore.AddResult.Failure.Unknown() as ContactsStore.AddResult
                    }
                }
            }
        }.onErrorReturn { throwable ->
            ContactsStore.AddResult.Failure.Unknown(throwable) as ContactsStore.AddResult
        }
    }

    /**
     * Maps each API contact to a domain contact and keeps the list order.
     */
    private fun List<ApiContact>.toDomainContacts() = map { it.toDomainContact() }

    /**
     * Held as a function value so that get can wrap it in Single.just and call it only when a
     * subscriber runs the chain.
     */
    private val getContacts: () -> List<Contact>? = { getCachedContacts() }

    /**
     * All cache writes go through this value, which uses the lock.
     */
    private val setContacts: (List<Contact>?) -> Unit = { contacts -> replaceCachedContacts(contacts) }

    /**
     * Used with doOnSuccess. It writes the cache only for Result.Success, so an Error result from
     * responseToResult leaves the previous list in place.
     */
    private val updateContactsCache: (Result<List<Contact>?>) -> Unit = { result ->
        if (result is Result.Success) setContacts(result.data)
    }

    /**
     * Resolves the current account and then fetches that account's contacts. An account Error is
     * passed on as Result.Error with the same throwable.
     */
    private fun getAccountAndContacts(
        idToken: String,
        refresh: Boolean
    ): Single<Result<List<Contact>?>> =
        accountStore.getCurrent().flatMap { result ->
            when (result) {
                is Result.Success -> {
                    // Assumes a successful account result has a non-null id.
                    fetchContacts(result.data.id!!.value, idToken, refresh)
                }
                is Result.Error -> Single.just(Result.Error(result.throwable))
            }
        }

    /**
     * Returns the cached list itself under the lock, so later changes to that list object are not
     * guarded by it.
     */
    private fun getCachedContacts() = synchronized(lock) { cachedContacts }

    /**
     * Single fetch path for contacts. It maps the response to a Result, updates the cache on
     * success, and turns any thrown error into Result.Error, so the returned Single itself does
     * not fail for API errors.
     */
    private fun fetchContacts(
        accountId: String,
        idToken: String,
        refresh: Boolean
    ): Single<Result<List<Contact>?>> {
        // The refresh flag is sent as the literal string "true" or "false".
        return mrApiClient.getContacts(bearer(idToken), accountId, (if (refresh) "true" else "false"))
            .map(responseToResult())
            .doOnSuccess(updateContactsCache)
            .onErrorReturn { throwable ->
                timber.log.Timber.e(throwable)
                // Errors are logged before being converted. Because this step comes after
                // doOnSuccess, a failed call never touches the cache.
                Result.Error(throwable)
            }
    }

    /**
     * Serves the cache when it holds a list and refresh is false; otherwise it loads from the API.
     * For example, the first call get(false) finds null and fetches, and a later get(false)
     * returns the same cached list without a request.
     */
    override fun get(refresh: Boolean): Single<Result<List<Contact>?>> {
        // Starting from Single.just and flatMap delays reading the cache until subscription, so
        // each subscription sees the cache as it is then rather than as it was when get was
        // called.
        return Single.just(getContacts).flatMap {
            getContacts: () -> List<Contact>? ->
            val contacts = getContacts()
            // A null cache always triggers a fetch, whatever refresh is.
            if (contacts == null) {
                getRefreshedContacts(refresh)
            } else {
                // A cached list counts as fresh unless the caller asks for a refresh; no age or
                // expiry is tracked.
                if (!refresh) {
                    Single.just(Result.Success(contacts))
                } else {
                    getRefreshedContacts(refresh)
                }
            }
        }
    }

    /**
     * Gets tokens and runs the account-and-contacts fetch with the ID token; a token Error becomes
     * Result.Error without contacting the API.
     */
    private fun getRefreshedContacts(refresh: Boolean): Single<Result<List<Contact>?>> {
        return tokensStore.get().flatMap { tokens: Result<Tokens> ->
            when (tokens) {
                is Result.Error -> Single.just(Result.Error(tokens.throwable))
                is Result.Success -> {
                    getAccountAndContacts(tokens.data.idToken.jwt, refresh)
                }
            }
        }
    }

    /**
     * Returns the contact list as reloaded after the removal, not just a success flag, so callers
     * can show the updated list directly.
     */
    override fun remove(contactId: ContactId): Single<Result<List<Contact>?>> {
        return tokensStore.get()
            .flatMap { tokens: Result<Tokens> ->
                when (tokens) {
                    is Result.Error -> Single.just(Result.Error(tokens.throwable))
                    is Result.Success -> {
                        removeContact(contactId, tokens.data.idToken.jwt)
                    }
                }
            }
    }

    /**
     * zipWith subscribes to both stores and waits for both results. The zipper returns a Single,
     * and flatMap { it } then subscribes to it. A user Error is checked first, so when both stores
     * fail, only the user's throwable is reported.
     */
    private fun removeContact(contactId: ContactId, idToken: String): Single<Result<List<Contact>?>> {
        return userStore.get().zipWith(accountStore.getCurrent()) { user, account ->
            when (user) {
                is Result.Error -> Single.just(Result.Error(user.throwable))
                is Result.Success -> when (account) {
                    is Result.Error -> Single.just(Result.Error(account.throwable))
                    is Result.Success -> {
                        removeContact(contactId, idToken, user.data, account.data)
                    }
                }
            }
        }.flatMap { it }
    }

    /**
     * Sends the removal request with a notice email naming who removed the contact. On success it
     * reloads the list through get(true), which also replaces the cache.
     */
    private fun removeContact(
        contactId: ContactId,
        idToken: String,
        user: User,
        account: Account
    ): Single<Result<List<Contact>?>> {
        val accountName = account.name
        val accountId = account.id
        // Both values are needed, the name for the email and the id for the request path. If
        // either is missing, an Error with no throwable is returned and no request is sent.
        if (accountName == null || accountId == null) {
            return Single.just(Result.Error())
        }
        // Fills the notice template in order: the remover's escaped full name (first name, a
        // space, then last name), then the escaped account name.
        val emailHtml = String.format(
            """<!doctype html> <html> <head> <meta http-equiv="Content-Type" content="text/html; charset=us-ascii"> <title>Account Access Removed</title> <style type="text/css">body{font-family:Arial,Helvetica,sans-serif!important;font-size:16px!important;background-color:#fff!important;color:#575a5b!important}.container{margin:5px 5px 5px 10px!important}.content{margin-top:20px!important}.logo{width:100%%}.logo img{border:0!important;margin:0!important;height:auto!important;width:180px!important}.donot-reply{border-top:1px #cbcbcb solid!important;border-bottom:1px #cbcbcb solid!important;border-right:none;border-left:none}a{text-decoration:none}.bottom-footer{width:100%%;text-align:right;float:right;border-bottom:1px solid #cbcbcb}.bottom-footer img{float:right;text-align:right}</style> </head> <body class="container" style="font-family:Arial,Helvetica,sans-serif!important;font-size:16px!important;background-color:#fff!important;color:#575a5b!important;margin:5px 5px 5px 10px!important"> <table class="logo" style="width:98%%;vertical-align:middle"> <tbody> <tr> <td style="text-align:left;width:50%%;vertical-align:middle"><img src="https://www.acme-hauling.example/assets/images/top-nav-logo.png" alt="Acme Hauling" style="border:0!important;margin:0!important;height:auto!important;width:180px!important"> </td> </tr> </tbody> </table> <div class="content" style="margin-top:20px!important"> <br> <br>Acme Hauling is notifying you that %s has removed your access from the %s account. Please contact us if you have any questions. <br> <br> <br> Please <a style="color:#00b1ed;text-decoration:none" href="https://www.acme-hauling.example/customer-support/contact-us">contact us</a> if you have any questions. <br> <br> Thank you, <br> Acme Hauling <br> <br> <div class="donot-reply" style="border-right:none;border-left:none;border-top:1px #cbcbcb solid!important"> <br> <p><b>Please do not reply to this email. This mailbox is not monitored and you will not receive a response.</b></p> <br> </div> </div> <div class="bottom-footer" style="width:100%%;text-align:right;float:right;border-bottom:1px solid #cbcbcb"> <img src="http://www.acme-hauling.example/PublishingImages/AH_BLUELINES_RGB-600x50.png" alt="Acme Hauling" style="float:right;text-align:right;border:0;margin:0;width:55%%"> </div> </body> </html>""",
            escapeHtml(user.firstName + " " + user.lastName),
            escapeHtml(accountName)
        )
        // The email HTML is the only content of the request body; the contact id goes in the path
        // instead.
        val body = NonOwnerRequestBody(emailHtml)
        // get(true) runs only after a 2xx response, so the reloaded list reflects the removal as
        // reported by the server.
        return mrApiClient.removeNonOwner(bearer(idToken), accountId.value, contactId.value, body)
            .flatMap { response: Response<Unit> ->
                if (response.isSuccessful) {
                    get(true)
                } else {
                    // A non-2xx response gives an Error with no throwable and leaves the cache as
                    // it was.
                    Single.just(Result.Error())
                }
            }
            .onErrorReturn { throwable -> Result.Error(throwable) }
    }

    /**
     * Result is Success(Unit) or an Error. The star type lets both branches share one return type.
     */
    override fun resendInvite(contactId: ContactId, name: String): Single<Result<*>> {
        return tokensStore.get()
            .flatMap { tokens: Result<Tokens> ->
                when (tokens) {
                    is Result.Error -> Single.just(Result.Error(tokens.throwable))
                    is Result.Success -> {
                        resendInviteEmail(contactId, name, tokens.data.idToken.jwt)
                    }
                }
            }
    }

    /**
     * Loads the current account for the email's account name. An account Error is returned as
     * Result.Error with no request made.
     */
    private fun resendInviteEmail(contactId: ContactId, name: String, idToken: String): Single<Result<*>> {
        return accountStore.getCurrent().flatMap { result ->
            when (result) {
                is Result.Error -> Single.just(Result.Error(result.throwable))
                is Result.Success -> {
                    resendInviteEmail(contactId, name, idToken, result.data)
                }
            }
        }
    }

    /**
     * Sends the invite template to the contact through the sendChangePasswordEmail endpoint, keyed
     * by contactId only. The account is used only for its name in the email.
     */
    private fun resendInviteEmail(
        contactId: ContactId,
        name: String,
        idToken: String,
        account: Account
    ): Single<Result<*>> {
        // Same fill order as add: the escaped name passed by the caller, then the escaped account
        // name.
        val emailHtml = String.format(
            """<!doctype html> <html> <head> <meta http-equiv="Content-Type" content="text/html; charset=us-ascii"> <title>Account Access Removed</title> <style type="text/css">body{font-family:Arial,Helvetica,sans-serif!important;font-size:16px!important;background-color:#fff!important;color:#575a5b!important}.container{margin:5px 5px 5px 10px!important}.content{margin-top:20px!important}.logo{width:100%%}.logo img{border:0!important;margin:0!important;height:auto!important;width:180px!important}.donot-reply{border-top:1px #cbcbcb solid!important;border-bottom:1px #cbcbcb solid!important;border-right:none;border-left:none}a{text-decoration:none}.bottom-footer{width:100%%;text-align:right;float:right;border-bottom:1px solid #cbcbcb}.bottom-footer img{float:right;text-align:right}</style> </head> <body class="container" style="font-family:Arial,Helvetica,sans-serif!important;font-size:16px!important;background-color:#fff!important;color:#575a5b!important;margin:5px 5px 5px 10px!important"> <table class="logo" style="width:98%%;vertical-align:middle"> <tbody> <tr> <td style="text-align:left;width:50%%;vertical-align:middle"><img src="https://www.acme-hauling.example/assets/images/top-nav-logo.png" alt="Acme Hauling" style="border:0!important;margin:0!important;height:auto!important;width:180px!important"> </td> </tr> </tbody> </table> <div class="content" style="margin-top:20px!important"> <br> <br>Hello %s, <br> <br>You have recently been added to the account below on Online Account from Acme Hauling. To access your account, ${'$'}{url}. <br> <br>Account: %s <br> <br> <br>After registering your Online Account account, you will be able to: <br> - View Account Details <br> - Submit Service Requests <br> - Schedule Additional Pickups <br> <br> <br> Please <a style="color:#00b1ed;text-decoration:none" href="https://www.acme-hauling.example/customer-support/contact-us">contact us</a> if you have any questions. <br> <br> Thank you, <br> Acme Hauling <br> <br> <div class="donot-reply" style="border-right:none;border-left:none;border-top:1px #cbcbcb solid!important"> <br> <p><b>Please do not reply to this email. This mailbox is not monitored and you will not receive a response.</b></p> <br> </div> </div> <div class="bottom-footer" style="width:100%%;text-align:right;float:right;border-bottom:1px solid #cbcbcb"> <img src="http://www.acme-hauling.example/PublishingImages/AH_BLUELINES_RGB-600x50.png" alt="Acme Hauling" style="float:right;text-align:right;border:0;margin:0;width:55%%"> </div> </body> </html>""",
            escapeHtml(name),
            account.name?.let { escapeHtml(it) }
        )
        val body = NonOwnerRequestBody(emailHtml)
        return mrApiClient.sendChangePasswordEmail(bearer(idToken), contactId.value, body)
            .map<Result<*>> { response: Response<Unit> ->
                if (response.isSuccessful) {
                    // The response body is ignored; only the HTTP status decides the result.
                    Result.Success(Unit)
                } else {
                    Result.Error()
                }
            }
            .onErrorReturn { throwable -> Result.Error(throwable) }
    }

    /**
     * For an unsuccessful HTTP response, Retrofit's body() is null, so non-2xx replies and replies
     * without a data section both end up as Result.Error.
     */
    private fun responseToResult(): (Response<Wrapper<ContactsWrapper>>) -> Result<List<Contact>?> = { response
        ->
        // Safely access the body of the response
        val wrapper: Wrapper<ContactsWrapper>? = response.body()
        val contactsWrapper: ContactsWrapper? = wrapper?.data
        if (contactsWrapper != null) {
            // Converts the API contacts while still keeping their order.
            Result.Success(contactsWrapper.contacts.toDomainContacts())
        } else {
            // An Error with no throwable, which updateContactsCache ignores, so the previous cache
            // is kept.
            Result.Error()
        }
    }

    /**
     * Replaces the whole list reference atomically with respect to getCachedContacts; null clears
     * the cache and makes the next get fetch again.
     */
    private fun replaceCachedContacts(contacts: List<Contact>?) {
        synchronized(lock) {
            cachedContacts = contacts
        }
    }

    /**
     * Escapes the five HTML-special characters one at a time. Output is never re-scanned, so an
     * inserted & cannot be escaped twice. Example: Tom & "Jo" becomes Tom &amp; &quot;Jo&quot;.
     */
    private fun escapeHtml(text: String): String {
        // The initial capacity equals the input length, so text with no special characters fills
        // the builder without growing it.
        val sb = StringBuilder(text.length)
        for (c in text) {
            when (c) {
                '&' -> sb.append("&amp;")
                '<' -> sb.append("&lt;")
                '>' -> sb.append("&gt;")
                '"' -> sb.append("&quot;")
                '\'' -> sb.append("&#39;")
                else -> sb.append(c)
            }
        }
        // An empty input returns an empty string.
        return sb.toString()
    }
}
