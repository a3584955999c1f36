/*
 * Effect carrying the id of the account the user picked.
 */
package com.galtetia.myresource.account.change.domain

import com.galtetia.myresource.common.domain.AccountId

data class ChangeAccount(val accountId: AccountId) : ChangeAccountEffect()
