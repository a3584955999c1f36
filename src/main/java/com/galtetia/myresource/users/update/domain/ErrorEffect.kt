// Action: show the sign-up screen (saved, but the user still has no full name).
package com.galtetia.myresource.users.update.domain

/**
 * A data-less singleton UpdateUserAction; every dispatch uses this one instance.
 */
object ErrorEffect : UpdateUserAction()
