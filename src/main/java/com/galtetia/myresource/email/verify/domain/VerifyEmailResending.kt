/*
 * A stateless EmailVerifyEffect singleton that carries no arguments.
 */
package com.galtetia.myresource.email.verify.domain

object VerifyEmailResending : EmailVerifyEffect()
