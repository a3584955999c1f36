/*
 * Closed set of side effects that the sign-up reducer may request.
 */
package com.galtetia.myresource.signup.domain

import com.galtetia.myresource.common.domain.Effect

sealed class SignUpEffect : Effect
