// Turns a saved payment method and its progress states into the row the list shows.
package com.galtetia.myresource.payment.paymentmethod.manage.ui

import android.content.Context
import com.galtetia.myresource.R
import com.galtetia.myresource.common.domain.PaymentMethod
import com.galtetia.myresource.common.domain.PaymentMethodId
import com.galtetia.myresource.payment.paymentmethod.manage.domain.Progress
import org.threeten.bp.format.DateTimeFormatter

/**
 * Pure mapping from a saved card or bank account, plus its two progress values, to a list row. The
 * icon and the third line differ by kind. The row is marked default when its id equals the given
 * default id.
 */
object PaymentMethodItemMapper {

    /**
     * Month and four-digit year with a padded month, so month 3 prints as 03.
     */
    private val expiresFormat = DateTimeFormatter.ofPattern("MM/yyyy")

    /**
     * A null default id matches no method, so no row is marked default. The when is exhaustive, so
     * a new Remote subtype must be handled here before this compiles.
     */
    fun map(
        method: PaymentMethod.Remote,
        context: Context,
        defaultPaymentMethodId: PaymentMethodId?,
        status: Progress,
        updateStatus: Progress,
    ): PaymentMethodListItem = PaymentMethodListItem(
        id = method.id,
        nickname = method.nickName,
        iconRes = when (method) {
            is PaymentMethod.Remote.CreditCard -> R.drawable.ic_credit_card
            is PaymentMethod.Remote.BankAccount -> R.drawable.ic_bank_account
        },
        firstLine = method.name,
        secondLine = context.getString(R.string.payment_method_ending_in, method.lastFourOfNumber),
        thirdLine = when (method) {
            is PaymentMethod.Remote.CreditCard ->
                context.getString(R.string.payment_method_expires, method.expires.format(expiresFormat))
            is PaymentMethod.Remote.BankAccount -> method.bankName
        },
        isDefault = method.id == defaultPaymentMethodId,
        status = status,
        updateStatus = updateStatus,
    )
}
