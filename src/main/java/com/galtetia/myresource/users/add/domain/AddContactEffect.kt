/*
 * Sealed root type for all effects of the add-contact loop.
 */
package com.galtetia.myresource.users.add.domain

import com.galtetia.myresource.common.domain.Effect

sealed class AddContactEffect : Effect
