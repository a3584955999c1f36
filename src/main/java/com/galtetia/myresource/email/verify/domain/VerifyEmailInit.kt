/*
 * Starts the loop with the given model unchanged and exactly one effect, VerifyEmailSent, which
 * the module routes to the details-loading handler.
 */
package com.galtetia.myresource.email.verify.domain

import com.spotify.mobius.First
import com.spotify.mobius.First.first
import com.galtetia.myresource.email.verify.domain.EmailVerifyEffect as VerifyEmailEffect

fun init(model: VerifyEmailModel): First<VerifyEmailModel, VerifyEmailEffect> =
    first(model, setOf(VerifyEmailSent))
