// Navigation effect: payment methods of the given account.
package com.galtetia.myresource.account.manage.domain

import com.galtetia.myresource.common.domain.Account

/**
 * Carries only the Account; its data-class equals compares that one property.
 */
data class ShowErrorEffect(val account: Account) : ManageAccountEffect()
