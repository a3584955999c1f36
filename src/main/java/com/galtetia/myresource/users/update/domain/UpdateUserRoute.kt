/*
 * Sealed navigation actions for after an update: one object leads home and one leads to the
 * profile.
 */
package com.galtetia.myresource.users.update.domain

sealed class UpdateUserRoute : UpdateUserAction() {
  object HomeRoute : UpdateUserRoute()
  object ProfileRoute : UpdateUserRoute()
}
