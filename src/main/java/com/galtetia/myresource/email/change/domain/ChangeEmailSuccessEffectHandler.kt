/*
 * Turns change-email effects into screen events and performs the screen navigation that follows.
 * For each incoming effect, the two transformers look up the stored tokens. One picks a login,
 * dashboard or verify-email navigation event from the ID token's email_verified claim, and the
 * other emits the token's email address. The three navigation functions pop the back stack and
 * replace the fragment in R.id.container. They do nothing when the FragmentManager is null.
 */
package com.galtetia.myresource.email.change.domain

import io.reactivex.Observable
import androidx.fragment.app.FragmentManager
import com.galtetia.myresource.R
import com.galtetia.myresource.common.domain.Result
import com.galtetia.myresource.common.domain.TokensStore
import com.galtetia.myresource.common.ui.AnimationType
import com.galtetia.myresource.common.ui.popToRoot
import com.galtetia.myresource.common.ui.setFadeAnimations
import com.galtetia.myresource.common.ui.setSlideAnimations
import com.galtetia.myresource.dashboard.ui.DashboardFragment
import com.galtetia.myresource.email.verify.ui.VerifyEmailFragment
import com.galtetia.myresource.main.ui.AuthFragment
import com.galtetia.myresource.email.change.domain.NavigationEvent as ChangeEmailEvent
import com.galtetia.myresource.email.change.domain.EmailChangeSubmitting as CheckEmailVerifiedStatus
import com.galtetia.myresource.email.change.domain.EmailChangeSucceeded as LoadEmailAddress

/**
 * Maps each effect to a navigation event. A token lookup error goes to login, and email_verified
 * equal to exactly true goes to the dashboard. False, a missing claim or an undecodable token goes
 * to email verification.
 */
fun checkEmailVerifiedStatusHandler(tokensStore: TokensStore): (Observable<CheckEmailVerifiedStatus>) -> Observable<EmailScreenEvent> = { effects ->
    effects.flatMap {
        tokensStore.get().toObservable().map { result ->
            when (result) {
                is Result.Error -> ChangeEmailEvent.ShowLoginEvent
                is Result.Success -> {
                    if (result.data.idToken.decoded?.email_verified == true) {
                        ChangeEmailEvent.ShowDashboardEvent
                    } else {
                        ChangeEmailEvent.ShowVerifyEmailEvent
                    }
                }
            }
        }
    }
}

fun loadEmailAddressHandler(tokensStore: TokensStore): (Observable<LoadEmailAddress>) -> Observable<EmailScreenEvent> = { effects ->
    effects.flatMap {
        // A failed lookup and a missing email claim both yield an empty address, not an error
        // event.
        tokensStore.get().toObservable().map { result ->
            when (result) {
                is Result.Error -> EmailAddressLoaded("")
                is Result.Success -> EmailAddressLoaded(result.data.idToken.decoded?.email ?: "")
            }
        }
    }
}

fun showDashboardHandler(fragmentManager: FragmentManager?): () -> Unit = {
    fragmentManager?.let {
        // popBackStack with a null name and the inclusive flag asks to pop every back stack entry,
        // so the new fragment is left as the only screen.
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        fragmentManager.beginTransaction()
            .replace(R.id.container, DashboardFragment())
            .setReorderingAllowed(true)
            .commit()
    }
}

fun showLoginHandler(fragmentManager: FragmentManager?): () -> Unit = {
    fragmentManager?.let {
        fragmentManager.popToRoot()
        // animationType is fixed at FADE, so only the fade branch below runs.
        val animationType = AnimationType.FADE
        val transaction = fragmentManager.beginTransaction()
        when (animationType) {
            AnimationType.FADE -> transaction.setFadeAnimations()
            AnimationType.SLIDE -> transaction.setSlideAnimations()
            else -> Unit
        }
        transaction
            .replace(R.id.container, AuthFragment())
            .setReorderingAllowed(true)
            .commit()
    }
}

fun showVerifyEmailHandler(fragmentManager: FragmentManager?): () -> Unit = {
    fragmentManager?.let {
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        fragmentManager.beginTransaction()
            .replace(R.id.container, VerifyEmailFragment())
            .setReorderingAllowed(true)
            .commit()
    }
}
