/*
 * Action that hands a screen mode onward; unlike the events here, it is not marked parcelable.
 */
package com.galtetia.myresource.users.update.domain

data class ChangeScreenDetails(val mode: UpdateUserModel.Mode): UpdateUserAction()
