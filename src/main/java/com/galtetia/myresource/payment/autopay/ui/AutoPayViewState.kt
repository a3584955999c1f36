/*
 * Describes the whole autopay screen. Loading of the details, the progress or result of saving,
 * the selected payment method, a max-amount error flag and the balance-due choice with its message
 * all sit in one immutable value. UpdateState lists the save outcomes: Idle, Saving, Saved, or a
 * Confirmation that carries the dialog type, title and message to show.
 */
package com.galtetia.myresource.payment.autopay.ui

import com.galtetia.myresource.common.domain.LoadingState
import com.galtetia.myresource.common.domain.PaymentMethod
import com.galtetia.myresource.common.ui.AlertDialogFragment
import com.galtetia.myresource.payment.autopay.domain.AutoPayModel

data class AutoPayViewState(
    val autoPayDetailsState: LoadingState<AutoPayDetails>,
    val updateAutoPayState: UpdateState,
    val selectedPaymentMethod: PaymentMethod?,
    val maxPaymentAmountError: Boolean,
    val payBalanceDue: AutoPayModel.PayBalanceDue?,
    val payBalanceDueMessage: String
) {
    sealed class UpdateState {
        object Idle : UpdateState()
        object Saving : UpdateState()
        object Saved : UpdateState()

        /**
         * Each subclass overrides these open properties in its own constructor and passes the same
         * values up. Reading them through Confirmation or through the subclass therefore gives the
         * same result.
         */
        sealed class Confirmation(
            open val confirmationType: AlertDialogFragment.Type,
            open val confirmationTitle: String,
            open val confirmationMessage: String
        ) : UpdateState() {

            /**
             * Only the default dialog type differs between subclasses. This one defaults to ERROR,
             * PaymentMade and PaymentNotMade to SUCCESS, and PaymentFailed to WARNING.
             */
            data class AutoPayFailed(
                override val confirmationType: AlertDialogFragment.Type = AlertDialogFragment.Type.ERROR,
                override val confirmationTitle: String,
                override val confirmationMessage: String
            ) : Confirmation(confirmationType, confirmationTitle, confirmationMessage)

            data class PaymentMade(
                override val confirmationType: AlertDialogFragment.Type = AlertDialogFragment.Type.SUCCESS,
                override val confirmationTitle: String,
                override val confirmationMessage: String
            ) :
                Confirmation(confirmationType, confirmationTitle, confirmationMessage)

            data class PaymentFailed(
                override val confirmationType: AlertDialogFragment.Type = AlertDialogFragment.Type.WARNING,
                override val confirmationTitle: String,
                override val confirmationMessage: String
            ) :
                Confirmation(confirmationType, confirmationTitle, confirmationMessage)

            /**
             * This is the only confirmation with an extra field, hasBalance.
             */
            data class PaymentNotMade(
                override val confirmationType: AlertDialogFragment.Type = AlertDialogFragment.Type.SUCCESS,
                override val confirmationTitle: String,
                override val confirmationMessage: String,
                val hasBalance: Boolean
            ) :
                Confirmation(confirmationType, confirmationTitle, confirmationMessage)
        }
    }
}
