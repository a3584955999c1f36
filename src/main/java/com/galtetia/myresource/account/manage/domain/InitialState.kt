package com.galtetia.myresource.account.manage.domain

import d9.f_2

/**
 * Passes the given model and a one-element set holding LoadAccountDetails to f_2.c.
 */
fun startLoadingAccounts(model: ManageAccountModel) = f_2.c(
    model, setOf(LoadAccountDetails)
)
