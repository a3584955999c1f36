/*
 * Handlers for the email-verification flow. Reactive handlers turn each incoming effect into
 * result events by reading tokens or calling the API. Plain functions run fragment navigation.
 * Each reactive handler flatMaps every effect into its own inner observable, so several effects
 * can be in flight at once and their results may interleave. The navigation functions capture a
 * nullable FragmentManager and do nothing when it is null.
 */
package com.galtetia.myresource.email.verify.domain

import androidx.fragment.app.FragmentManager
import com.galtetia.myresource.common.data.api.auth0.bearer
import com.galtetia.myresource.common.data.api.mr.MrApiClient
import com.galtetia.myresource.common.domain.NotificationsStore
import com.galtetia.myresource.common.domain.Result
import com.galtetia.myresource.common.domain.Tokens
import com.galtetia.myresource.common.domain.TokensStore
import com.galtetia.myresource.common.domain.emailVerified
import com.galtetia.myresource.common.domain.invalidProfile
import com.galtetia.myresource.common.ui.AnimationType
import com.galtetia.myresource.common.ui.popToRoot
import com.galtetia.myresource.common.ui.setFadeAnimations
import com.galtetia.myresource.common.ui.setSlideAnimations
import com.galtetia.myresource.dashboard.ui.DashboardFragment
import com.galtetia.myresource.email.change.ui.ChangeEmailFragment
import com.galtetia.myresource.main.data.Auth0Logout
import com.galtetia.myresource.main.domain.PickupDataSources
import com.galtetia.myresource.main.ui.AuthFragment
import com.galtetia.myresource.notifications.ui.NotificationsFragment
import com.galtetia.myresource.signup.ui.SignUpFragment
import com.galtetia.myresource.R.id as Id
import com.galtetia.myresource.email.verify.domain.LoginRequested as ShowLogin
import com.galtetia.myresource.email.verify.domain.CheckEmailResult as LoadVerifyEmailDetailsResult
import com.galtetia.myresource.email.verify.domain.Result2 as CheckVerifyEmailResult

/**
 * For each VerifyEmailExpired effect, reads the stored tokens and asks the API to send a
 * verification email, authorised with the id token's JWT. A Result.Error from the store becomes
 * ResendEmailFailure, and so does any error from the API call. Any completed response becomes
 * ResendEmailSuccess.
 */
fun resendEmailHandler(
    tokensStore: TokensStore,
    mrApiClient: MrApiClient
): (io.reactivex.Observable<VerifyEmailExpired>) -> io.reactivex.Observable<VerifyEmailEvent> = { effects ->
    effects
        .flatMap { _: VerifyEmailExpired ->
            val sendEmail: (Result<*>) -> io.reactivex.Observable<VerifyEmailEvent> = { result ->
                when (result) {
                    is Result.Error -> io.reactivex.Observable.just(ResendEmailResult.ResendEmailFailure)
                    is Result.Success -> {
                        // Assumes the success payload is Tokens; any other payload type throws
                        // ClassCastException here.
                        val tokens = result.data as Tokens
                        mrApiClient
                            .sendVerifyEmail(bearer(tokens.idToken.jwt))
                            .toObservable()
                            .map<VerifyEmailEvent> { _: retrofit2.Response<*> ->
                                ResendEmailResult.ResendEmailSuccess
                            }
                            .onErrorReturn { _: Throwable ->
                                ResendEmailResult.ResendEmailFailure
                            }
                    }
                }
            }

            // Tokens are read on every effect rather than once, so each resend uses whatever the
            // store holds at that moment.
            tokensStore
                .get()
                .toObservable()
                .flatMap { result ->
                    sendEmail(result)
                }
        }
}

/**
 * For each VerifyEmailIdle effect, waits for primarySource to complete and then emits ShowLogin.
 * If primarySource errors, neither ShowLogin nor the logout happens.
 */
fun logoutHandler(
    sessionManager: PickupDataSources,
    auth0Manager: Auth0Logout
): (io.reactivex.Observable<VerifyEmailIdle>) -> io.reactivex.Observable<VerifyEmailEvent> = { effects ->
    effects
        .flatMap { _: VerifyEmailIdle ->
            sessionManager
                .primarySource
                .andThen(io.reactivex.Observable.just(ShowLogin))
                .doOnComplete {
                    // doOnComplete fires only after the inner observable completes, which is after
                    // ShowLogin has been emitted, so logout runs after the login event is sent.
                    auth0Manager.logout()
                }
        }
}

/**
 * For each VerifyEmailSent effect, reads tokens without forcing a refresh and maps the decoded id
 * token's email, invalidProfile and emailVerified into a Success result. Store errors become
 * Ignored rather than an error event.
 */
fun loadVerifyEmailDetailsHandler(
    tokensStore: TokensStore
): (io.reactivex.Observable<VerifyEmailSent>) -> io.reactivex.Observable<VerifyEmailEvent> = { effects ->
    effects
        .flatMap { _: VerifyEmailSent ->
            tokensStore
                .get()
                .toObservable()
                .map { result ->
                    when (result) {
                        is Result.Success -> {
                            val tokens = result.data as Tokens
                            // decoded is nullable; when it is null the result is Ignored as well.
                            tokens
                                .idToken
                                .decoded
                                ?.let { decoded ->
                                    LoadVerifyEmailDetailsResult.Success(
                                        email = decoded.email,
                                        invalidProfile = decoded.invalidProfile,
                                        emailVerified = decoded.emailVerified
                                    )
                                } ?: LoadVerifyEmailDetailsResult.Ignored
                        }

                        is Result.Error -> LoadVerifyEmailDetailsResult.Ignored
                    }
                }
        }
}

/**
 * For each VerifyEmailLoading effect, reads tokens with refresh = true so the claims reflect any
 * verification done since the last read. A store error becomes Failure, and so does a missing
 * decoded token. infoVerified needs both names non-empty: first_name "Ann" with last_name "" gives
 * false. notifications copies the store's hasEncryptedAccountId flag at mapping time.
 */
fun checkVerifyEmailHandler(
    notificationsStore: NotificationsStore,
    tokensStore: TokensStore
): (io.reactivex.Observable<VerifyEmailLoading>) -> io.reactivex.Observable<VerifyEmailEvent> = { effects ->
    effects
        .flatMap { _: VerifyEmailLoading ->
            tokensStore
                .get(refresh = true)
                .toObservable()
                .map { result ->
                    when (result) {
                        is Result.Error -> CheckVerifyEmailResult.Failure
                        is Result.Success -> {
                            val tokens = result.data as Tokens
                            tokens
                                .idToken
                                .decoded
                                ?.let { decoded ->
                                    CheckVerifyEmailResult.Success(
                                        email = decoded.email,
                                        invalidProfile = decoded.invalidProfile,
                                        emailVerified = decoded.emailVerified,
                                        infoVerified = decoded.user_metadata.first_name.isNotEmpty() && decoded.user_metadata.last_name.isNotEmpty(),
                                        notifications = notificationsStore.hasEncryptedAccountId
                                    )
                                } ?: CheckVerifyEmailResult.Failure
                        }
                    }
                }
        }
}

/**
 * Pushes ChangeEmailFragment onto the back stack, so pressing back returns to the current screen.
 */
fun showChangeEmailHandler(
    fragmentManager: FragmentManager?
): () -> Unit = {
    fragmentManager?.apply {
        beginTransaction().apply {
            replace(Id.container, ChangeEmailFragment())
            addToBackStack(ChangeEmailFragment::class.simpleName)
            setReorderingAllowed(true)
            commit()
        }
    }
}

/**
 * Clears to the root, then commits two transactions. The first puts DashboardFragment in the
 * container without a back-stack entry. The second replaces it with NotificationsFragment and
 * records a back-stack entry, so pressing back from notifications lands on the dashboard.
 */
fun showDashboardAndNotificationsHandler(
    fragmentManager: FragmentManager?
): () -> Unit = {
    fragmentManager?.apply {
        popToRoot()
        // animationType is fixed to FADE, so only the fade branch runs in the transactions below.
        val animationType = AnimationType.FADE

        beginTransaction().apply {
            when (animationType) {
                AnimationType.FADE -> setFadeAnimations()
                AnimationType.SLIDE -> setSlideAnimations()
                else -> {}
            }
            replace(Id.container, DashboardFragment())
            setReorderingAllowed(true)
            commit()
        }

        beginTransaction().apply {
            when (animationType) {
                AnimationType.FADE -> setFadeAnimations()
                AnimationType.SLIDE -> setSlideAnimations()
                else -> {}
            }
            replace(Id.container, NotificationsFragment.newInstance())
            addToBackStack(NotificationsFragment::class.simpleName)
            setReorderingAllowed(true)
            commit()
        }
    }
}

/**
 * Pops every back-stack entry, then shows DashboardFragment with no animations and no back-stack
 * entry, leaving nothing to go back to.
 */
fun showDashboardHandler(
    fragmentManager: FragmentManager?
): () -> Unit = {
    fragmentManager?.apply {
        // A null name with POP_BACK_STACK_INCLUSIVE removes all entries, not just those above a
        // named one.
        popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)

        beginTransaction().apply {
            replace(Id.container, DashboardFragment())
            setReorderingAllowed(true)
            commit()
        }
    }
}

/**
 * Clears to the root and fades in SignUpFragment as the base screen, with no back-stack entry.
 */
fun showVerifyInfoHandler(
    fragmentManager: FragmentManager?
): () -> Unit = {
    fragmentManager?.apply {
        popToRoot()
        val animationType = AnimationType.FADE

        beginTransaction().apply {
            when (animationType) {
                AnimationType.FADE -> setFadeAnimations()
                AnimationType.SLIDE -> setSlideAnimations()
                else -> {}
            }
            replace(Id.container, SignUpFragment())
            setReorderingAllowed(true)
            commit()
        }
    }
}

/**
 * Clears to the root and fades in AuthFragment as the base screen, with no back-stack entry, so
 * back cannot return to the verification screen.
 */
fun showLoginHandler(
    fragmentManager: FragmentManager?
): () -> Unit = {
    fragmentManager?.apply {
        popToRoot()
        val animationType = AnimationType.FADE

        beginTransaction().apply {
            when (animationType) {
                AnimationType.FADE -> setFadeAnimations()
                AnimationType.SLIDE -> setSlideAnimations()
                else -> {}
            }
            replace(Id.container, AuthFragment())
            setReorderingAllowed(true)
            commit()
        }
    }
}
