/*
 * Sealed root of every effect the account-change update logic can emit.
 */
package com.galtetia.myresource.account.change.domain

import com.galtetia.myresource.common.domain.Effect

sealed class ChangeAccountEffect : Effect
