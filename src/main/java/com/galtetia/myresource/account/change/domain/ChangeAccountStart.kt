package com.galtetia.myresource.account.change.domain

import d9.f_2

/**
 * LoadAccounts is passed on every start, even if the model already holds accounts.
 */
fun changeAccountStart(model: ChangeAccountModel): f_2 {
  return f_2.c(model, setOf(LoadAccounts))
}
