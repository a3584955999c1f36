/*
 * Wires sign-up side effects into RxJava streams and builds fragment navigation callbacks. For
 * each SignUp effect, signUpHandler reads the stored tokens and patches the user's profile with
 * the entered names. For users whose decoded ID token lacks CDH ids, it also sets the universal
 * sign-up flag and reads the tokens again, then emits a single Success or Failure. logoutHandler
 * waits for the session manager's primary source, emits ShowLogin, then logs out of Auth0.
 */
package com.galtetia.myresource.signup.domain

import io.reactivex.Observable
import io.reactivex.Single
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import com.galtetia.myresource.common.data.api.auth0.bearer
import com.galtetia.myresource.common.data.api.mr.MrApiClient
import com.galtetia.myresource.common.data.api.mr.model.request.UpdateIsUniversalSignupRequestBody
import com.galtetia.myresource.common.data.api.mr.model.request.UpdateUsersProfileRequestBody
import com.galtetia.myresource.common.domain.Result
import com.galtetia.myresource.common.domain.Tokens
import com.galtetia.myresource.common.domain.TokensStore
import com.galtetia.myresource.common.domain.hasCdhIds
import com.galtetia.myresource.common.ui.AnimationType
import com.galtetia.myresource.common.ui.popToRoot
import com.galtetia.myresource.common.ui.setFadeAnimations
import com.galtetia.myresource.common.ui.setSlideAnimations
import com.galtetia.myresource.dashboard.ui.DashboardFragment
import com.galtetia.myresource.main.data.Auth0Logout
import com.galtetia.myresource.main.domain.PickupDataSources as SessionManager
import com.galtetia.myresource.main.ui.AuthFragment
import com.galtetia.myresource.R.id as Id
import com.galtetia.myresource.signup.domain.SignUpResult as SignUpFinished

internal fun signUpHandler(
    tokensStore: TokensStore,
    mrApiClient: MrApiClient
) = { effects: Observable<SignUp> ->
    effects.flatMap<SignUpEvent> { signUp ->
        tokensStore.get()
            .toObservable()
            .flatMap { result ->
                when (result) {
                    is Result.Error -> {
                        // A failed token read pairs null tokens with Failure, so the next step
                        // skips the flag call and passes Failure straight through.
                        Observable.just(Pair(null, SignUpFinished.Failure))
                    }
                    is Result.Success -> {
                        // The tokens travel alongside the profile result because the next step
                        // needs them for the CDH check and the flag call.
                        mrApiClient.patchUserMetadata(result.data, signUp)
                            .toObservable()
                            .map { Pair(result.data, it) }
                    }
                }
            }
            .flatMap { (tokens, signUpFinished) ->
                val idToken = tokens?.idToken?.decoded

                // Users without CDH ids get the universal sign-up flag updated, then their tokens refreshed.
                if (signUpFinished is SignUpFinished.Success && tokens != null && idToken != null && !idToken.hasCdhIds) {
                    // This call authorizes with the ID token JWT, whereas the profile patch uses
                    // the access token as bearer.
                    mrApiClient.updateIsUniversalSignup(bearer(tokens.idToken.jwt), UpdateIsUniversalSignupRequestBody())
                        .toObservable()
                        .flatMap {
                            if (it.isSuccessful) {
                                tokensStore.get(true)
                                    .toObservable()
                                    .map { SignUpFinished.Success }
                            } else {
                                // A non-successful flag response turns an otherwise successful
                                // profile update into Failure.
                                Observable.just(SignUpFinished.Failure)
                            }
                        }
                } else {
                    Observable.just(signUpFinished)
                }
            }
            .onErrorReturn { SignUpFinished.Failure }
    }
}

internal fun showDashboardHandler(
    fragmentManager: FragmentManager?
): () -> Unit = {
    fragmentManager?.let {
        // Popping with a null name and the inclusive flag empties the whole back stack, and the
        // replace below is not added to it, so the dashboard is the only screen.
        it.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        it.commit {
            replace(Id.container, DashboardFragment())
            setReorderingAllowed(true)
        }
    }
}

internal fun showLoginHandler(
    fragmentManager: FragmentManager?
): () -> Unit = {
    fragmentManager?.let {
        fragmentManager.popToRoot()
        val animationType = AnimationType.FADE
        fragmentManager.commit {
            when (animationType) {
                AnimationType.FADE -> setFadeAnimations()
                AnimationType.SLIDE -> setSlideAnimations()
                else -> {}
            }
            replace(Id.container, AuthFragment())
            setReorderingAllowed(true)
        }
    }
}

private fun MrApiClient.patchUserMetadata(
    tokens: Tokens,
    signUp: SignUp
): Single<SignUpFinished> {
    // The ID token JWT is sent as is and the access token as a bearer value; email is null when
    // the ID token has no decoded form.
    return updateUsersProfile(
        tokens.idToken.jwt,
        bearer(tokens.accessToken.value),
        UpdateUsersProfileRequestBody(
            signUp.firstName,
            signUp.lastName,
            tokens.idToken.decoded?.email
        )
    ).map {
        // Unsuccessful HTTP responses map to Failure here, while thrown errors reach onErrorReturn
        // in signUpHandler, which also yields Failure without ending the outer effects stream.
        if (it.isSuccessful) {
            SignUpFinished.Success
        } else {
            SignUpFinished.Failure
        }
    }
}

internal fun logoutHandler(
    sessionManager: SessionManager,
    auth0Manager: Auth0Logout
) = { effects: Observable<PerformLogout> ->
    effects.flatMap {
        // ShowLogin is emitted only after primarySource completes, and logout runs after that
        // emission when the inner stream completes; an error from primarySource skips both.
        sessionManager.primarySource
            .andThen(Observable.just<SignUpEvent>(ShowLogin))
            .doOnComplete { auth0Manager.logout() }
    }
}
