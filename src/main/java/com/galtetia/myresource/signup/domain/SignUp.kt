/*
 * Effect holding the validated names that the reducer emits on a sign-up request.
 */
package com.galtetia.myresource.signup.domain

data class SignUp(val firstName: String, val lastName: String) : SignUpEffect()
