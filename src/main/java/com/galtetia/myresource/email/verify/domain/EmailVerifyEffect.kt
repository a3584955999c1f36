/*
 * Common parent for every effect the email verification reducer dispatches.
 */
package com.galtetia.myresource.email.verify.domain

import com.galtetia.myresource.common.domain.Effect

sealed class EmailVerifyEffect : Effect
