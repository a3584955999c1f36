package com.galtetia.myresource.users.update.domain

/**
 * Sealed root for update-user actions, so a when over its subclasses can be exhaustive.
 */
sealed class UpdateUserAction
