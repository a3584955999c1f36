/*
 * A single SignUpEffect value with no fields, shared by every reference.
 */
package com.galtetia.myresource.signup.domain

object NavigateToLogin : SignUpEffect()
