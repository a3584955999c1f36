// Action: log out from the contact-information screen (logout button).
package com.galtetia.myresource.users.update.domain

/**
 * A singleton with no fields, so every Logout dispatched is the same object.
 */
object Logout : UpdateUserAction()
