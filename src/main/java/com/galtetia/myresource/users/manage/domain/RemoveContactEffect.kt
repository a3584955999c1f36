// Effect: remove this account user.
package com.galtetia.myresource.users.manage.domain

/**
 * A data class, so two effects with equal ContactWrapper values compare equal.
 */
data class RemoveContactEffect(val contact: ContactWrapper) : ManageEffect()
