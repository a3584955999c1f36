/*
 * Sealed root of manage-contacts effects emitted by the update logic.
 */
package com.galtetia.myresource.users.manage.domain

import com.galtetia.myresource.common.domain.Effect

sealed class ManageEffect: Effect
