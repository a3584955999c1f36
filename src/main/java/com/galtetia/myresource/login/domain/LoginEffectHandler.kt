/*
 * Supplies the login screen's side effects as factory functions that capture their dependencies
 * and return either a plain () -> Unit action or a transformer from an Observable of one request
 * type to LoginEvent values. The navigation actions swap fragments in R.id.container. The reactive
 * transformers read the remember-me, email and password stores, or call LoginService and route
 * each result through buildLoginState. The tracking functions report login outcomes and the chosen
 * login method. The handlers keep no state of their own; anything shared lives in the injected
 * stores.
 */
package com.galtetia.myresource.login.domain

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentManager
import com.adobe.mobile.Analytics as c_2
import com.galtetia.myresource.R
import com.galtetia.myresource.common.domain.ApptentiveEventTracker
import com.galtetia.myresource.common.domain.EmailStore
import com.galtetia.myresource.common.domain.NotificationsStore
import com.galtetia.myresource.common.domain.PasswordStore
import com.galtetia.myresource.common.domain.RememberMeStore
import com.galtetia.myresource.common.domain.emailVerified
import com.galtetia.myresource.common.domain.invalidProfile
import com.galtetia.myresource.common.ui.popToRoot
import com.galtetia.myresource.common.ui.setFadeAnimations
import com.galtetia.myresource.dashboard.ui.DashboardFragment
import com.galtetia.myresource.email.verify.ui.VerifyEmailFragment
import com.galtetia.myresource.notifications.ui.NotificationsFragment
import com.galtetia.myresource.password.forgot.ui.ForgotPasswordFragment
import com.galtetia.myresource.signup.ui.SignUpFragment
import com.galtetia.myresource.users.update.domain.UpdateUserModel
import com.galtetia.myresource.users.update.ui.UpdateUserFragment
import io.reactivex.Observable
import io.reactivex.ObservableSource
/**
 * Each call to the returned action builds a new BiometricPrompt from the factory, so no prompt
 * instance is reused between attempts.
 */
fun attemptLoginWithFingerprintHandler(
    promptInfo: BiometricPrompt.PromptInfo,
    biometricPromptFactory: () -> BiometricPrompt
): () -> Unit = fun() {
    // Posting to the main looper runs authenticate on the main thread even when the action is
    // invoked from another thread. The prompt therefore starts after the action returns, not
    // during the call.
    val mainHandler = Handler(Looper.getMainLooper())
    mainHandler.post {
        // An IllegalStateException from the prompt is only logged.
        try {
            biometricPromptFactory().authenticate(promptInfo)
        } catch (e: IllegalStateException) {
            timber.log.Timber.e(e)
        }
    }
}

/**
 * Like the other navigation factories, this does nothing when fragmentManager is null.
 */
fun showDashboardAndNotificationsHandler(fragmentManager: FragmentManager?): () -> Unit = {
    fragmentManager?.let {
        fragmentManager.popToRoot()
        fragmentManager
            .beginTransaction()
            .apply { setFadeAnimations() }
            .replace(
                R.id.container, DashboardFragment()
            )
            .setReorderingAllowed(true)
            .commitAllowingStateLoss()

        // Only this second transaction goes on the back stack. Pressing back from notifications
        // reverses just this replace and leaves the dashboard showing, while the dashboard replace
        // itself has no entry to pop.
        fragmentManager
            .beginTransaction()
            .apply { setFadeAnimations() }
            .replace(
                R.id.container, NotificationsFragment.newInstance()
            )
            .addToBackStack(NotificationsFragment::class.simpleName)
            .setReorderingAllowed(true)
            .commitAllowingStateLoss()
    }
}

fun showUpdateUserHandler(fragmentManager: FragmentManager?): () -> Unit = {
    fragmentManager?.let {
        fragmentManager.popToRoot()
        fragmentManager
            .beginTransaction()
            .apply { setFadeAnimations() }
            .replace(
                R.id.container, UpdateUserFragment.newInstance(UpdateUserModel.Mode.VERIFY)
            )
            .setReorderingAllowed(true)
            .commitAllowingStateLoss()
    }
}

fun showDashboardHandler(fragmentManager: FragmentManager?): () -> Unit = {
    fragmentManager?.let {
        // A null name with POP_BACK_STACK_INCLUSIVE queues a pop of every back-stack entry. That
        // pop runs before the following commit, so the dashboard ends up with an empty back stack.
        // This path uses no fade animations.
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        fragmentManager
            .beginTransaction()
            .replace(
                R.id.container, DashboardFragment()
            )
            .setReorderingAllowed(true)
            .commitAllowingStateLoss()

    }
}

fun showVerifyEmailHandler(fragmentManager: FragmentManager?): () -> Unit = {
    fragmentManager?.let {
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        fragmentManager
            .beginTransaction()
            .replace(
                R.id.container, VerifyEmailFragment()
            )
            .setReorderingAllowed(true)
            .commitAllowingStateLoss()
    }
}

fun showForgotPasswordHandler(fragmentManager: FragmentManager?): () -> Unit = {
    fragmentManager?.let {
        // Adding to the back stack under the class name lets back return to the previous screen.
        // Unlike the handlers above, this transaction does not set reordering.
        fragmentManager
            .beginTransaction()
            .replace(
                R.id.container, ForgotPasswordFragment()
            )
            .addToBackStack(ForgotPasswordFragment::class.simpleName)
            .commitAllowingStateLoss()
    }
}

fun showSignUpHandler(fragmentManager: FragmentManager?): () -> Unit = {
    fragmentManager?.let {
        fragmentManager
            .beginTransaction()
            .replace(
                R.id.container, SignUpFragment()
            )
            .addToBackStack(SignUpFragment::class.simpleName)
            .commitAllowingStateLoss()
    }
}

fun attemptLoginWithEmailAndPasswordHandler(
    loginService: LoginService,
    notificationsStore: NotificationsStore,
    context: Context
): (Observable<LoginAttempt>) -> ObservableSource<LoginEvent> = { actions: Observable<LoginAttempt> ->
    actions.flatMap {
        // flatMap starts one login call per LoginAttempt without cancelling earlier ones. If
        // attempts overlap, their events are merged in the order the calls complete.
        loginService
            .login(username = it.email, password = it.password, rememberMe = it.rememberMe)
            .toObservable()
            .map { result ->
                buildLoginState(result, notificationsStore, context)
            }
    }
}

fun checkFingerprintStatusHandler(
    fingerprintService: FingerprintService,
    rememberMeStore: RememberMeStore,
    emailStore: EmailStore,
    passwordStore: PasswordStore
): (Observable<FingerprintStatusCheck>) -> ObservableSource<LoginEvent> = { actions ->
    actions.flatMap {
        // Fingerprint login is offered only when all four checks pass. For example, a saved email
        // and a non-empty password with the option set to YES still yield false.
        when (fingerprintService.isAvailable() && !emailStore.get().isNullOrEmpty() && passwordStore.get().isNotEmpty() && rememberMeStore.get() == RememberMeStore.Option.FINGERPRINT) {
            // Emits the true status first and then the FingerprintRequested action, in that order,
            // for each check.
            true -> Observable.just<LoginEvent>(
                FingerprintStatusLoaded(true),
                LoginAction.FingerprintRequested
            )
            else -> Observable.just<LoginEvent>(FingerprintStatusLoaded(false))
        }
    }
}

fun checkForSavedEmailHandler(
    rememberMeStore: RememberMeStore,
    emailStore: EmailStore
): (Observable<RememberMeCheck>) -> ObservableSource<LoginEvent> = { actions ->
    actions.flatMap {
        // For YES or FINGERPRINT, the stored email is emitted, even if it is null. Any other
        // option emits nothing for that check.
        when (rememberMeStore.get()) {
            RememberMeStore.Option.YES, RememberMeStore.Option.FINGERPRINT -> {
                Observable.just<LoginEvent>(SavedEmailLoaded(emailStore.get()))
            }
            else -> {
                Observable.empty<LoginEvent>()
            }
        }

    }
}

fun checkRememberMeStatusHandler(
    rememberMeStore: RememberMeStore
): (Observable<SavedEmailCheck>) -> ObservableSource<LoginEvent> = { actions ->
    actions.flatMap {
        // Each SavedEmailCheck produces exactly one event carrying the option currently in the
        // store.
        Observable.just<LoginEvent>(RememberMeStatusLoaded(rememberMeStore.get()))
    }
}

private fun buildLoginState(
    result: LoginService.LoginResult,
    notificationsStore: NotificationsStore,
    context: Context
): LoginEvent {
    // The when covers all four LoginResult cases. On success with claims, invalidProfile and
    // emailVerified come from the decoded token, and hasEncryptedAccountId becomes
    // hasValidatedFingerprint. Failure passes through the error message, which may be null.
    // TooManyRequests carries a localized message resolved through the context.
    return when (result) {
        is LoginService.LoginResult.Success -> {
            // A token without decoded claims counts as a failed login.
            result.token.decoded?.let {
                LoginState.LoggedIn(
                    it.invalidProfile,
                    it.emailVerified,
                    hasValidatedFingerprint = notificationsStore.hasEncryptedAccountId
                )
            } ?: LoginState.Error.Failed()
        }
        is LoginService.LoginResult.Failure -> LoginState.Error.Failed(result.error?.message)
        is LoginService.LoginResult.Unauthorized -> LoginState.Error.Unauthorized
        is LoginService.LoginResult.TooManyRequests -> LoginState.Error.TooManyRequests(
            context.getString(R.string.too_many_requests)
        )
    }
}

/**
 * A success passes "Login Success" with the "&&events" value "event1" to c_2.a and also records
 * LoginApptentiveEvent.Success. A failure logs the message at debug level and passes "Login
 * Failure" with "event2" plus the message under "rs.error". Failures send nothing to
 * apptentiveEventTracker.
 */
fun trackLoginAttemptHandler(apptentiveEventTracker: ApptentiveEventTracker): (LoginAttemptResult) -> Unit = {
    when (it) {
        is LoginAttemptResult.Success -> {
            c_2.a("Login Success", mapOf(Pair("&&events", "event1")))
            apptentiveEventTracker.trackEvent(LoginApptentiveEvent.Success)
        }
        is LoginAttemptResult.Failure -> {
            timber.log.Timber.d("login fail message: ${it.message}")
            c_2.a(
                "Login Failure", mapOf(
                    Pair("&&events", "event2"),
                    Pair("rs.error", it.message)
                )
            )
        }
    }
}

fun trackLoginMethodHandler(): (LoginMethod) -> Unit = { method ->
    c_2.a(
        "Login Method",
        mapOf(
            Pair(
                "loginmethod",
                when (method) {
                    // Each method maps to a fixed label under the "loginmethod" key. Because the
                    // when is exhaustive, adding a LoginMethod case requires a new label here.
                    LoginMethod.Email -> "Email"
                    LoginMethod.Biometrics -> "Biometrics"
                }
            )
        )
    )
}
