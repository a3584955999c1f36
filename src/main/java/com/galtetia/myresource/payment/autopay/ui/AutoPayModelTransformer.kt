/*
 * Turns each AutoPayModel into an AutoPayViewState for the auto-pay screen, resolving display text
 * from string resources. apply() maps every emitted model on its own, with no state kept between
 * emissions. Each mapping builds three things: the account details for the loaded state, a
 * confirmation or progress state for the last update attempt, and a helper message for the
 * pay-balance choice. The private builders handle the balance and status text for the details.
 * Amounts are printed with "%.2f" and a leading "$", using the default locale.
 */
package com.galtetia.myresource.payment.autopay.ui

import android.content.Context
import androidx.core.text.HtmlCompat
import com.galtetia.myresource.R
import com.galtetia.myresource.common.domain.Account
import com.galtetia.myresource.common.domain.LoadingState
import com.galtetia.myresource.common.domain.autoPayEnabled
import com.galtetia.myresource.common.domain.equalTo
import com.galtetia.myresource.common.domain.formatAccountNumberForDisplay
import com.galtetia.myresource.payment.autopay.domain.AutoPayDetails
import com.galtetia.myresource.payment.autopay.domain.AutoPayModel
import com.galtetia.myresource.payment.autopay.ui.AutoPayDetails as AutoPayDetailsViewState
import com.galtetia.myresource.payment.autopay.ui.DateFormats.displayFormatter as startDateFormatter
import com.galtetia.myresource.payment.autopay.ui.DateFormats.slashFormatter
import com.galtetia.myresource.payment.autopay.ui.AutoPayViewState.UpdateState
import java.math.BigDecimal
import org.threeten.bp.LocalDate
import io.reactivex.ObservableTransformer as EffectHandler
import io.reactivex.ObservableSource as EffectResult
import io.reactivex.Observable
import io.reactivex.Scheduler
/**
 * The Context is used only to read string resources, and the Scheduler is the one apply()
 * subscribes upstream on.
 */
class AutoPayModelTransformer(
    private val context: Context,
    private val scheduler: Scheduler
) : EffectHandler<AutoPayModel, AutoPayViewState> {

    /**
     * Returns null when ableToPay is false. Otherwise it returns the enabled-status text if the
     * payment rule has auto-pay on. If auto-pay is off, it returns the formatted next-due-date
     * text, or null when no due date exists.
     */
    private fun buildAutoPayStatus(
        lastAutoPayDetails: AutoPayDetails,
        ableToPay: Boolean
    ): String? {
        var autoPayStatus: String? = null
        if (ableToPay) {
            if (lastAutoPayDetails.paymentRule.autoPayEnabled) {
                autoPayStatus = context.getString(R.string.auto_pay_enabled_status)
            } else {
                lastAutoPayDetails.nextDueDate?.let {
                    autoPayStatus = String.format(
                        context.getString(R.string.next_payment_due_date),
                        it.format(startDateFormatter)
                    )
                }
            }
        }
        return autoPayStatus
    }

    /**
     * Chooses between Due and NotDue and fills in HTML-parsed resource text with the balance
     * amount. A null balance is treated as zero.
     */
    private fun buildBalanceMessage(
        account: Account,
        nextDueDate: LocalDate?,
        ableToPay: Boolean
    ): BalanceStatus {
        // Default to ZERO if balanceDue is null
        val balanceDue = account.balanceDue ?: BigDecimal.ZERO
        // Formatter rounds BigDecimal half-up to two places, e.g. 12.345 becomes "12.35", which is
        // then shown as "$12.35".
        val balanceMessage = String.format("%.2f", balanceDue)
        // Branch order matters: the Due case is tested first, so a negative balance only reaches
        // the credit branch. BigDecimal comparisons here use compareTo, so 0.00 counts as zero.
        val balanceStatus: BalanceStatus = when {
            // All three conditions are needed: a positive balance, a known next due date and
            // ableToPay, e.g. 40.00 with a date and ableToPay true gives Due.
            balanceDue > BigDecimal.ZERO && nextDueDate != null && ableToPay -> {
                BalanceStatus.Due(
                    HtmlCompat.fromHtml(
                        String.format(
                            context.getString(R.string.current_balance_with_auto_pay),
                            "$$balanceMessage"
                        ),
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                )
            }

            // A credit balance gives NotDue with the credit text whatever ableToPay or the due
            // date are, e.g. -15 shows "$-15.00".
            balanceDue < BigDecimal.ZERO -> {
                BalanceStatus.NotDue(
                    HtmlCompat.fromHtml(
                        String.format(
                            context.getString(R.string.credit_account_balance_with_auto_pay),
                            "$$balanceMessage"
                        ),
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                )
            }

            else -> {
                // Both branches give NotDue with empty text. A zero balance, a positive balance
                // without a due date, and a positive balance with ableToPay false all end here.
                if (!balanceDue.equalTo(BigDecimal.ZERO) && nextDueDate != null) {
                    BalanceStatus.NotDue("")
                } else {
                    BalanceStatus.NotDue("")
                }
            }
        }
        return balanceStatus
    }

    /**
     * Returns null for a null balance or one equal to BigDecimal.ZERO; otherwise it returns two
     * decimals without a currency sign, e.g. 45.5 gives "45.50".
     */
    private fun formatBalance(balance: BigDecimal?): String? {
        // Treat null as ZERO for formatting behavior
        val effectiveBalance = balance ?: BigDecimal.ZERO
        // Kotlin's == calls BigDecimal.equals, which compares scale as well as value, so 0 gives
        // null while 0.00 gives "0.00".
        return if (effectiveBalance == BigDecimal.ZERO) {
            null
        } else {
            String.format("%.2f", effectiveBalance)
        }
    }

    /**
     * Maps every model to a full view state in three parts: details, update state and helper
     * message. The upstream subscription is made on the injected scheduler.
     */
    override fun apply(models: Observable<AutoPayModel>): EffectResult<AutoPayViewState> {
        return models.map { model ->
                var accountNumber = ""
                // Non-finished loading states are copied as fresh empty instances of the same
                // kind, so only Finished carries details.
                val autoPayDetailsState: LoadingState<AutoPayDetailsViewState> = when (model.autoPayDetailsState) {
                    is LoadingState.Idle -> LoadingState.Idle()
                    is LoadingState.InProgress -> LoadingState.InProgress()
                    is LoadingState.Error -> LoadingState.Error()
                    is LoadingState.Finished -> {
                        val autoPayDetails = model.autoPayDetailsState.value
                        // The account id, its formatted display form and the account name are
                        // force-unwrapped, so a Finished state with any of them null throws and
                        // errors the stream.
                        accountNumber = autoPayDetails.account.id!!.value
                        accountNumber = accountNumber.formatAccountNumberForDisplay()!!
                        accountNumber =
                            String.format(context.getString(R.string.account_number_label), accountNumber)
                        val accountName =
                            model.autoPayDetailsState.value.account.name!!
                        val paymentMethods = model.autoPayDetailsState.value.paymentMethods
                        val autoPayEnabled =
                            autoPayDetails.paymentRule.autoPayEnabled
                        // The raw start date is kept next to its display string, so the view has
                        // both the date value and its text.
                        val nextPaymentDatePrompt = model.startDate
                        val nextPaymentDate = model.startDate.format(startDateFormatter)
                        val balanceMessage = buildBalanceMessage(
                            autoPayDetails.account,
                            autoPayDetails.nextDueDate,
                            autoPayDetails.ableToPay
                        )
                        val autoPayStatus = buildAutoPayStatus(
                            autoPayDetails,
                            autoPayDetails.ableToPay
                        )
                        // Null or zero amounts come back as null from formatBalance, for both the
                        // max payment and the full balance.
                        val max = formatBalance(model.maxPaymentAmount)
                        val hideMaxPayment = autoPayDetails.hideMaxPayment
                        val hideFullPayment =
                            autoPayDetails.hideFullPayment
                        val fullPayment =
                            formatBalance(autoPayDetails.account.balanceDue)
                        LoadingState.Finished(
                            AutoPayDetailsViewState(
                                accountName,
                                accountNumber,
                                paymentMethods,
                                autoPayEnabled,
                                startDate = nextPaymentDatePrompt,
                                formattedStartDate = nextPaymentDate,
                                balanceStatus = balanceMessage,
                                nextPaymentDueLabel = autoPayStatus,
                                maxPaymentAmount = max,
                                hideMaxPayment = hideMaxPayment,
                                hideFullPayment = hideFullPayment,
                                balanceDue = fullPayment
                            )
                        )
                    }
                }

                // The when must cover every UpdateAutoPayState. Cancelled and ServerFailure map to
                // Saving, and the timeout and other failures become confirmation states whose text
                // depends on the loaded balance.
                val updateState = when (model.updateAutoPayState) {
                    AutoPayModel.UpdateAutoPayState.UpdatedState -> UpdateState.Saved
                    AutoPayModel.UpdateAutoPayState.CancelledState -> UpdateState.Saving
                    AutoPayModel.UpdateAutoPayState.UnchangedState -> UpdateState.Idle
                    AutoPayModel.UpdateAutoPayState.FailedState.ServerFailureState -> UpdateState.Saving
                    // A timeout is reported as a PaymentMade confirmation under the turned-on
                    // title, with the balance inserted into the description.
                    AutoPayModel.UpdateAutoPayState.FailedState.TimedOutState -> {
                        var balanceMessage = "$0"
                        // Until details are Finished the message uses the literal "$0"; after that
                        // it uses the balance to two decimals, e.g. "$25.00".
                        if (model.autoPayDetailsState is LoadingState.Finished) {
                            balanceMessage =
                                String.format(
                                    "%.2f",
                                    model.autoPayDetailsState.value.account.balanceDue
                                )
                            balanceMessage = "$$balanceMessage"
                        }
                        UpdateState.Confirmation.PaymentMade(
                            confirmationMessage = String.format(
                                context.getString(R.string.auto_pay_timed_out_payment_made_description),
                                balanceMessage
                            ),
                            confirmationTitle = context.getString(R.string.auto_pay_turned_on_title)
                        )
                    }

                    // The message is chosen by the sign of the amount due. A balance that is not
                    // loaded or is null counts as zero, which selects the zero-balance text.
                    AutoPayModel.UpdateAutoPayState.FailedState.UnknownFailureState -> {
                        // Handle nullable balance: default to ZERO if null and format once
                        val amountDue: BigDecimal =
                            if (model.autoPayDetailsState is LoadingState.Finished) {
                                model.autoPayDetailsState.value.account.balanceDue ?: BigDecimal.ZERO
                            } else {
                                BigDecimal.ZERO
                            }
                        // e.g. an amount of -12.5 gives "$-12.50", and 30 gives "$30.00".
                        val amountDueMessage = "$${String.format("%.2f", amountDue)}"
                        val message = when {
                            amountDue < BigDecimal.ZERO -> String.format(
                                context.getString(R.string.auto_pay_negative_balance_description),
                                amountDueMessage
                            )

                            amountDue.equalTo(BigDecimal.ZERO) -> context.getString(R.string.auto_pay_zero_balance_description)

                            // This branch is reached only when details are Finished, because
                            // otherwise the amount due is zero.
                            amountDue > BigDecimal.ZERO -> {
                                val nextDate =
                                    if (model.autoPayDetailsState is LoadingState.Finished) {
                                        // The next due date is force-unwrapped, so a positive
                                        // balance with no due date throws.
                                        model.autoPayDetailsState.value.nextDueDate!!.format(
                                            slashFormatter
                                        )
                                    } else {
                                        ""
                                    }
                                // The positive-balance text receives the amount twice, with the
                                // date between them, in the order its placeholders expect.
                                String.format(
                                    context.getString(R.string.auto_pay_positive_balance_description),
                                    amountDueMessage,
                                    nextDate,
                                    amountDueMessage
                                )
                            }
                            // Fallback: should not happen, but ensures non-null 'message'
                            else -> ""
                        }

                        // hasBalance is true only for a loaded, positive amount due; zero and
                        // credit balances give false.
                        UpdateState.Confirmation.PaymentNotMade(
                            confirmationMessage = message,
                            confirmationTitle = context.getString(R.string.auto_pay_turned_on_title),
                            hasBalance = model.autoPayDetailsState is LoadingState.Finished &&
                                    amountDue > BigDecimal.ZERO
                        )
                    }

                    // A validation failure gives PaymentFailed, with the balance and the
                    // slash-formatted next due date in the description.
                    AutoPayModel.UpdateAutoPayState.FailedState.ValidationFailureState -> {
                        var balanceMessage = "$0"
                        if (model.autoPayDetailsState is LoadingState.Finished) {
                            balanceMessage =
                                String.format(
                                    "%.2f",
                                    model.autoPayDetailsState.value.account.balanceDue
                                )
                            balanceMessage = "$$balanceMessage"
                        }
                        var nextDate = ""
                        // The due date is read null-safely here, unlike in the unknown-failure
                        // branch.
                        if (model.autoPayDetailsState is LoadingState.Finished) {
                            // Without a next due date, nextDate stays "".
                            nextDate =
                                model.autoPayDetailsState.value.nextDueDate?.format(slashFormatter) ?: ""
                        }
                        UpdateState.Confirmation.PaymentFailed(
                            confirmationMessage = String.format(
                                context.getString(R.string.auto_pay_on_payment_failed_description),
                                balanceMessage,
                                nextDate
                            ),
                            confirmationTitle = context.getString(R.string.auto_pay_on_payment_failed_title)
                        )
                    }

                    // A network failure gives AutoPayFailed, with only the balance inserted into
                    // the description.
                    AutoPayModel.UpdateAutoPayState.FailedState.NetworkFailureState -> {
                        var balanceMessage = "$0"
                        if (model.autoPayDetailsState is LoadingState.Finished) {
                            balanceMessage =
                                String.format(
                                    "%.2f",
                                    model.autoPayDetailsState.value.account.balanceDue
                                )
                            balanceMessage = "$$balanceMessage"
                        }
                        UpdateState.Confirmation.AutoPayFailed(
                            confirmationMessage = String.format(
                                context.getString(R.string.auto_pay_failed_payment_made_description),
                                balanceMessage
                            ),
                            confirmationTitle = context.getString(R.string.auto_pay_failed_payment_made_title)
                        )
                    }
                }
                val maxPaymentAmountError = model.maxPaymentAmountError
                val payBalanceDue = model.payBalanceDue
                // The helper text is non-empty only when details are Finished and the user's
                // pay-balance choice is NO; any other case, including a null choice, gives "".
                val helperVisibilityMessage: String = when {
                    model.autoPayDetailsState is LoadingState.Finished && payBalanceDue != null ->
                        when (payBalanceDue) {
                            AutoPayModel.PayBalanceDue.NO -> {
                                val amountDue =
                                    String.format(
                                        "%.2f",
                                        model.autoPayDetailsState.value.account.balanceDue
                                    )
                                val amountDueMessage = "$$amountDue"
                                val paymentDate =
                                    model.autoPayDetailsState.value.nextDueDate?.format(slashFormatter) ?: ""
                                // The current-balance text receives the amount, then the due date,
                                // then the amount twice more, e.g. "$80.00", "06/15/2024",
                                // "$80.00", "$80.00".
                                String.format(
                                    context.getString(R.string.auto_pay_current_balance_description),
                                    amountDueMessage,
                                    paymentDate,
                                    amountDueMessage,
                                    amountDueMessage
                                )
                            }

                            else -> ""
                        }

                    else -> ""
                }
                // The selected payment method, the max-amount error and the pay-balance choice
                // pass through from the model unchanged.
                AutoPayViewState(
                    autoPayDetailsState = autoPayDetailsState,
                    updateAutoPayState = updateState,
                    selectedPaymentMethod = model.selectedPaymentMethod,
                    maxPaymentAmountError = maxPaymentAmountError,
                    payBalanceDue = payBalanceDue,
                    payBalanceDueMessage = helperVisibilityMessage
                )
            }
            .subscribeOn(scheduler)
    }
}
