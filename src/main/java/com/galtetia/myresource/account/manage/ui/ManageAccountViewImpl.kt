/*
 * A custom Android view that shows one account's summary and lets the user make it the default
 * account or remove it. render subscribes to a stream of ManageAccountModel. For each model that
 * is neither loading nor failed, it binds the account details, the default-account overlay and the
 * footer actions, and it then shows any error dialog the model flags. events merges widget clicks
 * with the dialog outcomes pushed into a private PublishSubject, producing one ManageAccountEvent
 * stream. mainEventSubject must be assigned before footerText or noticeText is clicked, because
 * both push tracking events into it and an unassigned lateinit throws.
 */
package com.galtetia.myresource.account.manage.ui

import io.reactivex.Observable
import android.content.Context
import android.content.DialogInterface
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.galtetia.myresource.account.manage.domain.CancelRemove
import com.galtetia.myresource.account.manage.domain.ConfirmRemove
import com.galtetia.myresource.account.manage.domain.DismissDialog
import com.galtetia.myresource.account.manage.domain.DismissError
import com.galtetia.myresource.account.manage.domain.ManageAccountClicked
import com.galtetia.myresource.account.manage.domain.ManageAccountModel
import com.galtetia.myresource.account.manage.domain.ManageAccountEvent
import com.galtetia.myresource.account.manage.domain.ManageLocationsClicked
import com.galtetia.myresource.account.manage.domain.ManageUsersClicked
import com.galtetia.myresource.account.manage.domain.RemoveAccount
import com.galtetia.myresource.account.manage.domain.RemoveAccountClicked
import com.galtetia.myresource.account.manage.domain.SetDefaultAccount
import com.galtetia.myresource.common.domain.User
import com.galtetia.myresource.common.domain.formatAccountNumberForDisplay
import com.galtetia.myresource.common.domain.formatPhoneNumberForDisplay
import com.galtetia.myresource.common.ui.ButtonClicks
import com.galtetia.myresource.common.ui.EventProducer
import com.galtetia.myresource.common.ui.ModelRenderer
import com.galtetia.myresource.common.ui.findActivity
import com.galtetia.myresource.common.ui.widget.hideKeyboard
import com.galtetia.myresource.main.domain.TrackButtonTapRequested
import app.ui.binding.AccountSummaryBinding
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject
import com.galtetia.myresource.R.id as Id
import com.galtetia.myresource.R.layout as LayoutIds
import com.galtetia.myresource.R.string as ResourceIds
import com.galtetia.myresource.R.color as ColorIds

class ManageAccountViewImpl @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : HiltManageAccountViewBase(context, attrs, defStyleAttr), ModelRenderer<ManageAccountModel>, EventProducer<ManageAccountEvent> {

  /**
   * events() reads this lateinit, so injection must finish before events() is called.
   */
  @Inject
  lateinit var buttonClicks: ButtonClicks

  /**
   * Assigned from outside this class and only written to here, with TrackButtonTapRequested for
   * the footer and billing-notice taps.
   */
  lateinit var mainEventSubject: Subject<Any>

  /**
   * Carries the events that come from the dialogs rather than from widgets; as a PublishSubject it
   * drops anything emitted while events() has no subscriber.
   */
  private val eventSubject: Subject<ManageAccountEvent> = PublishSubject.create<ManageAccountEvent>()

  /**
   * The three dialog bodies share the message_dialog layout and differ only in their title and
   * message strings; attachToRoot is false, so the body is not added to this view.
   */
  private val defaultAccountErrorDialogView: View by lazy {
    val view =
      LayoutInflater.from(context).inflate(LayoutIds.message_dialog, this, false)
    view.findViewById<TextView>(Id.dialog_title)!!.text =
      context.getString(ResourceIds.default_account_error_title)
    view.findViewById<TextView>(Id.dialog_message)!!.text =
      context.getString(ResourceIds.default_account_error_message)
    return@lazy view
  }

  private val defaultAccountErrorDialog: AlertDialog by lazy {
    val builder = AlertDialog.Builder(context).create()
    // Window features must be requested before the dialog is first shown, so this runs while the
    // dialog is built, ahead of setView.
    builder.requestWindowFeature(Window.FEATURE_NO_TITLE)
    builder.setView(defaultAccountErrorDialogView)

    builder.setButton(
      DialogInterface.BUTTON_NEGATIVE,
      context.getString(ResourceIds.error_dialog_dismiss)
    ) { dialog, _ -> dialog.dismiss() }

    // Fires on every dismissal, whether from the button or from onDetachedFromWindow, so
    // DismissError is emitted whenever a showing error dialog closes.
    builder.setOnDismissListener {
      eventSubject.onNext(DismissError)
    }

    return@lazy builder
  }

  private val removeAccountConfirmationDialogView: View by lazy {
    val view =
      LayoutInflater.from(context).inflate(LayoutIds.message_dialog, this, false)
    view.findViewById<TextView>(Id.dialog_title)!!.text =
      context.getString(ResourceIds.remove_account_confirmation_title)
    view.findViewById<TextView>(Id.dialog_message)!!.text =
      context.getString(ResourceIds.remove_account_confirmation_message)
    return@lazy view
  }

  private val removeAccountConfirmationDialog: AlertDialog by lazy {
    val builder = AlertDialog.Builder(context).create()
    builder.requestWindowFeature(Window.FEATURE_NO_TITLE)
    builder.setView(removeAccountConfirmationDialogView)

    // Only the confirm button emits, with RemoveAccountClicked after the dismiss; this dialog has
    // no dismiss listener, so cancelling or detaching emits nothing.
    builder.setButton(
      DialogInterface.BUTTON_POSITIVE,
      context.getString(ResourceIds.remove_account_confirm)
    ) { dialog, _ ->
      dialog.dismiss()
      eventSubject.onNext(RemoveAccountClicked)
    }

    builder.setButton(
      DialogInterface.BUTTON_NEGATIVE,
      context.getString(ResourceIds.remove_account_cancel)
    ) { dialog, _ ->
      dialog.dismiss()
    }

    return@lazy builder
  }

  private val removeAccountErrorDialogView: View by lazy {
    val view =
      LayoutInflater.from(context).inflate(LayoutIds.message_dialog, this, false)
    view.findViewById<TextView>(Id.dialog_title)!!.text =
      context.getString(ResourceIds.remove_account_error_title)
    view.findViewById<TextView>(Id.dialog_message)!!.text =
      context.getString(ResourceIds.remove_account_error_message)
    return@lazy view
  }

  private val removeAccountErrorDialog: AlertDialog by lazy {
    val builder = AlertDialog.Builder(context).create()
    builder.requestWindowFeature(Window.FEATURE_NO_TITLE)
    builder.setView(removeAccountErrorDialogView)

    builder.setButton(
      DialogInterface.BUTTON_NEGATIVE,
      context.getString(ResourceIds.error_dialog_dismiss)
    ) { dialog, _ -> dialog.dismiss() }

    // Emits CancelRemove on any close of the remove-error dialog, including the dismiss in
    // onDetachedFromWindow when it is showing.
    builder.setOnDismissListener {
      eventSubject.onNext(CancelRemove)
    }

    return@lazy builder
  }

  /**
   * Declared after the lazy dialogs but before init, because property initializers and init blocks
   * run in text order and init needs the binding.
   */
  private val binding = AccountSummaryBinding.inflate(LayoutInflater.from(context),
    this
  )

  init {
    with(binding) {
      footerText.setOnClickListener {
        mainEventSubject.onNext(TrackButtonTapRequested(footerText.text.toString()))
        hideKeyboard(context.findActivity())
        // The isShowing check keeps repeated footer taps from calling show again on the open
        // confirmation dialog.
        if (!removeAccountConfirmationDialog.isShowing) {
          removeAccountConfirmationDialog.show()
        }
      }
    }
  }

  /**
   * Utility function to set partial color text on a single textview
   * @param textView
   * @param fullText to set on textView
   * @param textToHighlight for text to set specified color
   * @param color for our required text
   */
  private fun setHighlightedText(
    textView: TextView, fullText: String, textToHighlight: String, color: Int
  ) {
    // The SPANNABLE buffer type makes textView.text return a Spannable, which the cast on the next
    // line relies on.
    textView.setText(fullText, TextView.BufferType.SPANNABLE)
    val str = textView.text as Spannable
    // Example: fullText "Billing\n12 Main St" with textToHighlight "Billing" gives i = 0, so the
    // colour covers characters 0 until 7.
    val i = fullText.indexOf(textToHighlight, 0)
    str.setSpan(
      ForegroundColorSpan(color), i, textToHighlight.length + i,
      Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
  }

  private fun bindAccountInfo(model: ManageAccountModel) {
    // When currentAccount is null, none of the title, subtitle, status or notice views is updated,
    // and they keep their previous text.
    model.currentAccount?.let { account ->
      binding.titleText.text = account.name
      binding.subtitleText.text =
        "Account Number: ${account.id?.value.formatAccountNumberForDisplay()}"
      // Shown while the account list is unknown or this is the first account
      binding.statusText.visibility = model.accounts?.let { accounts ->
        if (account.id == (accounts[0] as User.PartialAccount).id) View.VISIBLE else View.GONE
      } ?: View.VISIBLE

      val billing = context.getString(ResourceIds.billing_information)

      // A missing phone number becomes an empty string, so the notice then ends with a bare
      // newline.
      val phone = account.phoneNumber?.let { it.formatPhoneNumberForDisplay() } ?: ""

      // The notice is rebuilt only when the account has an address; otherwise noticeText keeps
      // whatever it showed before.
      account.address?.let { address ->
        val fullAddress = buildString {
          append(billing)

          val careOf = account.careOf
          if (!careOf.isNullOrEmpty()) {
            append("\n$careOf")
          }
          append("\n${address.line1}")
          if (!address.line2.isNullOrEmpty()) {
            append("\n${address.line2}")
          }
          append("\n${address.city}, ${address.state} ${address.zipCode}")
        }
        // The result is the billing heading, an optional care-of line, line1, an optional line2,
        // "City, ST Zip" and then the phone number. The heading comes first, so the highlight
        // always starts at index 0.
        val highlighted = fullAddress + "\n$phone"
        setHighlightedText(binding.noticeText, highlighted, billing,
          context.resources.getColor(ColorIds.billing_information_color)
        )

      }
    }
  }

  /**
   * The two checks are independent, so both error dialogs can open from one model; the dialogs are
   * built lazily on their first show.
   */
  private fun showErrorDialogs(model: ManageAccountModel) {
    if (model.setDefaultAccountError) defaultAccountErrorDialog.show()
    if (model.removeAccountError) removeAccountErrorDialog.show()
  }

  private fun updateDefaultAccountState(model: ManageAccountModel) {
    // The first entry of accounts is treated as the default account here and in
    // updateAccountActions; a null list leaves the overlay views unchanged.
    model.accounts?.let { accounts ->
      val default = accounts[0] as User.PartialAccount
      if (model.currentAccount?.id != default.id) {
        binding.overlayFrame.isVisible = true
        if (model.setDefaultAccountInProgress) {
          // isInvisible keeps the button's layout space while the progress indicator replaces it,
          // whereas the else branch shows the button again.
          binding.actionButton.isInvisible = true
          binding.progressIndicator.show()
        } else {
          binding.progressIndicator.hide()
          binding.actionButton.isVisible = true
        }

        binding.dueDateText.text = context
          .getString(ResourceIds.default_account_name_format, default.name)
        binding.dueDateText.isVisible = true
      } else {
        // For the default account, the set-default button, its caption and the overlay are all
        // hidden.
        binding.actionButton.isVisible = false
        binding.dueDateText.isVisible = false
        binding.overlayFrame.isVisible = false
      }
    }
  }

  private fun updateAccountActions(model: ManageAccountModel) {
    model.accounts?.let { accounts ->
      val default = accounts[0] as User.PartialAccount
      // The footer that opens the remove confirmation appears only for a non-default account, so
      // the default account offers no remove action here.
      if (model.currentAccount?.id != default.id) {
        binding.footerDivider.isVisible = true
        binding.spacer.isVisible = true
        binding.footerText.isVisible = true
      } else {
        binding.footerDivider.isVisible = false
        binding.spacer.isVisible = false
        binding.footerText.isVisible = false
      }

      // This sits inside the accounts check, so a null accounts list leaves the loading bar as
      // render last set it.
      if (model.removeAccountInProgress) {
        binding.loadingBar.showProgressBar(context.getString(ResourceIds.remove_account_progress_label))
      } else {
        binding.loadingBar.hide()
      }
    }
  }

  /**
   * Events are chosen by widget, not by label: for example, accountSwitchButton maps to
   * RemoveAccount and actionButton maps to SetDefaultAccount. noticeText uses RxView.clicks
   * directly so that it can log a tracking tap first.
   */
  override fun events(): Observable<ManageAccountEvent> = Observable.mergeArray(

    eventSubject, buttonClicks(binding.accountSwitchButton)
      .map { RemoveAccount },

    buttonClicks(binding.actionButton).map { SetDefaultAccount },

    com.jakewharton.rxbinding2.view.RxView.clicks(binding.noticeText).doOnNext {
      // The tracked label is the billing_information string, the same heading that is coloured in
      // the notice.
      mainEventSubject.onNext(TrackButtonTapRequested(context.getString(ResourceIds.billing_information)))
    }.map { DismissDialog },

    buttonClicks(binding.hintText).map { ConfirmRemove },

    buttonClicks(binding.infoText).map {
      ManageUsersClicked
    },

    buttonClicks(binding.amountText).map {
      ManageLocationsClicked
    },

    buttonClicks(binding.balanceText).map {
      ManageAccountClicked
    }

  )

  /**
   * Reading the lazy properties here builds any dialog that was never created, only to dismiss it;
   * dismissing a showing error dialog also fires its DismissError or CancelRemove listener.
   */
  override fun onDetachedFromWindow() {
    defaultAccountErrorDialog.dismiss()
    removeAccountConfirmationDialog.dismiss()
    removeAccountErrorDialog.dismiss()
    super.onDetachedFromWindow()
  }

  /**
   * The caller owns the returned Disposable. Loading takes precedence over error, and both skip
   * binding. For example, a model with accountInProgress and removeAccountError both true shows
   * the progress bar and still opens the remove-error dialog.
   */
  override fun render(models: Observable<ManageAccountModel>): Disposable {
    return models.subscribe { model ->

      if (model.accountInProgress) {
        // This is the unlabelled variant, unlike the remove-in-progress bar, which shows
        // remove_account_progress_label.
        binding.loadingBar.showProgressBar()
      } else if (model.accountError) {
        binding.loadingBar.showTryAgain()
      } else {
        bindAccountInfo(model)
        updateDefaultAccountState(model)
        updateAccountActions(model)
      }
      showErrorDialogs(model)
    }
  }

}
