package com.galtetia.myresource.account.change.domain

import com.spotify.mobius.First as f_2
/**
 * LoadAccounts is passed on every start, even if the model already holds accounts.
 */
fun changeAccountStart(model: ChangeAccountModel): f_2<ChangeAccountModel, ChangeAccountEffect> {
  return f_2.first(model, setOf(LoadAccounts))
}
