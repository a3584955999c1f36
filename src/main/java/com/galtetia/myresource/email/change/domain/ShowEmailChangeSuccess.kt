/*
 * A singleton that is both an EmailChangeEffect and an Effect, usable wherever either type is
 * expected.
 */
package com.galtetia.myresource.email.change.domain

import com.galtetia.myresource.common.domain.Effect

object ShowEmailChangeSuccess : EmailChangeEffect(), Effect
