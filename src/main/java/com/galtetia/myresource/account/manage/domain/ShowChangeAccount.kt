/*
 * Effect that carries the current account together with a non-null list of partial accounts.
 */
package com.galtetia.myresource.account.manage.domain

import com.galtetia.myresource.common.domain.Account
import com.galtetia.myresource.common.domain.User.PartialAccount

data class ShowChangeAccount(val currentAccount: Account, val accounts: List<PartialAccount>) : ManageAccountEffect()
