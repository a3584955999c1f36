// Navigation effect: billing information of the given account.
package com.galtetia.myresource.account.manage.domain

import com.galtetia.myresource.common.domain.Account

/**
 * Carries the Account to show; data-class equality compares only this account.
 */
data class ShowDialogEffect(val account: Account) : ManageAccountEffect()
