/*
 * Defines the notice effects: action notices (dismissed or confirmed) and warning notices (overdue
 * or limit), all singletons under AutoPayEffect.
 */
package com.galtetia.myresource.payment.autopay.domain

sealed class AutoPayNotice : AutoPayEffect() {
    sealed class ActionNotice : AutoPayNotice() {
        object DismissedActionNotice : ActionNotice()
        object ConfirmedActionNotice : ActionNotice()
    }

    sealed class WarningNotice : AutoPayNotice() {
        object OverdueWarningNotice : WarningNotice()
        object LimitWarningNotice : WarningNotice()
    }
}
