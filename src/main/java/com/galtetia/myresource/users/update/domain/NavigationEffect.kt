// Action: go back to the previous screen (after the success dialog, email unchanged).
package com.galtetia.myresource.users.update.domain

/**
 * A singleton UpdateUserAction without data; equality is identity with this object.
 */
object NavigationEffect : UpdateUserAction()
