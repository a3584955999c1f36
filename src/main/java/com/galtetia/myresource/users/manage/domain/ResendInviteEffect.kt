// Effect: send this account user's invitation again.
package com.galtetia.myresource.users.manage.domain

/**
 * Equality follows the wrapped contact, because this is a data class.
 */
data class ResendInviteEffect(val contact: ContactWrapper) : ManageEffect()
