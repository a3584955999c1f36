/*
 * Sealed root for update-password effects, so handlers can match subtypes exhaustively.
 */
package com.galtetia.myresource.password.update.domain

import com.galtetia.myresource.common.domain.Effect

sealed class UpdatePasswordEffect : Effect
