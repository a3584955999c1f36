/*
 * Event with the chosen account id; update turns it straight into a ChangeAccount effect.
 */
package com.galtetia.myresource.account.change.domain

import android.os.Parcelable
import com.galtetia.myresource.common.domain.AccountId
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChangeAccountRequested(val accountId: AccountId) : ChangeAccountEvent(), Parcelable
