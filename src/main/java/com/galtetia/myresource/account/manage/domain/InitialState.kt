package com.galtetia.myresource.account.manage.domain

import com.spotify.mobius.First as f_2
import com.galtetia.myresource.account.manage.domain.ManageAccountDeleted as LoadAccountDetails
/**
 * Passes the given model and a one-element set holding LoadAccountDetails to f_2.first.
 */
fun startLoadingAccounts(model: ManageAccountModel): f_2<ManageAccountModel, ManageAccountEffect> = f_2.first(
    model, setOf(LoadAccountDetails)
)
