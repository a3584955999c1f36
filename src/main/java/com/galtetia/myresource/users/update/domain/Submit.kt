/*
 * Singleton update-user event with no payload, so every use is the same instance.
 */
package com.galtetia.myresource.users.update.domain

import kotlinx.parcelize.Parcelize

@Parcelize
object Submit : UpdateUserEvent()
