// Action: show the verify-email screen (after the success dialog, email changed).
package com.galtetia.myresource.users.update.domain

/**
 * A singleton action with no fields; each emission is this instance.
 */
object VerificationEffect : UpdateUserAction()
