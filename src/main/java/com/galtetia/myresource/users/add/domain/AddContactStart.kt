/*
 * Starts the add-contact loop with the given model and no initial effects.
 */
package com.galtetia.myresource.users.add.domain

import com.spotify.mobius.First
internal fun start(model: AddContactModel): First<AddContactModel, AddContactEffect> {
  return First.first(model)
}
