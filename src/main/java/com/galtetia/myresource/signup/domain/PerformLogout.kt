/*
 * A stateless SignUpEffect singleton that takes no arguments.
 */
package com.galtetia.myresource.signup.domain

object PerformLogout : SignUpEffect()
