/*
 * Runs the email verification screen: it turns button taps into domain events and redraws its
 * views from a stream of models. events() maps each of four buttons to its own event and merges
 * them into one stream. render() subscribes to models and sets the info text and the visibility of
 * the buttons and progress bars. When a resend finishes or fails, render() also shows a success or
 * error dialog. submit() pushes a list of events, in order, into the injected subject.
 */
package com.galtetia.myresource.email.verify.ui

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import com.galtetia.myresource.R
import com.galtetia.myresource.common.domain.LoadingState
import com.galtetia.myresource.common.ui.AlertDialogFragment
import com.galtetia.myresource.common.ui.ButtonClicks
import com.galtetia.myresource.common.ui.FragmentEventSource
import app.ui.binding.FragmentVerifyEmailBinding
import com.galtetia.myresource.email.verify.domain.Cancel
import com.galtetia.myresource.email.verify.domain.Dismiss
import com.galtetia.myresource.email.verify.domain.LogoutRequested
import com.galtetia.myresource.email.verify.domain.ResendEmailRequest
import com.galtetia.myresource.email.verify.domain.Retry
import com.galtetia.myresource.email.verify.domain.VerifyEmailEvent
import com.galtetia.myresource.email.verify.domain.VerifyEmailModel
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.Subject
import javax.inject.Inject

@AndroidEntryPoint
class VerifyEmailFragment :
        HiltVerifyEmailBaseFragment<VerifyEmailModel, VerifyEmailEvent, FragmentVerifyEmailBinding>(),
        FragmentEventSource<VerifyEmailEvent> {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentVerifyEmailBinding =
            FragmentVerifyEmailBinding::inflate
    /**
     * Disables every screen chrome option the base type exposes; the Nothing? type lets title and
     * section hold only null.
     */
    override val toolbar: Boolean = false
    override val title: Nothing? = null
    override val section: Nothing? = null
    override val back: Boolean = false
    override val notifications: Boolean = false

    /**
     * Receives every event handed to submit(), one onNext call per event.
     */
    @Inject
    lateinit var eventSubject: Subject<VerifyEmailEvent>
    @Inject
    lateinit var buttonClicks: ButtonClicks

    /**
     * Each click stream emits one fixed event per tap. mergeArray interleaves them in tap order,
     * so a logout tap yields LogoutRequested even while a resend is in progress.
     */
    override fun events(): Observable<VerifyEmailEvent> {
        return Observable.mergeArray<VerifyEmailEvent>(
                buttonClicks(binding.checkAgainButton).map { Retry },
                buttonClicks(binding.resendEmailButton).map { ResendEmailRequest },
                buttonClicks(binding.changeEmailButton).map { Dismiss },
                buttonClicks(binding.logoutButton).map { LogoutRequested })
    }

    /**
     * Returns the subscription so the caller can dispose it. Each model redraws the whole screen,
     * and a model arriving while context is null (fragment detached) is dropped without changes.
     */
    override fun render(models: Observable<VerifyEmailModel>): Disposable {
        return models.subscribe {
            context?.let { context ->
                binding.infoText.text =
                        Html.fromHtml(
                                String.format(
                                        context.getString(R.string.verify_email_confirmation),
                                        it.email,
                                ),
                        )
                binding.scrollContainer.visibility = View.VISIBLE

                binding.checkAgainButton.apply {
                    if (it.checkVerifyEmailInProgress) {
                        // INVISIBLE rather than GONE keeps the button's space in the layout, so
                        // swapping it with the progress bar does not shift the views around it.
                        visibility = View.INVISIBLE
                        binding.verifyEmailProgressBar.show()
                    } else {
                        visibility = View.VISIBLE
                        binding.verifyEmailProgressBar.hide()
                    }
                }

                binding.resendEmailButton.apply {
                    // Each state sets the button and progress bar together. Only Finished and
                    // Error open a dialog, and both reset the button to visible first.
                    when (it.resendEmailState) {
                        is LoadingState.Finished -> {
                            binding.resendEmailProgressBar.hide()
                            visibility = View.VISIBLE

                            // Inside this let, it is the fragment's root View, not the model.
                            // findFragment on it resolves back to this fragment, which becomes the
                            // dialog's target and supplies the parent FragmentManager.
                            view?.let {
                                AlertDialogFragment.create(
                                                AlertDialogFragment.Type.SUCCESS,
                                                context.getString(R.string.resend_email_success_title),
                                                context.getString(R.string.resend_email_success_message),
                                                positiveButton = context.getString(R.string.close) to null,
                                                onDismiss = listOf(Cancel),
                                                targetFragment = it.findFragment<VerifyEmailFragment>(),
                                        )
                                        .show(
                                                it.findFragment<Fragment>()
                                                        .parentFragmentManager,
                                                null
                                        )
                            }
                        }
                        is LoadingState.Error -> {
                            binding.resendEmailProgressBar.hide()
                            visibility = View.VISIBLE

                            // Same dialog flow as the success case, with the error type and
                            // strings.
                            view?.let {
                                AlertDialogFragment.create(
                                                AlertDialogFragment.Type.ERROR,
                                                context.getString(R.string.resend_email_error_title),
                                                context.getString(R.string.resend_email_error_message),
                                                positiveButton = context.getString(R.string.close) to null,
                                                onDismiss = listOf(Cancel),
                                                targetFragment = it.findFragment<VerifyEmailFragment>(),
                                        )
                                        .show(
                                                it.findFragment<Fragment>()
                                                        .parentFragmentManager,
                                                null
                                        )
                            }
                        }
                        is LoadingState.Idle -> {
                            // Idle only restores the button and shows no dialog.
                            binding.resendEmailProgressBar.hide()
                            visibility = View.VISIBLE
                        }
                        is LoadingState.InProgress -> {
                            // Hides the button while the resend runs so it cannot be tapped again.
                            visibility = View.INVISIBLE
                            binding.resendEmailProgressBar.show()
                        }
                    }
                }
            }
        }
    }

    /**
     * Events go out in list order; an empty list emits nothing.
     */
    override fun submit(events: List<VerifyEmailEvent>) {
        events.forEach { eventSubject.onNext(it) }
    }
}
