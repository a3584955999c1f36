// Effect: make the given account the default one.
package com.galtetia.myresource.account.manage.domain

import com.galtetia.myresource.common.domain.Account

/**
 * Wraps one Account; two effects with equal accounts are equal data-class values.
 */
data class SaveAccountEffect(val account: Account) : ManageAccountEffect()
