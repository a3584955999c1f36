/*
 * Renders an update-user form from a stream of view states and turns the user's edits, taps and
 * dialog answers into one stream of UpdateUserEvent values. userEvents merges per-field text and
 * focus-loss streams, the save and logout taps, and actionSubject into a single Observable.
 * render(states) subscribes to the states and, for each one, updates the loading indicators,
 * dialogs and field errors. Two flags carry over between renders: initialized lets only the first
 * loaded contact fill the fields, and saving links a SuccessState to the IdleState after it, so
 * the success dialog appears once per save. Dialogs are shown through the parent fragment manager
 * of the hosting UpdateUserFragment and send their button and dismiss results back as event lists.
 */
package com.galtetia.myresource.users.update.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.focusChanges
import com.galtetia.myresource.common.domain.LoadingState
import com.galtetia.myresource.common.ui.AlertDialogFragment
import com.galtetia.myresource.common.ui.BaseMobiusFragment
import com.galtetia.myresource.common.ui.findActivity
import com.galtetia.myresource.common.ui.text.PhoneNumberTextWatcher
import com.galtetia.myresource.common.ui.widget.hide
import com.galtetia.myresource.common.ui.widget.hideKeyboard
import com.galtetia.myresource.common.ui.widget.show
import com.galtetia.myresource.users.update.domain.Cancel
import com.galtetia.myresource.users.update.domain.EmailChanged
import com.galtetia.myresource.users.update.domain.FirstNameChanged
import com.galtetia.myresource.users.update.domain.LastNameChanged
import com.galtetia.myresource.users.update.domain.LogoutTap as LogoutRequested
import com.galtetia.myresource.users.update.domain.MobilePhoneChanged
import com.galtetia.myresource.users.update.domain.PrimaryPhoneChanged
import com.galtetia.myresource.users.update.domain.SaveTap
import com.galtetia.myresource.users.update.domain.Submit
import com.galtetia.myresource.users.update.domain.UpdateUserConfirmed
import com.galtetia.myresource.users.update.domain.UpdateUserEvent
import com.galtetia.myresource.users.update.domain.UpdateUserModel
import com.galtetia.myresource.users.update.domain.UpdateUserRequested
import app.ui.binding.UpdateUserFormBinding as UpdateUserViewBinding
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import timber.log.Timber as Logger
import com.galtetia.myresource.R

/**
 * JvmOverloads generates the constructors that layout inflation calls, with attrs defaulting to
 * null and defStyleAttr to 0.
 */
class UpdateUserView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    // The form fields are filled only once, from the first loaded state.
    private var initialized = false
    // Set while an update is being saved, so the success dialog follows only a save.
    private var saving = false
    /**
     * A PublishSubject delivers only the items emitted after a subscriber attaches, so events
     * pushed into it before userEvents is subscribed are not replayed.
     */
    private val actionSubject: Subject<UpdateUserEvent> = PublishSubject.create()

    /**
     * Property initializers and init blocks run in declaration order, so binding already exists
     * when the init block below wires the phone watchers.
     */
    private val binding = UpdateUserViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        inflate(getContext(), R.layout.update_user_view, this)

        // The watchers are attached once at construction, so they also see the setText calls that
        // renderForm makes when it fills the phone fields.
        binding.primaryPhoneInput.addTextChangedListener(PhoneNumberTextWatcher(binding.primaryPhoneInput))
        binding.mobilePhoneInput.addTextChangedListener(PhoneNumberTextWatcher(binding.mobilePhoneInput))
    }

    /**
     * Each call builds new RxBinding streams, and RxBinding's clicks and focusChanges install the
     * view's single listener of that kind. Subscribing twice therefore leaves only the latest
     * subscription receiving taps and focus changes. mergeArray interleaves all sources in arrival
     * order.
     */
    fun userEvents(): Observable<UpdateUserEvent> = Observable.mergeArray(
        actionSubject,
        firstNameEvents(),
        lastNameEvents(),
        emailEvents(),
        primaryPhoneEvents(),
        mobilePhoneEvents(),
        binding.updateUserButton.clicks()
            .doOnNext {
                // The keyboard is hidden before the field values are read, on every save tap.
                hideKeyboard(context.findActivity())
            }
            .concatMap {
                // The values are read when the button is tapped, not taken from the model, so the
                // request carries exactly what is on screen.
                val firstName = binding.firstNameInput.text.toString()
                val lastName = binding.lastNameInput.text.toString()
                val email = binding.emailInput.text.toString()
                val primaryPhone = binding.primaryPhoneInput.text.toString()
                val mobilePhone = binding.mobilePhoneInput.text.toString()

                // fromArray emits these six events in order, and concatMap keeps taps from
                // interleaving. The model therefore receives the latest value of every field
                // before the UpdateUserRequested that uses them.
                Observable.fromArray<UpdateUserEvent>(
                    FirstNameChanged(firstName),
                    LastNameChanged(lastName),
                    EmailChanged(email),
                    PrimaryPhoneChanged(primaryPhone),
                    MobilePhoneChanged(mobilePhone),
                    UpdateUserRequested(firstName, lastName, email, primaryPhone, mobilePhone)
                )
            },
        binding.logoutButton.clicks()
            .map { LogoutRequested }
    )

    /**
     * The caller owns the returned Disposable and must dispose it to stop rendering, for example
     * when the view is torn down.
     */
    fun render(states: Observable<UpdateUserViewState>): Disposable =
        states.subscribe { state ->
            Logger.d("UpdateUserView render(): $state")
            render(
                state
            )
        }

    /**
     * RxBinding's textChanges emits the current text as soon as it is subscribed, then on every
     * edit. The focus-loss branch sends the same text again when the user leaves the field, even
     * if it did not change. The four streams below follow the same pattern for their own fields.
     */
    private fun emailEvents(): Observable<UpdateUserEvent> =
        Observable.mergeArray(
            com.jakewharton.rxbinding2.widget.RxTextView.textChanges(binding.emailInput)
                .map { EmailChanged(binding.emailInput.text.toString()) },
            binding.emailInput.focusChanges()
                .filter { isFocused -> !isFocused }
                .map { EmailChanged(binding.emailInput.text.toString()) }
        )

    private fun firstNameEvents(): Observable<UpdateUserEvent> =
        Observable.mergeArray(
            com.jakewharton.rxbinding2.widget.RxTextView.textChanges(binding.firstNameInput)
                .map { FirstNameChanged(binding.firstNameInput.text.toString()) },
            binding.firstNameInput.focusChanges()
                .filter { isFocused -> !isFocused }
                .map { FirstNameChanged(binding.firstNameInput.text.toString()) }
        )

    private fun lastNameEvents(): Observable<UpdateUserEvent> =
        Observable.mergeArray(
            com.jakewharton.rxbinding2.widget.RxTextView.textChanges(binding.lastNameInput)
                .map { LastNameChanged(binding.lastNameInput.text.toString()) },
            binding.lastNameInput.focusChanges()
                .filter { isFocused -> !isFocused }
                .map { LastNameChanged(binding.lastNameInput.text.toString()) }
        )

    private fun primaryPhoneEvents(): Observable<UpdateUserEvent> =
        Observable.mergeArray(
            com.jakewharton.rxbinding2.widget.RxTextView.textChanges(binding.primaryPhoneInput)
                .map { PrimaryPhoneChanged(binding.primaryPhoneInput.text.toString()) },
            binding.primaryPhoneInput.focusChanges()
                .filter { isFocused -> !isFocused }
                .map { PrimaryPhoneChanged(binding.primaryPhoneInput.text.toString()) }
        )

    private fun mobilePhoneEvents(): Observable<UpdateUserEvent> =
        Observable.mergeArray(
            com.jakewharton.rxbinding2.widget.RxTextView.textChanges(binding.mobilePhoneInput)
                .map { MobilePhoneChanged(binding.mobilePhoneInput.text.toString()) },
            binding.mobilePhoneInput.focusChanges()
                .filter { isFocused -> !isFocused }
                .map { MobilePhoneChanged(binding.mobilePhoneInput.text.toString()) }
        )

    /**
     * The loading block, the update block and the field errors are applied independently on every
     * state, so one state can both fill the form and open a dialog.
     */
    private fun render(state: UpdateUserViewState) {
        when (state.loadingUserState) {
            is LoadingState.Error<*> -> {
                // Error passes no value, so the fields stay unfilled, but renderForm still applies
                // mode visibility and shows the form.
                binding.renderForm(null, state)
            }
            is LoadingState.Finished<ContactInformation> -> {
                binding.renderForm(state.loadingUserState.value, state)
            }
            is LoadingState.InProgress<*> -> {
                // While loading, only the retry progress bar changes; the form keeps whatever
                // visibility it already had.
                binding.updateUserTryAgainProgressBar.showProgressBar()
            }
            is LoadingState.Idle<*> -> {
                binding.updateUserTryAgainProgressBar.hide()
            }
        }
        // SuccessState sets saving, and the IdleState that follows reads and clears it. For
        // example, Success then Idle with newEmail set shows the email-changed dialog once, and a
        // second Idle shows nothing.
        when (state.updateUserState) {
            is UpdateUserViewState.UpdateUserState.IdleState -> {
                binding.updateUserButton.show()
                binding.progressBar.hide()
                // saving is cleared before any dialog is built, so a repeated IdleState cannot
                // show the success dialog a second time.
                val saved = saving
                saving = false
                if (saved && state.newEmail != null) {

                    val title = context.getString(R.string.update_user_success_title)
                    // newEmail is non-null in this branch, so the email-changed message is
                    // formatted with the new address.
                    val message = state.newEmail?.let {
                        context.getString(R.string.update_user_email_changed_success_message).format(it)
                            ?: context.getString(R.string.update_user_success_message)
                    } ?: context.getString(R.string.update_user_success_message)
                    // Dismissing the dialog sends SaveTap to the UpdateUserFragment that hosts
                    // this view.
                    AlertDialogFragment.create(
                        type = AlertDialogFragment.Type.SUCCESS,
                        title = title, message = message,
                        negativeButton = context.getString(R.string.ok) to null,
                        onDismiss = listOf(SaveTap),
                        targetFragment = FragmentManager.findFragment<UpdateUserFragment>(this)
                    ).show(FragmentManager.findFragment<Fragment>(this).parentFragmentManager, null)
                } else if (saved) {
                    // Without a new email, the generic success message is shown with the same
                    // SaveTap on dismiss.
                    val title = context.getString(R.string.update_user_success_title)
                    val message = context.getString(R.string.update_user_success_message)
                    AlertDialogFragment.create(
                        type = AlertDialogFragment.Type.SUCCESS,
                        title = title, message = message,
                        negativeButton = context.getString(R.string.ok) to null,
                        onDismiss = listOf(SaveTap),
                        targetFragment = FragmentManager.findFragment<UpdateUserFragment>(this)
                    ).show(FragmentManager.findFragment<Fragment>(this).parentFragmentManager, null)
                }
            }
            is UpdateUserViewState.UpdateUserState.SubmittingState -> {
                binding.updateUserButton.show()
                binding.progressBar.hide()
                // The confirmation dialog appears only when the state carries a new email;
                // otherwise SubmittingState only resets the button and spinner.
                if (state.newEmail != null) {
                    // The button labelled cancel sends Submit, the same as dismissing. The button
                    // labelled confirm sends UpdateUserConfirmed built from the field text as it
                    // stands when the dialog is created.
                    AlertDialogFragment.create(
                        type = AlertDialogFragment.Type.SUCCESS,
                        title = context.getString(R.string.update_user_email_confirmation_title),
                        message = context.getString(R.string.update_user_email_confirmation_message)
                            .format(state.newEmail),
                        positiveButton = context.getString(R.string.cancel) to
                                listOf(Submit),
                        negativeButton = context.getString(R.string.confirm) to
                                listOf(
                                    UpdateUserConfirmed(
                                        binding.firstNameInput.text.toString(),
                                        binding.lastNameInput.text.toString(),
                                        binding.emailInput.text.toString(),
                                        binding.primaryPhoneInput.text.toString(),
                                        binding.mobilePhoneInput.text.toString()
                                    )
                                ),
                        onDismiss = listOf(Submit),
                        targetFragment = FragmentManager.findFragment<UpdateUserFragment>(this@UpdateUserView)
                    ).show(FragmentManager.findFragment<Fragment>(this).parentFragmentManager, null)
                }
            }
            is UpdateUserViewState.UpdateUserState.SuccessState -> {
                (binding.updateUserButton).hide()
                // The save button gives way to the spinner until a later IdleState or Error
                // restores it.
                binding.progressBar.show()
                saving = true
            }
            is UpdateUserViewState.UpdateUserState.Error -> {
                // Clearing saving means an IdleState after a failure shows no success dialog.
                saving = false
                binding.updateUserButton.show()
                binding.progressBar.hide()
                // The title and message come straight from the error state, and dismissing the
                // dialog sends Cancel to the hosting fragment.
                AlertDialogFragment.create(
                    type = AlertDialogFragment.Type.ERROR,
                    title = state.updateUserState.title,
                    message = state.updateUserState.message,
                    negativeButton = context.getString(R.string.ok) to null,
                    onDismiss = listOf(Cancel),
                    targetFragment = FragmentManager.findFragment<UpdateUserFragment>(this)
                ).show(FragmentManager.findFragment<Fragment>(this).parentFragmentManager, null)
            }
        }

        // Errors are set on every render, and a null error clears the one shown before, so fixing
        // a field removes its message on the next state.
        binding.firstNameLayout.setError(
            when (state.firstNameError) {
                null -> null
                // EMPTY and INVALID map to different messages. The when has no else branch, so
                // every FormError constant must be handled here.
                UpdateUserModel.FormError.EMPTY -> context.getString(R.string.error_field_required)
                UpdateUserModel.FormError.INVALID -> context.getString(R.string.error_field_invalid)
            }
        )

        binding.lastNameLayout.setError(
            when (state.lastNameError) {
                null -> null
                UpdateUserModel.FormError.EMPTY -> context.getString(R.string.error_field_required)
                UpdateUserModel.FormError.INVALID -> context.getString(R.string.error_field_invalid)
            }
        )

        // The email and phone errors are booleans with one message each, unlike the name fields.
        binding.emailLayout.setError(
            if (state.emailError) context.getString(R.string.error_email_invalid) else null
        )

        binding.primaryPhoneLayout.setError(
            if (state.primaryPhoneError) context.getString(R.string.error_phone_invalid) else null
        )

        binding.mobilePhoneLayout.setError(
            if (state.mobilePhoneError) context.getString(R.string.error_phone_invalid) else null
        )
    }

    /**
     * Field text, the email hint and the button label are set until the first state with a value,
     * so later states never overwrite what the user has typed. The flag is set only when value is
     * present, so a Finished state that follows an Error still fills the fields. Mode
     * visibility is applied on every call.
     */
    private fun UpdateUserViewBinding.renderForm(
        value: ContactInformation?,
        state: UpdateUserViewState
    ) {
        if (!initialized) {
            if (value != null) {
                firstNameInput.setText(value.firstName)
                lastNameInput.setText(value.lastName)
                emailLayout.hint = state.emailHintText
                emailInput.setText(value.emailAddress)
                // Email editing is switched off only during the first fill in VERIFY mode, and
                // nothing here turns it back on.
                if (state.mode == UpdateUserModel.Mode.VERIFY) {
                    this.emailInput.isEnabled = false
                }
                primaryPhoneInput.setText(value.primaryPhone)
                mobilePhoneInput.setText(value.mobilePhone)
                initialized = true
            }
            // This runs on every render until the fields are filled, so the label follows
            // updateButtonText until then and stays fixed afterwards.
            updateUserButton.setText(state.updateButtonText)
        }
        when (state.mode) {
            UpdateUserModel.Mode.UPDATE -> {
                footerText.visibility = View.GONE
                titleText.visibility = View.GONE
                logoutButton.visibility = View.GONE
            }
            UpdateUserModel.Mode.VERIFY -> {
                footerText.visibility = View.VISIBLE
                titleText.visibility = View.VISIBLE
                logoutButton.visibility = View.VISIBLE
            }
        }
        // In this view, only renderForm makes scrollView visible, so the form stays hidden until a
        // Finished or Error loading state arrives.
        updateUserTryAgainProgressBar.hide()
        scrollView.visibility = View.VISIBLE
    }
}
