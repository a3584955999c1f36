/*
 * Turns change-email effects into status events by chaining token lookups and profile API calls,
 * and also supplies the logout and success-screen handlers for the same flow. Each change passes
 * through two stages: the first updates the profile and sends a verification email, yielding the
 * ID-token JWT paired with a status. The second reloads tokens and, where the token lacks CDH ids,
 * calls updateIsUniversalSignup.
 */
package com.galtetia.myresource.email.change.domain

import io.reactivex.Observable
import androidx.fragment.app.FragmentManager
import com.galtetia.myresource.common.data.api.auth0.bearer
import com.galtetia.myresource.common.data.api.mr.MrApiClient
import com.galtetia.myresource.common.data.api.mr.model.request.UpdateIsUniversalSignupRequestBody
import com.galtetia.myresource.common.data.api.mr.model.request.UpdateUsersProfileRequestBody
import com.galtetia.myresource.common.domain.Result
import com.galtetia.myresource.common.domain.TokensStore
import com.galtetia.myresource.common.domain.hasCdhIds
import com.galtetia.myresource.email.change.ui.ChangeEmailSuccessFragment
import com.galtetia.myresource.main.data.Auth0Logout
import com.galtetia.myresource.main.domain.PickupDataSources as SessionManager
import com.galtetia.myresource.R.id as Id
import com.galtetia.myresource.email.change.domain.ChangeEmail as ChangeEmailEffect

/**
 * Effects go through flatMap, so several can run at once. onErrorReturn sits inside the flatMap,
 * so a failing effect emits StatusErrorEvent without ending the outer stream.
 */
fun changeEmailHandler(
    tokensStore: TokensStore,
    mrApiClient: MrApiClient
): (Observable<ChangeEmailEffect>) -> Observable<EmailChangeEvent> =
    { effects: Observable<ChangeEmailEffect> ->
        effects.flatMap { effect ->
            // If user's email isn't going to change, don't waste an API call
            tokensStore.get()
                .toObservable()
                .flatMap { result0 ->
                    when (result0) {
                        is Result.Error -> Observable.just("" to EmailChangeStatusEvent.StatusErrorEvent as EmailChangeStatusEvent)
                        is Result.Success -> {
                            val idToken = result0.data.idToken.decoded
                            // An unchanged email is reported as StatusErrorEvent, not as success.
                            // If decoded is null, the left side is null, which never equals a
                            // non-null email, so the update still goes ahead.
                            if (idToken?.email == effect.email) {
                                Observable.just("" to EmailChangeStatusEvent.StatusErrorEvent as EmailChangeStatusEvent)
                            } else {
                                // The ID-token JWT is sent as is, while the access token is
                                // wrapped by bearer. The body also carries the first and last
                                // name.
                                mrApiClient.updateUsersProfile(
                                    result0.data.idToken.jwt,
                                    bearer(result0.data.accessToken.value),
                                    UpdateUsersProfileRequestBody(
                                        effect.firstName,
                                        effect.lastName,
                                        effect.email
                                    )
                                )
                                    .toObservable()
                                    .flatMap { result ->
                                        if (result.isSuccessful) {
                                            // The verification response is not inspected: any
                                            // emission maps to StatusOkEvent paired with the
                                            // pre-reload JWT.
                                            mrApiClient.sendVerifyEmail(bearer(result0.data.idToken.jwt))
                                                .toObservable()
                                                .map { result0.data.idToken.jwt to EmailChangeStatusEvent.StatusOkEvent as EmailChangeStatusEvent }
                                        } else {
                                            // Error pairs carry a JWT only to fit the pair type.
                                            // The next stage never reads it for StatusErrorEvent,
                                            // so the empty string used on token failure is never
                                            // sent.
                                            Observable.just(result0.data.idToken.jwt to EmailChangeStatusEvent.StatusErrorEvent as EmailChangeStatusEvent)
                                        }
                                    }
                            }
                        }
                    }
                }
                .flatMap { (jwt, finishedEvent) ->
                    when (finishedEvent) {
                        is EmailChangeStatusEvent.StatusErrorEvent -> Observable.just(finishedEvent)
                        is EmailChangeStatusEvent.StatusOkEvent -> {
                            // Profile was updated: reload the tokens and
                            // check if user should update signup flow.
                            tokensStore.get(true)
                                .toObservable()
                                .flatMap { result0 ->
                                    when (result0) {
                                        is Result.Error -> Observable.just(EmailChangeStatusEvent.StatusErrorEvent as EmailChangeStatusEvent)
                                        is Result.Success -> {
                                            // Users without CDH ids are flagged as not universal signup
                                            if (result0.data.idToken.decoded?.hasCdhIds?.not() == true) {
                                                // bearer(jwt) uses the ID token captured before the
                                                // reload, not the one just fetched.
                                                mrApiClient.updateIsUniversalSignup(bearer(jwt), UpdateIsUniversalSignupRequestBody())
                                                    .toObservable()
                                                    .flatMap { result1 ->
                                                        if(result1.isSuccessful) {
                                                            // This fetch's result is discarded, so even a
                                                            // Result.Error here still maps to StatusOkEvent.
                                                            tokensStore.get(true)
                                                                .toObservable()
                                                                .map { EmailChangeStatusEvent.StatusOkEvent }
                                                        } else {
                                                            // The change reports failure here even though the
                                                            // profile update and verification email have already
                                                            // gone out.
                                                            Observable.just(EmailChangeStatusEvent.StatusErrorEvent)
                                                        }
                                                    }
                                            } else {
                                                // This branch runs when the token has CDH ids or
                                                // cannot be decoded. finishedEvent is always
                                                // StatusOkEvent here.
                                                Observable.just(finishedEvent)
                                            }
                                        }
                                    }
                                }
                        }
                    }
                }
                .onErrorReturn { EmailChangeStatusEvent.StatusErrorEvent }
        }
    }

fun logoutHandler(sessionManager: SessionManager, auth0Manager: Auth0Logout): (Observable<ShowEmailChangeError>) -> Observable<EmailChangeEvent> =
    { effects: Observable<ShowEmailChangeError> ->
        effects.flatMap {
            // EmailChangeDismissedEvent is emitted only after primarySource completes, and logout
            // runs after that emission. An error from primarySource skips both steps and ends the
            // outer stream.
            sessionManager.primarySource.andThen(Observable.just(EmailChangeDismissedEvent))
                .doOnComplete { auth0Manager.logout() }
        }
    }

/**
 * A null FragmentManager makes the returned lambda a no-op.
 */
fun showChangeEmailFinishedHandler(fragmentManager: FragmentManager?): () -> Unit =
    {
        fragmentManager?.beginTransaction()?.apply {
            replace(Id.container, ChangeEmailSuccessFragment())
            // Because of the back-stack entry, Back undoes the replace and shows the previous
            // fragment again.
            addToBackStack(ChangeEmailSuccessFragment::class.simpleName)
            setReorderingAllowed(true)
            commit()
        }
        Unit
    }
