// Effect: remove the given account from the user.
package com.galtetia.myresource.account.manage.domain

import com.galtetia.myresource.common.domain.Account

/**
 * Holds only the account; as a data class, its equality and hashing follow that Account value.
 */
data class RefreshAccountEffect(val account: Account) : ManageAccountEffect()
