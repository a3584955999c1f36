// Action: load the signed-in user's contact information (dispatched when the screen starts).
package com.galtetia.myresource.users.update.domain

/**
 * A data-less singleton, so repeated dispatches carry nothing but their type.
 */
object RefreshSignal : UpdateUserAction()
