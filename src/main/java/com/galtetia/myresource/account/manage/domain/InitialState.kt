package com.galtetia.myresource.account.manage.domain

import com.spotify.mobius.First
/**
 * Passes the given model and a one-element set holding LoadAccountDetails to First.first.
 */
fun startLoadingAccounts(model: ManageAccountModel): First<ManageAccountModel, ManageAccountEffect> = First.first(
    model, setOf(LoadAccountDetails)
)
