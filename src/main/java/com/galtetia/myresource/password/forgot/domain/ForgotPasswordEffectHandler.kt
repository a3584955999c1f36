/*
 * Effect handlers for the forgot-password Mobius loop. Two of them turn effect streams into event
 * streams: one sends the reset request and maps its `Result` to a feedback event, and one emits a
 * prefill event for a saved email or nothing at all. The other two are navigation actions that
 * replace the fragment in `R.id.container` through a nullable `FragmentManager` and do nothing
 * when it is null.
 */
package com.galtetia.myresource.password.forgot.domain

import androidx.fragment.app.FragmentManager
import com.galtetia.myresource.R
import com.galtetia.myresource.common.domain.EmailStore
import com.galtetia.myresource.common.domain.RememberMeStore
import com.galtetia.myresource.common.domain.Result
import com.galtetia.myresource.login.ui.LoginFragment
import com.galtetia.myresource.password.forgot.ui.ForgotPasswordSuccessFragment
import io.reactivex.Observable
import io.reactivex.ObservableSource

/**
 * Error details are dropped here, so the loop only learns that a failure happened, never why.
 */
private fun Result<Unit>.toForgotPasswordEvent(): ForgotPasswordEvent =
    when (this) {
        is Result.Success -> ForgotPasswordFeedback.Success
        is Result.Error -> ForgotPasswordFeedback.ErrorMessage
    }

/**
 * `concatMap` runs one request at a time in arrival order, so a second reset effect waits until
 * the previous request's stream completes.
 */
fun attemptForgotPasswordRequestHandler(
    forgotPasswordService: ForgotPasswordService
): (Observable<AttemptForgotPasswordEffect>) -> ObservableSource<ForgotPasswordEvent> =
    { effects ->
        effects.concatMap { effect ->
            forgotPasswordService.requestPasswordReset(effect.email)
                .toObservable()
                .map { it.toForgotPasswordEvent() }
        }
    }

// Prefills the email only when the user chose to be remembered.
fun checkForSavedEmailHandler(
    rememberMeStore: RememberMeStore,
    emailStore: EmailStore
): (Observable<CheckSavedEmailEffect>) -> ObservableSource<ForgotPasswordEvent> =
    { effects ->
        effects.concatMap {
            // The option is read on every effect, not once at setup, so a change made after the
            // screen was built still takes effect.
            when (rememberMeStore.get()) {
                RememberMeStore.Option.YES,
                RememberMeStore.Option.FINGERPRINT -> Observable.just(EmailPrefilled(emailStore.get()))
                else -> Observable.empty()
            }
        }
    }

// Clears the whole back stack before showing the login screen.
fun showLoginHandler(manager: FragmentManager?): () -> Unit = {
    manager?.let { fragmentManager ->
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        // This replacement is not added to the back stack after the inclusive pop, so login
        // becomes the only entry and back leaves it.
        fragmentManager.beginTransaction()
            .replace(R.id.container, LoginFragment())
            .setReorderingAllowed(true)
            .commit()
    }
}

/**
 * The success screen goes on the back stack under the class's simple name, so back returns to the
 * forgot-password screen.
 */
fun showSuccessHandler(manager: FragmentManager?): () -> Unit = {
    manager?.let { fragmentManager ->
        fragmentManager.beginTransaction()
            .replace(R.id.container, ForgotPasswordSuccessFragment())
            .addToBackStack(ForgotPasswordSuccessFragment::class.simpleName)
            .commit()
    }
}
