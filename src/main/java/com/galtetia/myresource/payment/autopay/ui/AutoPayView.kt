/*
 * A custom Android view that draws an auto-pay form from a stream of AutoPayViewState and turns
 * user input into event objects. The public render(Observable) subscribes and passes each state to
 * the private render. Only a Finished loading state fills the form, through helpers that set
 * texts, visibility, click listeners and AlertDialogFragment dialogs aimed at the host
 * AutoPayFragment. events() merges userEvents with the try-again, amount-edit, add-payment-method
 * and checkbox streams. The fields datePickerDialog, paymentMethod, maxPaymentAmountShown and the
 * dropdown adapter are set up on the first Finished state and kept, so later states do not
 * overwrite what the user picked or typed.
 */
package com.galtetia.myresource.payment.autopay.ui

import android.app.DatePickerDialog
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import com.galtetia.myresource.common.domain.LoadingState
import com.galtetia.myresource.common.domain.PaymentMethod
import com.galtetia.myresource.common.ui.AlertDialogFragment
import com.galtetia.myresource.payment.autopay.ui.AutoPayFragment as BaseMobiusFragment
import com.galtetia.myresource.common.ui.ButtonClicks
import com.galtetia.myresource.common.ui.findActivity
import com.galtetia.myresource.common.ui.toBigDecimal
import com.galtetia.myresource.common.ui.text.dollarDecimalFilter
import com.galtetia.myresource.common.ui.widget.attachDoneButtonListener
import com.galtetia.myresource.common.ui.widget.hide
import com.galtetia.myresource.common.ui.widget.hideKeyboard
import com.galtetia.myresource.common.ui.widget.show
import com.galtetia.myresource.main.domain.TrackButtonTapRequested
import com.galtetia.myresource.payment.autopay.domain.AutoPayIdle
import com.galtetia.myresource.payment.autopay.domain.AutoPayModel
import com.galtetia.myresource.payment.autopay.domain.None as AutoPayNone
import com.galtetia.myresource.payment.autopay.domain.MaxPaymentAmountChanged as MaxPaymentAmountUpdated
import com.galtetia.myresource.payment.autopay.domain.UpdateAutoPayReset as OkPressed
import com.galtetia.myresource.payment.autopay.domain.ChangePayBalanceDueRequested as PayBalanceDueRequested
import com.galtetia.myresource.payment.autopay.domain.DashboardClicked as SupportRequestRequested
import com.galtetia.myresource.payment.autopay.domain.CancelAutoPayRequested as TurnOffAutoPayRequested
import com.galtetia.myresource.payment.autopay.domain.UpdateAutoPayRequested
import com.galtetia.myresource.payment.autopay.domain.BillPayClicked as ViewPaymentMethodsRequested
import com.galtetia.myresource.payment.autopay.ui.AutoPayViewState.UpdateState
import com.galtetia.myresource.payment.autopay.ui.AutoPayViewState.UpdateState.Confirmation
import com.galtetia.myresource.payment.autopay.ui.AutoPayViewState.UpdateState.Saved
import com.galtetia.myresource.payment.autopay.ui.AutoPayViewState.UpdateState.Saving
import app.ui.binding.FormScreenBinding
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.math.BigDecimal
import com.jakewharton.rxbinding3.widget.checkedChanges
import com.jakewharton.rxbinding3.widget.textChanges
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import com.galtetia.myresource.R
import com.galtetia.myresource.payment.autopay.ui.DateFormats.displayFormatter

class AutoPayView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : BaseAutoPayView(context, attrs, defStyleAttr) {

  /**
   * Gets a TrackButtonTapRequested carrying the button label on every tap of the update button or
   * the status text. As a lateinit, it must be assigned before the first such tap, or that tap
   * throws.
   */
  lateinit var mainEventSubject: Subject<Any>
  /**
   * Wraps the try-again and add-payment-method buttons in events(), so it must be assigned before
   * events() is called.
   */
  lateinit var buttonClicks: ButtonClicks

  /**
   * The first source merged into events().
   */
  private val userEvents: Subject<Any> = PublishSubject.create()
  /**
   * The layout is inflated with this view as its parent.
   */
  private val binding = FormScreenBinding.inflate(LayoutInflater.from(context), this)

  /**
   * Built by prepareStartDate on the first Finished state. Until then it is null, and a tap on the
   * date field does nothing.
   */
  private var datePickerDialog: DatePickerDialog? = null
  /**
   * The payment method sent in UpdateAutoPayRequested. It is set to the first method when the
   * dropdown is first bound, and replaced on each item click.
   */
  private var paymentMethod: PaymentMethod? = null
  /**
   * Makes showBalanceInfo prefill the amount field only once. Setting the text again on a later
   * render would overwrite the user's edit and emit another MaxPaymentAmountUpdated through
   * textChanges.
   */
  private var maxPaymentAmountShown = false

  init {
    // Opens the suggestion list on a plain tap, with no typing needed.
    binding.dropdown.setOnClickListener { binding.dropdown.showDropDown() }
    // Uses a safe call because no dialog exists before the first Finished render.
    binding.input.setOnClickListener { datePickerDialog?.show() }
    // Limits what the user can type in the amount field to what dollarDecimalFilter accepts.
    binding.passwordInput.filters = arrayOf(dollarDecimalFilter)

    // The keyboard's done action on the amount field runs the same listener as tapping the update
    // button.
    attachDoneButtonListener(context.findActivity(), binding.passwordInput) {
      binding.updateAutoPayButton.callOnClick()
    }
  }

  /**
   * An empty list hides the dropdown and shows the hint. A non-empty list builds the adapter only
   * if none is set, so the first non-empty list stays bound and later lists are not reapplied.
   */
  private fun showPaymentMethods(paymentMethods: List<PaymentMethod>) {
    if (paymentMethods.isEmpty()) {
      binding.dropdownLayout.visibility = View.GONE
      binding.hintText.visibility = View.VISIBLE
    } else {
      binding.hintText.visibility = View.GONE
      binding.dropdownLayout.visibility = View.VISIBLE
      if (binding.dropdown.adapter == null) {
        binding.dropdown.setDropDownBackgroundResource(R.drawable.card_bg)
        // The list is known to be non-empty here, so this is the first method, and it becomes the
        // preselected one.
        val method = paymentMethods.firstOrNull()
        if (method != null) {
          paymentMethod = method
          binding.dropdown.setText(method.nickName)
        }
        val periodAdapter = PaymentMethodAdapter(context, paymentMethods)
        binding.dropdown.setAdapter(periodAdapter)
        // getItem can return null for a position outside the list. In that case the selection
        // falls back to the first method.
        binding.dropdown.setOnItemClickListener { _, _, position, _ ->
          paymentMethod = (periodAdapter.getItem(position)) ?: paymentMethods.firstOrNull()
        }
      }
    }
  }

  /**
   * Runs its body only while datePickerDialog is null, so the date field text and the picker are
   * set up only once.
   */
  private fun prepareStartDate(details: AutoPayDetails) {
    if (datePickerDialog == null) {
      binding.input.setText(details.formattedStartDate)
      // DatePicker months count from zero and LocalDate months from one, so 1 is added. For
      // example, a pick of (2030, 0, 15) becomes January 15, 2030.
      val datePickerListener = { _: View, year: Int, month: Int, dayOfMonth: Int ->
        binding.input.setText(
          LocalDate.of(
            year,
            month.plus(1),
            dayOfMonth
          )
            .format(displayFormatter)
        )
      }
      // Opens on details.startDate. monthValue - 1 converts back to the picker's zero-based month,
      // so March (3) becomes 2.
      val dialog = DatePickerDialog(
        context,
        datePickerListener,
        details.startDate.year,
        details.startDate.monthValue - 1,
        details.startDate.dayOfMonth
      )

      // Update minDate to prevent user from backdating
      dialog.datePicker.minDate = details.earliestStartDate.atStartOfDay(ZoneId.systemDefault()).toEpochSecond() * 1000
      // Saving the dialog makes the null check above skip this setup on later renders.
      datePickerDialog = dialog
    }
  }

  /**
   * Idle, InProgress and Error only switch the try-again progress widget. Finished binds the whole
   * form. bindUpdateButton must run before updateButtons, because both set the status text
   * visibility and the later call wins while a save is running. showStateDialog runs last, once
   * for every emitted Finished state.
   */
  private fun render(viewState: AutoPayViewState) =
    when (val loadingState = viewState.autoPayDetailsState) {
      is LoadingState.Idle<*> -> {
        binding.autoPayTryAgainProgressBar.hide()
      }
      is LoadingState.InProgress<*> -> {
        binding.autoPayTryAgainProgressBar.showProgressBar()
      }
      is LoadingState.Error<*> -> {
        binding.autoPayTryAgainProgressBar.showTryAgain()
      }
      is LoadingState.Finished<AutoPayDetails> -> {
        binding.autoPayTryAgainProgressBar.hide()
        bindUpdateButton(
          autoPayEnabled = loadingState.value.autoPayEnabled,
          maxPaymentAmountError = viewState.maxPaymentAmountError,
          paymentMethodMissing = viewState.selectedPaymentMethod == null
        )
        showPaymentMethods(loadingState.value.paymentMethods)
        prepareStartDate(loadingState.value)
        showBillingInfo(loadingState.value)
        showDueInfo(
          autoPayDetails = loadingState.value,
          payBalanceDue = viewState.payBalanceDue,
          payBalanceDueMessage = viewState.payBalanceDueMessage
        )
        showBalanceInfo(
          autoPayDetails = loadingState.value,
          maxPaymentAmountError = viewState.maxPaymentAmountError
        )
        updateButtons(viewState.updateAutoPayState, loadingState.value.autoPayEnabled)
        showStateDialog(viewState.updateAutoPayState)
      }
    }

  private fun showBillingInfo(autoPayDetails: AutoPayDetails) {
    binding.primaryText.text = autoPayDetails.accountName
    binding.secondaryText.text = autoPayDetails.accountNumber
  }

  /**
   * While Saving, the button is swapped for a progress bar. The status text becomes INVISIBLE when
   * auto pay is on, so it keeps its space, and GONE otherwise. In the other states the status text
   * is shown only when auto pay is on; otherwise the GONE set by bindUpdateButton stays.
   */
  private fun updateButtons(updateState: UpdateState, autoPayEnabled: Boolean) {
    when (updateState) {
      is Saving -> {
        binding.statusText.visibility = if (autoPayEnabled) View.INVISIBLE else View.GONE
        binding.updateAutoPayButton.hide()
        binding.progressBar.show()
      }
      else -> {
        if (autoPayEnabled) {
          binding.statusText.visibility = View.VISIBLE
        }
        binding.updateAutoPayButton.show()
        binding.progressBar.hide()
      }
    }
  }

  /**
   * Because render calls this on every Finished state, a dialog opens for each emitted state that
   * holds one of these variants. Each dialog's dismiss list starts with OkPressed.
   */
  private fun showStateDialog(updateState: UpdateState) =
    when (updateState) {
      is UpdateState.Idle -> {
        // The cast throws ClassCastException if the nearest fragment is not an AutoPayFragment.
        AlertDialogFragment.create(
          type = AlertDialogFragment.Type.ERROR,
          title = context.getString(R.string.AUTO_PAY_GENERAL_ERROR_TITLE),
          message = context.getString(R.string.auto_pay_error_description),
          positiveButton = Pair(context.getString(R.string.close), listOf(OkPressed)),
          onDismiss = listOf(OkPressed),
          targetFragment = findFragment<Fragment>() as BaseMobiusFragment
        ).show(findFragment<Fragment>().parentFragmentManager, null)
      }
      is Confirmation.PaymentMade -> {
        AlertDialogFragment.create(
          type = updateState.confirmationType,
          title = updateState.confirmationTitle,
          message = updateState.confirmationMessage,
          positiveButton = Pair(context.getString(R.string.close), null),
          onDismiss = listOf(OkPressed, SupportRequestRequested),
          targetFragment = findFragment<Fragment>() as BaseMobiusFragment
        ).show(findFragment<Fragment>().parentFragmentManager, null)
      }
      is Confirmation.PaymentNotMade -> {
        // With a balance, the button reads "view payment methods" and dismissing sends
        // ViewPaymentMethodsRequested. Without one, the button reads "close" and dismissing sends
        // SupportRequestRequested.
        val responses = if (updateState.hasBalance) listOf(OkPressed, ViewPaymentMethodsRequested) else listOf(OkPressed, SupportRequestRequested)
        val buttonText = if (updateState.hasBalance) context.getString(R.string.VIEW_PAYMENT_METHODS) else context.getString(R.string.close)
        AlertDialogFragment.create(
          type = updateState.confirmationType,
          title = updateState.confirmationTitle,
          message = updateState.confirmationMessage,
          positiveButton = Pair(buttonText, null),
          onDismiss = responses,
          targetFragment = findFragment<Fragment>() as BaseMobiusFragment
        ).show(findFragment<Fragment>().parentFragmentManager, null)
      }
      is UpdateState.Confirmation.PaymentFailed -> {
        AlertDialogFragment.create(
          type = updateState.confirmationType,
          title = updateState.confirmationTitle,
          message = updateState.confirmationMessage,
          positiveButton = Pair(context.getString(R.string.close), null),
          onDismiss = listOf(OkPressed, SupportRequestRequested),
          targetFragment = findFragment<Fragment>() as BaseMobiusFragment
        ).show(findFragment<Fragment>().parentFragmentManager, null)
      }
      is UpdateState.Confirmation.AutoPayFailed -> {
        AlertDialogFragment.create(
          type = updateState.confirmationType,
          title = updateState.confirmationTitle,
          message = updateState.confirmationMessage,
          positiveButton = Pair(context.getString(R.string.close), null),
          onDismiss = listOf(OkPressed, SupportRequestRequested),
          targetFragment = findFragment<Fragment>() as BaseMobiusFragment
        ).show(findFragment<Fragment>().parentFragmentManager, null)
      }
      // The when is used as an expression, so every UpdateState case must be listed. Saved and
      // Saving open no dialog.
      Saved, Saving -> {
        /* No dialog */
      }
    }

  /**
   * With hideMaxPayment, the amount field and footer are hidden and the subtitle shows the balance
   * due. A null balanceDue leaves the subtitle text null. Otherwise the amount field is shown,
   * prefilled once, and its error follows the view state.
   */
  private fun showBalanceInfo(autoPayDetails: AutoPayDetails, maxPaymentAmountError: Boolean) {
    if (autoPayDetails.hideMaxPayment) {
      binding.passwordLayout.visibility = View.GONE
      binding.footerText.visibility = View.GONE
      binding.subtitle.visibility = View.VISIBLE
      binding.subtitle.text = autoPayDetails.balanceDue?.let {
        // String.format uses the default locale to fill the balance into the resource template.
        String.format(binding.subtitle.context.getString(R.string.auto_pay_current_balance), it)
      }
    } else {
      binding.passwordLayout.visibility = View.VISIBLE
      binding.footerText.visibility = View.VISIBLE
      binding.subtitle.visibility = View.VISIBLE
      if (!maxPaymentAmountShown) {
        // A null maxPaymentAmount leaves the field as it is, but the field is still marked as
        // shown, so no later state prefills it.
        autoPayDetails.maxPaymentAmount?.let { binding.passwordInput.setText(it) }
        maxPaymentAmountShown = true
      }
      if (maxPaymentAmountError) {
        binding.passwordLayout.error = context.getString(R.string.INVALID_PASSWORD_ERROR)
      } else {
        binding.passwordLayout.error = null
      }
    }
  }

  /**
   * When auto pay is on, the overlay is hidden and the helper text shows nextPaymentDueLabel. When
   * it is off, the helper text appears only for a non-null label. The overlay then shows either
   * the pay-balance checkbox (Due) or a message (NotDue with a non-empty label). A NotDue status
   * with an empty label hides the overlay.
   */
  private fun showDueInfo(
    autoPayDetails: AutoPayDetails,
    payBalanceDue: AutoPayModel.PayBalanceDue?,
    payBalanceDueMessage: String
  ) {
    if (autoPayDetails.autoPayEnabled) {
      binding.overlay.visibility = View.GONE
      binding.helperText.text = autoPayDetails.nextPaymentDueLabel
      binding.helperText.visibility = View.VISIBLE
    } else {
      autoPayDetails.nextPaymentDueLabel?.let {
        binding.helperText.text = it
        binding.helperText.visibility = View.VISIBLE
      } ?: run { binding.helperText.visibility = View.GONE }

      when (val balanceStatus = autoPayDetails.balanceStatus) {
        is BalanceStatus.Due -> {
          binding.overlay.visibility = View.VISIBLE
          binding.messageText.visibility = View.GONE

          binding.checkBox.text = balanceStatus.label
          binding.checkBox.visibility = View.VISIBLE
        }
        is BalanceStatus.NotDue -> {
          if (balanceStatus.label.isEmpty()) {
            binding.overlay.visibility = View.GONE
          } else {
            binding.overlay.visibility = View.VISIBLE
            binding.checkBox.visibility = View.GONE
            binding.messageText.text = balanceStatus.label
            binding.messageText.visibility = View.VISIBLE
          }
        }
      }
      // Only reached while auto pay is off. Dismissing this dialog sends
      // PayBalanceDueRequested(false), the same event the checkbox emits when it is unchecked.
      if (payBalanceDue == AutoPayModel.PayBalanceDue.NO) {
        AlertDialogFragment.create(
          type = AlertDialogFragment.Type.ERROR,
          title = context.getString(R.string.NO_PAY_BALANCE_DUE_ERROR_TITLE),
          message = payBalanceDueMessage,
          positiveButton = Pair(context.getString(R.string.card_cta), null),
          onDismiss = listOf(
            PayBalanceDueRequested(false)
          ),
          targetFragment = findFragment<Fragment>() as BaseMobiusFragment
        ).show(findFragment<Fragment>().parentFragmentManager, null)
      }
    }
  }

  /**
   * Read from the amount field each time it is used, so it holds whatever the user has typed at
   * the moment of the tap. It may be null.
   */
  private val maxPaymentAmount: BigDecimal?
    get() = binding.passwordInput.text?.toBigDecimal()

  /**
   * Replaces the click listeners on every Finished render, so each listener captures the latest
   * maxPaymentAmountError and paymentMethodMissing. A tap always records the tracking event and
   * hides the keyboard before checking those flags.
   */
  private fun bindUpdateButton(
    autoPayEnabled: Boolean,
    maxPaymentAmountError: Boolean,
    paymentMethodMissing: Boolean
  ) {
    if (autoPayEnabled) {
      binding.updateAutoPayButton.text = context.getString(R.string.DISABLE_AUTO_PAY)
      binding.updateAutoPayButton.setOnClickListener {
        mainEventSubject.onNext(TrackButtonTapRequested(binding.updateAutoPayButton.text.toString()))
        hideKeyboard(context.findActivity())
        // LocalDate.parse throws DateTimeParseException if the date field text does not match
        // displayFormatter. The field is written only from formattedStartDate or from the picker.
        val autoPayDate = LocalDate.parse(binding.input.text.toString(), displayFormatter)
        if (maxPaymentAmountError || paymentMethodMissing) {
          return@setOnClickListener
        }
        // Nothing is sent until the user confirms. The OK button carries UpdateAutoPayRequested
        // with the current method, date and amount, and the KEEP_EDITING button carries no events.
        AlertDialogFragment.create(
          type = AlertDialogFragment.Type.ERROR,
          title = context.getString(R.string.DISABLE_AUTO_PAY_TITLE),
          message = context.getString(R.string.update_auto_pay_description),
          negativeButton = Pair(context.getString(R.string.KEEP_EDITING), null),
          positiveButton = Pair(
            context.getString(R.string.OK),
            listOf(
              UpdateAutoPayRequested(paymentMethod!!, autoPayDate, maxPaymentAmount)
            )
          ),
          onDismiss = null,
          targetFragment = findFragment<BaseMobiusFragment>()
        ).show(findFragment<Fragment>().parentFragmentManager, null)
      }

      // While auto pay is on, the status text works as a link that asks for confirmation and then
      // sends TurnOffAutoPayRequested.
      binding.statusText.visibility = View.VISIBLE
      binding.statusText.setOnClickListener {
        mainEventSubject.onNext(TrackButtonTapRequested(binding.statusText.text.toString()))
        hideKeyboard(context.findActivity())
        AlertDialogFragment.create(
          type = AlertDialogFragment.Type.ERROR,
          title = context.getString(R.string.UPDATE_AUTO_PAY_ERROR_TITLE),
          message = context.getString(R.string.turn_off_auto_pay_description),
          negativeButton = Pair(context.getString(R.string.KEEP_EDITING), null),
          positiveButton = Pair(context.getString(R.string.OK), listOf(TurnOffAutoPayRequested)),
          onDismiss = null,
          targetFragment = findFragment<BaseMobiusFragment>()
        ).show(findFragment<Fragment>().parentFragmentManager, null)
      }
    } else {
      binding.updateAutoPayButton.text = context.getString(R.string.ENABLE_AUTO_PAY)
      binding.updateAutoPayButton.setOnClickListener {
        mainEventSubject.onNext(TrackButtonTapRequested(binding.updateAutoPayButton.text.toString()))
        hideKeyboard(context.findActivity())
        val autoPayDate = LocalDate.parse(binding.input.text.toString(), displayFormatter)
        if (maxPaymentAmountError || paymentMethodMissing) {
          return@setOnClickListener
        }
        AlertDialogFragment.create(
          type = AlertDialogFragment.Type.ERROR,
          title = context.getString(R.string.ENABLE_AUTO_PAY_TITLE),
          message = context.getString(R.string.turn_on_auto_pay_description),
          negativeButton = Pair(context.getString(R.string.KEEP_EDITING), null),
          positiveButton = Pair(
            context.getString(R.string.OK),
            listOf(
              UpdateAutoPayRequested(paymentMethod, autoPayDate, maxPaymentAmount)
            )
          ),
          onDismiss = null,
          targetFragment = findFragment<BaseMobiusFragment>()
        ).show(findFragment<Fragment>().parentFragmentManager, null)
      }

      // While auto pay is off, the status text is hidden and its listener is cleared, so the
      // listener from the enabled branch cannot fire.
      binding.statusText.visibility = View.GONE
      binding.statusText.setOnClickListener(null)
    }
  }

  /**
   * The caller owns the returned Disposable. There is no observeOn, so states are rendered on the
   * thread that emits them, and that thread must be the main thread because views are changed.
   */
  fun render(states: Observable<AutoPayViewState>): Disposable = states.subscribe { state -> render(state) }

  /**
   * rxbinding's textChanges and checkedChanges emit the current value on subscribe. So subscribing
   * sends a MaxPaymentAmountUpdated and a PayBalanceDueRequested right away, followed by one of
   * each for every later edit or toggle.
   */
  fun events(): Observable<Any> {
    val tryAgainButton = binding.autoPayTryAgainProgressBar.binding.tryAgainButton
    return Observable.mergeArray<Any>(
      // dispatch events from subject
      userEvents,
      // dispatch idle event when try again is tapped
      buttonClicks(
        tryAgainButton
      ).map { AutoPayIdle },
      // dispatch event when the max payment amount has been edited
      binding.passwordInput.textChanges().map {
        // The amount is parsed again from the field rather than from the emitted CharSequence, in
        // the same way as the maxPaymentAmount property.
        MaxPaymentAmountUpdated(
          amount = binding.passwordInput.text?.toBigDecimal()
        )
      },
      // dispatch when the add payment method button is tapped
      buttonClicks(
        binding.autoPayAddPaymentMethodButton
      ).map { AutoPayNone },
      binding.checkBox.checkedChanges().map { PayBalanceDueRequested(it) }
    )
  }

  /**
   * Each dropdown row shows a method's nickName, using the dropdown_card_nickname layout for rows.
   */
  inner class PaymentMethodAdapter(context: Context, paymentMethods: List<PaymentMethod>) : ArrayAdapter<PaymentMethod>(context, R.layout.dropdown_card_nickname, paymentMethods) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
      // Reuses convertView when one is given. The cast below requires the row layout's root to be
      // a TextView, or it throws ClassCastException.
      val view = convertView ?: LayoutInflater.from(parent.context).inflate(R.layout.dropdown_card_nickname, parent, false)
      getItem(position)?.let {
        val tv = view as TextView
        tv.text = it.nickName
      }
      return view
    }
  }
}

/**
 * These extension getters give the generic binding IDs names that fit their role in this form.
 * Each one reads the binding field on every access.
 */
private val FormScreenBinding.dropdown get() = autoCompleteTextView
private val FormScreenBinding.dropdownLayout get() = textInputLayout
private val FormScreenBinding.input get() = editText
private val FormScreenBinding.passwordInput get() = editText2
private val FormScreenBinding.passwordLayout get() = textInputLayout3
private val FormScreenBinding.autoPayTryAgainProgressBar get() = tryAgainProgressBar
private val FormScreenBinding.primaryText get() = textView
private val FormScreenBinding.secondaryText get() = textView2
private val FormScreenBinding.helperText get() = textView4
private val FormScreenBinding.overlay get() = cardView
private val FormScreenBinding.messageText get() = textView10
private val FormScreenBinding.hintText get() = textView5
private val FormScreenBinding.autoPayAddPaymentMethodButton get() = textView6
private val FormScreenBinding.subtitle get() = textView7
private val FormScreenBinding.footerText get() = textView8
private val FormScreenBinding.statusText get() = textView9
private val FormScreenBinding.updateAutoPayButton get() = button
