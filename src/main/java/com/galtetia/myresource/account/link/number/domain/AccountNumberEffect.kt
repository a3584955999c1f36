/*
 * Sealed base type for every effect the account-number reducer can emit.
 */
package com.galtetia.myresource.account.link.number.domain

import com.galtetia.myresource.common.domain.Effect

sealed class AccountNumberEffect : Effect
