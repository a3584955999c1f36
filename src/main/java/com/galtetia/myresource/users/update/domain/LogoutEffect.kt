// Action: show the dashboard (after a successful verification of the user's information).
package com.galtetia.myresource.users.update.domain

/**
 * A data-less singleton action; all emissions share this single instance.
 */
object LogoutEffect : UpdateUserAction()
