/*
 * Singleton update-user event with no data, so every use is the same instance.
 */
package com.galtetia.myresource.users.update.domain

import kotlinx.parcelize.Parcelize

@Parcelize
object Cancel : UpdateUserEvent()
