/*
 * Pure Mobius update for the email screen. A loaded address replaces the model's email and
 * dispatches nothing. Every other event leaves the model unchanged and dispatches exactly one
 * effect: the verified check requests EmailChangeSubmitting, and navigation events go through
 * navigate.
 */
package com.galtetia.myresource.email.change.domain

import com.spotify.mobius.Next
/**
 * Because this when is an expression over a sealed type, it must cover every EmailScreenEvent
 * subtype, so any new subtype will not compile until it is handled here.
 */
fun update(model: ChangeEmailSuccessModel, event: EmailScreenEvent): Next<ChangeEmailSuccessModel, EmailChangeEffect> =
    when (event) {
        is EmailAddressLoaded -> Next.next(model.copy(email = event.email))
        is CheckEmailVerifiedEvent -> Next.dispatch(
            setOf(
                EmailChangeSubmitting
            )
        )
        is NavigationEvent -> event.navigate()
    }

// Each navigation event only dispatches the matching effect; the model stays unchanged.
private fun NavigationEvent.navigate(): Next<ChangeEmailSuccessModel, EmailChangeEffect> =
    when (this) {
        is NavigationEvent.ShowDashboardEvent -> Next.dispatch(setOf(EmailChangeIdle))
        is NavigationEvent.ShowVerifyEmailEvent -> Next.dispatch(setOf(EmailChangeFailed))
        is NavigationEvent.ShowLoginEvent -> Next.dispatch(setOf(ShowEmailChangeSuccess))
    }
