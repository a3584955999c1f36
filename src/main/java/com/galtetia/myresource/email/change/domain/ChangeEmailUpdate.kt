package com.galtetia.myresource.email.change.domain

import com.spotify.mobius.Next as l_2
/**
 * The when is exhaustive over the sealed EmailScreenEvent, so it has no else branch; only
 * EmailAddressLoaded builds a new model, replacing email through copy.
 */
fun update(model: ChangeEmailSuccessModel, event: EmailScreenEvent): l_2<ChangeEmailSuccessModel, EmailChangeEffect> =
    when (event) {
        is EmailAddressLoaded -> l_2.next(model.copy(email = event.email))
        is CheckEmailVerifiedEvent -> l_2.dispatch(
            setOf(
                EmailChangeSubmitting
            )
        )
        is NavigationEvent -> event.navigate()
    }

// Each navigation event only dispatches the matching effect; the model stays unchanged.
private fun NavigationEvent.navigate(): l_2<ChangeEmailSuccessModel, EmailChangeEffect> =
    when (this) {
        is NavigationEvent.ShowDashboardEvent -> l_2.dispatch(setOf(EmailChangeIdle))
        is NavigationEvent.ShowVerifyEmailEvent -> l_2.dispatch(setOf(EmailChangeFailed))
        is NavigationEvent.ShowLoginEvent -> l_2.dispatch(setOf(ShowEmailChangeSuccess))
    }
