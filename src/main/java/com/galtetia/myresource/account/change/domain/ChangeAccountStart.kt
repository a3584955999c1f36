/*
 * Mobius init that keeps the given model unchanged and emits LoadAccounts once.
 */
package com.galtetia.myresource.account.change.domain

import com.spotify.mobius.First
fun changeAccountStart(model: ChangeAccountModel): First<ChangeAccountModel, ChangeAccountEffect> {
  return First.first(model, setOf(LoadAccounts))
}
