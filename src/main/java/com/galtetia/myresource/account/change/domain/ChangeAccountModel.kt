/*
 * Parcelable state of the account-change screen, with nullable account data until loading
 * succeeds, progress and error flags, and the screen to go back to, which decides the
 * back-navigation effect.
 */
package com.galtetia.myresource.account.change.domain

import android.os.Parcelable
import com.galtetia.myresource.common.domain.Account
import com.galtetia.myresource.common.domain.Model
import com.galtetia.myresource.common.domain.User
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChangeAccountModel(
  val partialAccounts: List<User.PartialAccount>?,
  val currentAccount: Account?,
  val inProgress: Boolean,
  val error: Boolean,
  val previousScreen: PreviousScreen
) : Model, Parcelable {

  enum class PreviousScreen {
    DASHBOARD, MANAGE_ACCOUNT
  }
}
