/*
 * Builds the main flow's effect handlers as top-level factories. Each factory takes its
 * collaborators and returns either a plain callback that runs a side effect, or an RxJava
 * transformer that maps a stream of one effect type to a stream of MainDomainEvent results.
 * Navigation callbacks swap the fragment in R.id.container, either resetting the back stack to its
 * root or popping a named entry before pushing a fresh one under the same tag. handleIntentHandler
 * threads one MainState through a fixed chain of Single steps: configuration and remember-me,
 * launch kind, push source, confirm-email link, notification links and token checks.
 * NotificationsStore is written during that chain with the push source and the encrypted account
 * id.
 */
package com.galtetia.myresource.main.domain

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import apptentive.com.android.feedback.Apptentive
import com.adobe.marketing.mobile.MobileCore
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.galtetia.myresource.R
import com.galtetia.myresource.common.domain.ApptentiveEventTracker
import com.galtetia.myresource.common.domain.ConfigurationStore
import com.galtetia.myresource.common.domain.ConfirmEmailService
import com.galtetia.myresource.common.domain.EncryptedAccountId
import com.galtetia.myresource.common.domain.NotificationsStore
import com.galtetia.myresource.common.domain.RememberMeStore
import com.galtetia.myresource.common.domain.Result
import com.galtetia.myresource.common.domain.TokensStore
import com.galtetia.myresource.common.domain.hasCdhIds
import com.galtetia.myresource.common.domain.trackButtonTap
import com.galtetia.myresource.common.ui.AnimationType
import com.galtetia.myresource.common.ui.popToRoot
import com.galtetia.myresource.common.ui.setFadeAnimations
import com.galtetia.myresource.common.ui.setSlideAnimations
import com.galtetia.myresource.dashboard.ui.DashboardFragment
import com.galtetia.myresource.email.verify.ui.VerifyEmailFragment
import com.galtetia.myresource.main.data.Auth0Logout
import com.galtetia.myresource.main.ui.AuthFragment
import com.galtetia.myresource.main.domain.MainDomainEvent as EffectResult
import com.galtetia.myresource.main.domain.PickupDataSources as SessionManager
import com.galtetia.myresource.main.domain.Resumed as LoggedOut
import com.galtetia.myresource.main.domain.ShowAccount as ShowBillPayEffect
import com.galtetia.myresource.main.domain.TrackApptentiveEvent as TrackEventEffect
import com.galtetia.myresource.main.domain.TrackButtonTap as TrackButtonTapEffect
import com.galtetia.myresource.notifications.ui.NotificationsFragment
import com.galtetia.myresource.password.update.ui.UpdatePasswordFragment
import com.galtetia.myresource.payment.billpay.ui.BillPayFragment
import com.galtetia.myresource.pickupschedule.ui.PickupScheduleFragment
import com.galtetia.myresource.dordenex.ui.DordeNexFragment
import com.galtetia.myresource.signup.ui.SignUpFragment
import com.galtetia.myresource.update.ui.AppUpdateFragment
import com.galtetia.myresource.users.update.ui.UpdateUserFragment
import io.reactivex.Observable
import io.reactivex.Single
import io.github.g00fy2.versioncompare.Version
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import timber.log.Timber
import java.io.IOException

/**
 * A null expiration leaves the timer untouched. Otherwise stop() is called on the timer first, and
 * only then is the value widened to Long and handed to setDelay.
 */
fun setSessionTimeoutHandler(
    sessionTimeoutManager: PickupTimer
): (SetSessionTimeout) -> Unit = { effect ->
    effect.expiration?.let {
        sessionTimeoutManager.stop()
        sessionTimeoutManager.setDelay(it.toLong())
    }
}

/**
 * Compares the intent's data host to the given host with plain string equality. Missing data or
 * any other host yields null, which the shortened-link step reads as "nothing to resolve".
 */
private fun getUriWithHost(intent: Intent, host: String): Uri? = intent.data?.let {
    if (it.host == host) it else null
}

/**
 * Resets the stack to its root and shows AppUpdateFragment. The replace is not added to the back
 * stack, so pressing back cannot undo it.
 */
fun showAppUpdateHandler(
    supportFragmentManager: FragmentManager?
): () -> Unit = {
    supportFragmentManager?.let {
        it.popToRoot()
        // animationType is fixed to FADE here and in every handler below, so setFadeAnimations is
        // the branch that runs.
        val animationType = AnimationType.FADE
        val transaction = it.beginTransaction()
        when (animationType) {
            AnimationType.FADE -> transaction.setFadeAnimations()
            AnimationType.SLIDE -> transaction.setSlideAnimations()
            else -> {}
        }
        transaction.replace(R.id.container, AppUpdateFragment())
        // Reordering lets FragmentManager collapse the remove and add of this replace into one
        // optimized step.
        transaction.setReorderingAllowed(true)
        transaction.commit()
    }
}

/**
 * Does nothing when BillPayFragment is already in the container, so a repeated effect does not
 * stack a second copy. Otherwise the tagged entry and everything above it are popped and a fresh
 * fragment built with effect.amount is pushed. For example, a stack [A, BillPay, B] becomes [A],
 * then [A, BillPay].
 */
fun showBillPayHandler(
    supportFragmentManager: FragmentManager?
): (ShowBillPayEffect) -> Unit = { effect ->
    if (supportFragmentManager?.findFragmentById(R.id.container) !is BillPayFragment) {
        supportFragmentManager?.let {
            // The named pop and the commit below are both queued on the FragmentManager and run in
            // that order. The tag must match the addToBackStack name further down for the pop to
            // find the older entry.
            it.popBackStack(BillPayFragment::class.simpleName, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            val animationType = AnimationType.FADE
            val transaction = it.beginTransaction()
            when (animationType) {
                AnimationType.FADE -> transaction.setFadeAnimations()
                AnimationType.SLIDE -> transaction.setSlideAnimations()
                else -> {}
            }
            transaction.replace(R.id.container, BillPayFragment.newInstance(effect.amount))
            transaction.addToBackStack(BillPayFragment::class.simpleName)
            transaction.setReorderingAllowed(true)
            transaction.commit()
        }
    }
}

/**
 * Commits two transactions in sequence. The first puts DashboardFragment at the root with no
 * back-stack entry. The second pushes NotificationsFragment with an entry, so back from
 * notifications lands on the dashboard.
 */
fun showDashboardAndNotificationsHandler(
    supportFragmentManager: FragmentManager?
): () -> Unit = {
    supportFragmentManager?.let {
        it.popToRoot()
        val animationType = AnimationType.FADE
        val dashboardTransaction = it.beginTransaction()
        when (animationType) {
            AnimationType.FADE -> dashboardTransaction.setFadeAnimations()
            AnimationType.SLIDE -> dashboardTransaction.setSlideAnimations()
            else -> {}
        }
        dashboardTransaction.replace(R.id.container, DashboardFragment())
        dashboardTransaction.setReorderingAllowed(true)
        dashboardTransaction.commit()
        // A separate transaction is needed so that only the notifications step is recorded on the
        // back stack.
        val notificationsTransaction = it.beginTransaction()
        when (animationType) {
            AnimationType.FADE -> notificationsTransaction.setFadeAnimations()
            AnimationType.SLIDE -> notificationsTransaction.setSlideAnimations()
            else -> {}
        }
        notificationsTransaction.replace(R.id.container, NotificationsFragment.newInstance())
        notificationsTransaction.addToBackStack(NotificationsFragment::class.simpleName)
        notificationsTransaction.setReorderingAllowed(true)
        notificationsTransaction.commit()
    }
}

/**
 * Same two-step pattern as the notifications variant. Back from the pickup schedule returns to the
 * freshly placed dashboard.
 */
fun showDashboardAndPickupScheduleHandler(
    supportFragmentManager: FragmentManager?
): () -> Unit = {
    supportFragmentManager?.let {
        it.popToRoot()
        val animationType = AnimationType.FADE
        val dashboardTransaction = it.beginTransaction()
        when (animationType) {
            AnimationType.FADE -> dashboardTransaction.setFadeAnimations()
            AnimationType.SLIDE -> dashboardTransaction.setSlideAnimations()
            else -> {}
        }
        dashboardTransaction.replace(R.id.container, DashboardFragment())
        dashboardTransaction.setReorderingAllowed(true)
        dashboardTransaction.commit()
        val pickupScheduleTransaction = it.beginTransaction()
        when (animationType) {
            AnimationType.FADE -> pickupScheduleTransaction.setFadeAnimations()
            AnimationType.SLIDE -> pickupScheduleTransaction.setSlideAnimations()
            else -> {}
        }
        pickupScheduleTransaction.replace(R.id.container, PickupScheduleFragment.newInstance())
        pickupScheduleTransaction.addToBackStack(PickupScheduleFragment::class.simpleName)
        pickupScheduleTransaction.setReorderingAllowed(true)
        pickupScheduleTransaction.commit()
    }
}

/**
 * Skips all work when the dashboard is already on top. Otherwise the stack is cleared to its root
 * and the dashboard replaces the container without a back-stack entry.
 */
fun showDashboardHandler(
    supportFragmentManager: FragmentManager?
): () -> Unit = {
    if (supportFragmentManager?.findFragmentById(R.id.container) !is DashboardFragment) {
        supportFragmentManager?.let {
            it.popToRoot()
            val animationType = AnimationType.FADE
            val transaction = it.beginTransaction()
            when (animationType) {
                AnimationType.FADE -> transaction.setFadeAnimations()
                AnimationType.SLIDE -> transaction.setSlideAnimations()
                else -> {}
            }
            transaction.replace(R.id.container, DashboardFragment())
            transaction.setReorderingAllowed(true)
            transaction.commit()
        }
    }
}

/**
 * Opens the Apptentive message center directly; the fragment back stack is not touched.
 */
fun showFeedbackHandler(
    activity: FragmentActivity
): () -> Unit = {
    Apptentive.showMessageCenter()
}

/**
 * Clears the stack and shows AuthFragment as the only screen, so back cannot return to content
 * seen before login.
 */
fun showLoginHandler(
    supportFragmentManager: FragmentManager?
): () -> Unit = {
    supportFragmentManager?.let {
        it.popToRoot()
        val animationType = AnimationType.FADE
        val transaction = it.beginTransaction()
        when (animationType) {
            AnimationType.FADE -> transaction.setFadeAnimations()
            AnimationType.SLIDE -> transaction.setSlideAnimations()
            else -> {}
        }
        transaction.replace(R.id.container, AuthFragment())
        transaction.setReorderingAllowed(true)
        transaction.commit()
    }
}

/**
 * Has no top-of-container check, unlike the BillPay handler. Even when notifications are showing,
 * the entry is popped inclusively and a fresh NotificationsFragment is pushed in its place.
 */
fun showNotificationsHandler(
    supportFragmentManager: FragmentManager?
): () -> Unit = {
    supportFragmentManager?.let {
        it.popBackStack(NotificationsFragment::class.simpleName, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        val animationType = AnimationType.FADE
        val transaction = it.beginTransaction()
        when (animationType) {
            AnimationType.FADE -> transaction.setFadeAnimations()
            AnimationType.SLIDE -> transaction.setSlideAnimations()
            else -> {}
        }
        transaction.replace(R.id.container, NotificationsFragment())
        transaction.addToBackStack(NotificationsFragment::class.simpleName)
        transaction.setReorderingAllowed(true)
        transaction.commit()
    }
}

/**
 * Runs when the schedule is not on top, or when effect.refresh is true. On top with refresh false
 * does nothing. On top with refresh true pops the existing entry and pushes a new instance, which
 * rebuilds the screen.
 */
fun showPickupScheduleHandler(
    supportFragmentManager: FragmentManager?
): (ShowPickupSchedule) -> Unit = { effect ->
    if (supportFragmentManager?.findFragmentById(R.id.container) !is PickupScheduleFragment ||
        effect.refresh
    ) {
        supportFragmentManager?.let {
            it.popBackStack(PickupScheduleFragment::class.simpleName, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            val animationType = AnimationType.FADE
            val transaction = it.beginTransaction()
            when (animationType) {
                AnimationType.FADE -> transaction.setFadeAnimations()
                AnimationType.SLIDE -> transaction.setSlideAnimations()
                else -> {}
            }
            transaction.replace(R.id.container, PickupScheduleFragment.newInstance())
            transaction.addToBackStack(PickupScheduleFragment::class.simpleName)
            transaction.setReorderingAllowed(true)
            transaction.commit()
        }
    }
}

/**
 * Follows the BillPay pattern of guard, named inclusive pop and push under the same tag; the
 * fragment takes no arguments.
 */
fun showDordeNexHandler(
    supportFragmentManager: FragmentManager?
): () -> Unit = {
    if (supportFragmentManager?.findFragmentById(R.id.container) !is DordeNexFragment) {
        supportFragmentManager?.let {
            // This only runs when DordeNex is not on top. Any older entry and those above it
            // are removed before the new one is pushed.
            it.popBackStack(DordeNexFragment::class.simpleName, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            val animationType = AnimationType.FADE
            val transaction = it.beginTransaction()
            when (animationType) {
                AnimationType.FADE -> transaction.setFadeAnimations()
                AnimationType.SLIDE -> transaction.setSlideAnimations()
                else -> {}
            }
            transaction.replace(R.id.container, DordeNexFragment())
            transaction.addToBackStack(DordeNexFragment::class.simpleName)
            transaction.setReorderingAllowed(true)
            transaction.commit()
        }
    }
}

/**
 * No pop happens first, so each call pushes one more entry on top of whatever is showing. Back
 * returns to the previous screen.
 */
fun showUpdatePasswordHandler(
    supportFragmentManager: FragmentManager?
): () -> Unit = {
    supportFragmentManager?.let {
        val animationType = AnimationType.FADE
        val transaction = it.beginTransaction()
        when (animationType) {
            AnimationType.FADE -> transaction.setFadeAnimations()
            AnimationType.SLIDE -> transaction.setSlideAnimations()
            else -> {}
        }
        transaction.replace(R.id.container, UpdatePasswordFragment())
        transaction.addToBackStack(UpdatePasswordFragment::class.simpleName)
        transaction.setReorderingAllowed(true)
        transaction.commit()
    }
}

/**
 * Pushes onto the current stack the same way as the update-password handler. Two calls leave two
 * UpdateUser entries.
 */
fun showUpdateUserHandler(
    supportFragmentManager: FragmentManager?
): () -> Unit = {
    supportFragmentManager?.let {
        val animationType = AnimationType.FADE
        val transaction = it.beginTransaction()
        when (animationType) {
            AnimationType.FADE -> transaction.setFadeAnimations()
            AnimationType.SLIDE -> transaction.setSlideAnimations()
            else -> {}
        }
        transaction.replace(R.id.container, UpdateUserFragment())
        transaction.addToBackStack(UpdateUserFragment::class.simpleName)
        transaction.setReorderingAllowed(true)
        transaction.commit()
    }
}

/**
 * Resets to the root and shows VerifyEmailFragment without a back-stack entry, so back cannot
 * leave it for an earlier screen.
 */
fun showVerifyEmailHandler(
    supportFragmentManager: FragmentManager?
): () -> Unit = {
    supportFragmentManager?.let {
        it.popToRoot()
        val animationType = AnimationType.FADE
        val transaction = it.beginTransaction()
        when (animationType) {
            AnimationType.FADE -> transaction.setFadeAnimations()
            AnimationType.SLIDE -> transaction.setSlideAnimations()
            else -> {}
        }
        transaction.replace(R.id.container, VerifyEmailFragment())
        transaction.setReorderingAllowed(true)
        transaction.commit()
    }
}

/**
 * Resets to the root and shows SignUpFragment, again with no back-stack entry.
 */
fun showVerifyInfoHandler(
    supportFragmentManager: FragmentManager?
): () -> Unit = {
    supportFragmentManager?.let {
        it.popToRoot()
        val animationType = AnimationType.FADE
        val transaction = it.beginTransaction()
        when (animationType) {
            AnimationType.FADE -> transaction.setFadeAnimations()
            AnimationType.SLIDE -> transaction.setSlideAnimations()
            else -> {}
        }
        transaction.replace(R.id.container, SignUpFragment())
        transaction.setReorderingAllowed(true)
        transaction.commit()
    }
}

/**
 * For each TimeoutSession, waits for tertiarySource to complete and then emits
 * BackPressedRequested once. The timer is stopped in doOnComplete, after that emission. concatMap
 * handles a second timeout only after the first inner stream finishes. An error from the source
 * reaches the returned stream, and then no BackPressedRequested is emitted.
 */
fun timeoutSessionHandler(
    sessionManager: SessionManager,
    sessionTimeoutManager: PickupTimer
): (Observable<TimeoutSession>) -> Observable<EffectResult> = { effects ->
    effects.concatMap {
        sessionManager.tertiarySource
            .andThen(Observable.just(BackPressedRequested))
            .doOnComplete {
                Timber.d("timeoutSessionHandler")
                sessionTimeoutManager.stop()
            }
    }
}

/**
 * Forwards effect.event unchanged to the tracker.
 */
fun trackApptentiveEventHandler(
    apptentiveEventTracker: ApptentiveEventTracker
): (TrackEventEffect) -> Unit = { effect ->
    apptentiveEventTracker.trackEvent(effect.event)
}

/**
 * Passes effect.buttonName to the shared trackButtonTap helper.
 */
fun trackButtonTapHandler(): (TrackButtonTapEffect) -> Unit = { effect ->
    trackButtonTap(effect.buttonName)
}

/**
 * Only ClosedEffectInstance reaches MobileCore.i, with the "Login Success" name and its event map.
 * Any other ClosedEffect value does nothing.
 */
fun trackLoginAttemptHandler(): (ClosedEffect) -> Unit = { effect ->
    if (effect is ClosedEffect.ClosedEffectInstance) {
        MobileCore.i("Login Success", mapOf("&&events" to "event1"))
    }
}

/**
 * Sends the same fixed name and map to MobileCore.i on every call; no effect data is involved.
 */
fun trackLoginMethodHandler(): () -> Unit = {
    MobileCore.i("Login Method", mapOf("loginmethod" to "Remember Me"))
}

/**
 * Uses equality against the OpenedEffectInstance object. Only that value records a "Notifications"
 * tap.
 */
fun trackMainButtonTapHandler(): (OpenedEffect) -> Unit = { effect ->
    if (effect == OpenedEffect.OpenedEffectInstance) {
        trackButtonTap("Notifications")
    }
}

/**
 * Every branch returns an empty Observable, so this transformer never emits results; each effect
 * only completes. A read error or an id token that cannot be decoded skips Apptentive entirely.
 * Otherwise the decoded email and cdh_id are attached as custom person data.
 */
fun trackPersonDataHandler(
    tokensStore: TokensStore
): (Observable<TrackPersonData>) -> Observable<EffectResult> = { effects ->
    effects.concatMap {
        tokensStore.get().toObservable().flatMap { result ->
            when (result) {
                is Result.Error -> Observable.empty<EffectResult>()
                is Result.Success -> result.data.idToken.decoded?.let { decoded ->
                    Timber.d("add custom person data")
                    Apptentive.addCustomPersonData("email", decoded.email)
                    Apptentive.addCustomPersonData("cdh_id", decoded.app_metadata.cdh_id)
                    Observable.empty<EffectResult>()
                } ?: Observable.empty()
            }
        }
    }
}

/**
 * Maps each ValidateSession to an empty Observable, so the returned stream carries no results.
 */
fun validateSessionHandler(
    tokensStore: TokensStore
): (Observable<ValidateSession>) -> Observable<EffectResult> = { effects ->
    effects.concatMap {
        Observable.empty<EffectResult>()
    }
}

/**
 * When the intent carries a non-empty ticket parameter, the whole link is passed to confirmEmail.
 * Afterwards the state passes on unchanged. onErrorReturn swallows a failed confirmation, so
 * intent handling always continues with the same MainState.
 */
private fun checkForConfirmEmailDeepLink(
    service: ConfirmEmailService,
    intent: Intent
): (MainState) -> Single<MainState> = { initialStateLoaded ->
    getConfirmEmailTicketUri(intent)?.let { link ->
        service.confirmEmail(link)
            .andThen(Single.just(initialStateLoaded))
            .onErrorReturn { initialStateLoaded }
    } ?: Single.just(initialStateLoaded)
}

/**
 * A created intent waits for secondarySource to complete and then marks initialLaunch true. A new
 * intent on a running activity skips the source and marks it false. The when covers both
 * IntentAction subtypes as an expression.
 */
private fun checkForInitialAppLaunch(
    action: IntentAction,
    sessionManager: SessionManager
): (MainState) -> Single<MainState> = { newIntentHandled ->
    when (action) {
        is IntentAction.CreatedIntentAction -> {
            Timber.d("initialLaunch = true")
            sessionManager.secondarySource
                .andThen(Single.just(newIntentHandled.copy(initialLaunch = true)))
        }
        is IntentAction.NewIntentAction -> {
            Timber.d("initialLaunch = false")
            Single.just(newIntentHandled.copy(initialLaunch = false))
        }
    }
}

/**
 * Only the presence of an accountId query parameter is checked. The id is written to the store
 * first, and notifications is set true once that write completes.
 */
private fun checkForNotificationsDeepLink(
    store: NotificationsStore,
    intent: Intent
): (MainState) -> Single<MainState> = { initialStateLoaded ->
    getAccountIdFromIntent(intent)?.let { accountId ->
        store.setEncryptedAccountId(accountId)
            .andThen(Single.just(initialStateLoaded.copy(notifications = true)))
    } ?: Single.just(initialStateLoaded)
}

/**
 * Runs only for links whose host equals the notifications domain. The link is requested through
 * OkHttp, enqueued via FirebasePerfOkHttpClient. Later steps then continue on the thread that
 * delivers the callback.
 */
private fun checkForShortenedNotificationsDeepLink(
    store: NotificationsStore,
    okHttpClient: OkHttpClient,
    domain: String,
    intent: Intent
): (MainState) -> Single<MainState> = { intentHandled ->
    getUriWithHost(intent, domain)?.let { uri ->
        Single.create { emitter ->
            val request = Request.Builder().url(uri.toString()).build()
            // Resolves the shortened link and reads the account id from the final URL
            FirebasePerfOkHttpClient.enqueue(
                okHttpClient.newCall(request),
                object : Callback {
                    // A network failure keeps the state as it was, so the app opens normally
                    // without the notifications flag.
                    override fun onFailure(call: Call, e: IOException) {
                        emitter.onSuccess(intentHandled)
                    }

                    // Any response sets notifications true, even when the final URL holds no
                    // accountId. response.request is the last request made, so after redirects its
                    // URL is the resolved link.
                    override fun onResponse(call: Call, response: Response) {
                        // The store write is subscribed here, and the state is emitted right after
                        // without waiting for the write to finish.
                        getAccountIdFromUrl(response.request.url)?.let { accountId ->
                            store.setEncryptedAccountId(accountId).subscribe()
                        }
                        emitter.onSuccess(intentHandled.copy(notifications = true))
                    }
                }
            )
        }
    } ?: Single.just(intentHandled)
}

/**
 * Logs and stops the session timer; auth0Manager is not called here.
 */
fun clearSessionTimeoutHandler(
    sessionTimeoutManager: PickupTimer,
    auth0Manager: Auth0Logout
): () -> Unit = {
    Timber.d("clearSessionTimeoutHandler")
    sessionTimeoutManager.stop()
}

/**
 * Returns the whole data URI rather than the ticket value. It is null when there is no data, no
 * ticket parameter, or an empty ticket.
 */
private fun getConfirmEmailTicketUri(intent: Intent): Uri? = intent.data?.let { uri ->
    uri.getQueryParameter("ticket")
        ?.let { if (it.isNotEmpty()) uri else null }
}

/**
 * getQueryParameter decodes percent escapes, so Uri.encode puts them back. For example, a raw
 * value a%2Fb is read as a/b and stored as a%2Fb.
 */
private fun getAccountIdFromIntent(intent: Intent): EncryptedAccountId? = intent.data
    ?.getQueryParameter("accountId")
    ?.let { accountId ->
        EncryptedAccountId(Uri.encode(accountId))
    }

/**
 * HttpUrl.queryParameter also returns the decoded value, which is encoded again the same way as
 * for the intent.
 */
private fun getAccountIdFromUrl(url: HttpUrl): EncryptedAccountId? = url.queryParameter("accountId")
    ?.let { accountId ->
        EncryptedAccountId(Uri.encode(accountId))
    }

/**
 * Null when the intent has no PUSH_SOURCE extra; that null is copied into both the store and the
 * state.
 */
private fun getPushSourceExtra(intent: Intent): NotificationsStore.PushSource? =
    intent.getParcelableExtra("PUSH_SOURCE")

/**
 * Each intent yields exactly one MainState, because every step is a Single. concatMap handles
 * intents strictly one after another. The order of steps matters: the first step creates the state
 * and each later step copies it forward. A configuration read error becomes an error of the
 * returned stream.
 */
fun handleIntentHandler(
    tokensStore: TokensStore,
    sessionManager: SessionManager,
    configurationStore: ConfigurationStore,
    rememberMeStore: RememberMeStore,
    notificationsStore: NotificationsStore,
    confirmEmailService: ConfirmEmailService,
    okHttpClient: OkHttpClient,
    context: Context,
    versionName: String
): (Observable<IntentAction>) -> Observable<EffectResult> = { effects ->
    effects.concatMap { effect ->
        mapUpdateRequiredAndRememberMe(configurationStore, rememberMeStore, versionName)
            .flatMap(checkForInitialAppLaunch(effect, sessionManager))
            .map { intentHandled ->
                Timber.d("target: ${getPushSourceExtra(effect.intent)}")
                // The push source is stored on the shared NotificationsStore as well as in the
                // state, so it is visible outside this chain.
                notificationsStore.pushSource = getPushSourceExtra(effect.intent)
                intentHandled.copy(pushSource = getPushSourceExtra(effect.intent))
            }
            .flatMap(checkForConfirmEmailDeepLink(confirmEmailService, effect.intent))
            .flatMap(checkForNotificationsDeepLink(notificationsStore, effect.intent))
            .flatMap(
                checkForShortenedNotificationsDeepLink(
                    notificationsStore,
                    okHttpClient,
                    context.getString(R.string.notifications_domain),
                    effect.intent
                )
            )
            .flatMap(mapIdTokenIsValidAndEmailIsVerified(tokensStore))
            .toObservable()
    }
}

/**
 * For each Logout, waits for primarySource to complete, then emits LoggedOut.
 * auth0Manager.logout() runs in doOnNext, before subscribers receive that value.
 */
fun logoutHandler(
    sessionManager: SessionManager,
    auth0Manager: Auth0Logout
): (Observable<Logout>) -> Observable<EffectResult> = { effects ->
    effects.concatMap {
        sessionManager.primarySource
            .andThen(Observable.just(LoggedOut))
            .doOnNext { auth0Manager.logout() }
    }
}

/**
 * A configuration read error is rethrown as IllegalStateException; map turns it into an error of
 * the Single. On success, the app's versionName is compared with minimumVersion numerically by
 * component.
 */
private fun mapUpdateRequiredAndRememberMe(
    store: ConfigurationStore,
    rememberMeStore: RememberMeStore,
    versionName: String
): Single<MainState> = store.get()
    .map { result ->
        when (result) {
            is Result.Error -> throw IllegalStateException(result.throwable)
            is Result.Success -> {
                // For example, versionName 2.4.1 against a minimum of 2.10.0 compares 4 with 10,
                // so updateRequired is true.
                val updateRequired = Version(versionName)
                    .isLowerThan(result.data.minimumVersion)
                // Read synchronously inside map, at the same moment as the configuration result.
                val rememberMe = rememberMeStore.get()

                MainState(
                    updateRequired = updateRequired,
                    rememberMeOption = rememberMe
                )
            }
        }
    }

/**
 * When the tokens are not valid, the state is marked idTokenValid false without reading them. A
 * read error also gives false. On success, each field of the decoded id token defaults to false
 * when it is absent.
 */
private fun mapIdTokenIsValidAndEmailIsVerified(
    tokensStore: TokensStore
): (MainState) -> Single<MainState> = { initialStateLoaded ->
    tokensStore.valid().flatMap { valid ->
        if (valid) {
            tokensStore.get()
                .map { result ->
                    when (result) {
                        is Result.Error -> initialStateLoaded.copy(
                            idTokenValid = false
                        )
                        is Result.Success -> {
                            val emailVerified = result.data.idToken.decoded
                                ?.email_verified ?: false
                            // Elvis binds tighter than &&, so this is three separately defaulted
                            // tests joined by &&. A first name "Ann" with an empty last name gives
                            // false, whatever hasCdhIds returns.
                            val infoVerified = result.data.idToken.decoded
                                ?.user_metadata?.first_name?.isNotEmpty() ?: false &&
                                result.data.idToken.decoded
                                    ?.user_metadata?.last_name?.isNotEmpty() ?: false &&
                                result.data.idToken.decoded
                                    ?.hasCdhIds ?: false

                            initialStateLoaded.copy(
                                idTokenValid = true,
                                emailVerified = emailVerified,
                                infoVerified = infoVerified
                            )
                        }
                    }
                }
        } else {
            // Invalid tokens leave emailVerified and infoVerified as the earlier steps set them.
            Single.just(initialStateLoaded.copy(idTokenValid = false))
        }
    }
}
