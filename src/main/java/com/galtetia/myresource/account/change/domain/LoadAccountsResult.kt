/*
 * Outcome of loading accounts, fed back as an event. Success supplies non-null lists that replace
 * the model's nullable fields, and Failure carries no data.
 */
package com.galtetia.myresource.account.change.domain

import android.os.Parcelable
import com.galtetia.myresource.common.domain.Account
import com.galtetia.myresource.common.domain.User
import kotlinx.parcelize.Parcelize

sealed class LoadAccountsResult : ChangeAccountEvent() {

  @Parcelize
  object Failure : LoadAccountsResult(), Parcelable

  @Parcelize
  data class Success(
    val partialAccounts: List<User.PartialAccount>,
    val currentAccount: Account
  ) : LoadAccountsResult(), Parcelable
}
