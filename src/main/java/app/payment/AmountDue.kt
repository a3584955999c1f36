// What is due today when a pickup is charged: the full amount, or the part the remaining credit does not cover.
package app.payment

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

/**
 * Both variants carry the due-today amount as a BigDecimal beside display text;
 * BalanceDetailWithAmount adds cover and due-today texts, BalanceDetailText only the balance text.
 */
sealed class AmountDue : Parcelable {

    @Parcelize
    data class BalanceDetailWithAmount(
        val amountDueTodayValues: BigDecimal,
        val balanceText: String,
        val balanceCoverText: String,
        val amountDueTodayText: String
    ) : AmountDue()

    @Parcelize
    data class BalanceDetailText(
        val amountDueTodayValues: BigDecimal,
        val balanceText: String
    ) : AmountDue()
}
