package com.galtetia.myresource.users.add.domain

import com.spotify.mobius.First as f_2
/**
 * The given model becomes the initial state unchanged.
 */
internal fun start(model: AddContactModel): f_2<AddContactModel, AddContactEffect> {
  return f_2.first(model)
}
