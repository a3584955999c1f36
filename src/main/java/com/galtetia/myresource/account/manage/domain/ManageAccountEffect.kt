/*
 * Sealed base for manage-account effects, which makes each of them an Effect.
 */
package com.galtetia.myresource.account.manage.domain

import com.galtetia.myresource.common.domain.Effect

sealed class ManageAccountEffect : Effect
