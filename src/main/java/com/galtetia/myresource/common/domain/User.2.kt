package com.galtetia.myresource.common.domain

/**
 * Accounts whose id equals defaultId sort first, then alphabetically by name.
 */
private fun User.sortedPartialAccounts(defaultId: CdhAccountId?) = partialAccounts.values
        .sortedWith(
                compareByDescending<User.PartialAccount> {
                    val cdhAccountId = it.cdhAccountId
                    // A null id matches only a null default.
                    if (cdhAccountId == null) defaultId == null
                    else defaultId != null && cdhAccountId.equals(defaultId)
                }
                        .thenBy(User.PartialAccount::name)
        )
