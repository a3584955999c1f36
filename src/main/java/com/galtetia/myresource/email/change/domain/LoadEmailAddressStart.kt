/*
 * Starts the email screen loop with the model unchanged and dispatches exactly one
 * EmailChangeSucceeded effect.
 */
package com.galtetia.myresource.email.change.domain

import com.spotify.mobius.First
fun start(model: ChangeEmailSuccessModel): First<ChangeEmailSuccessModel, EmailChangeEffect> =
    First.first(
        model,
        setOf(EmailChangeSucceeded)
    )
