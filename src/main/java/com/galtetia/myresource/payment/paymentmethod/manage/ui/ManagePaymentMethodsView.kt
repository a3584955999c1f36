/*
 * Shows the saved payment methods from a stream of loading states and turns the user's actions
 * into one merged event stream. A caller subscribes `render` to a state `Observable` and keeps the
 * returned `Disposable`. `mergeUserEvents` combines the add-button events, the list's own events
 * and try-again clicks mapped to `Dismissed`. Each `Finished` state fills the list, switches
 * between the list and the empty text, and opens an error dialog for each error flag set on the
 * view model. `buttonClicks` must be assigned before `mergeUserEvents` is called. The dialogs look
 * up the host through `FragmentManager.findFragment`, so the view must be attached inside a
 * `ManagePaymentMethodsFragment` when such a state arrives.
 */
package com.galtetia.myresource.payment.paymentmethod.manage.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.galtetia.myresource.common.domain.LoadingState
import com.galtetia.myresource.common.ui.AlertDialogFragment
import com.galtetia.myresource.payment.paymentmethod.manage.ui.ManagePaymentMethodsFragment as BaseMobiusFragment
import com.galtetia.myresource.common.ui.ButtonClicks
import com.galtetia.myresource.payment.paymentmethod.manage.domain.Back
import com.galtetia.myresource.payment.paymentmethod.manage.domain.Dismissed
import com.galtetia.myresource.payment.paymentmethod.manage.domain.Done
import com.galtetia.myresource.payment.paymentmethod.manage.domain.Initial
import com.galtetia.myresource.payment.paymentmethod.manage.domain.Refresh
import com.galtetia.myresource.payment.paymentmethod.manage.domain.Reloaded
import com.galtetia.myresource.payment.paymentmethod.manage.domain.Retry
import app.ui.binding.PaymentMethodsBinding
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import com.galtetia.myresource.R

class ManagePaymentMethodsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HiltManagePaymentMethodsView(context, attrs, defStyleAttr) {

    private val binding = PaymentMethodsBinding.inflate(LayoutInflater.from(context), this)
    /**
     * This is a hot `PublishSubject`, so a `Done` emitted before `mergeUserEvents` has been
     * subscribed is lost.
     */
    private val eventSubject: Subject<Any> = PublishSubject.create()
    /**
     * Reading it in `mergeUserEvents` before it is set throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var buttonClicks: ButtonClicks

    init {
        binding.addButton.setOnClickListener {
            eventSubject.onNext(Done)
        }
    }

    /**
     * `mergeArray` interleaves the three sources in the order they fire. The third source applies
     * `buttonClicks` to the loading bar's try-again button and maps each click to `Dismissed`.
     */
    fun mergeUserEvents(): Observable<Any> {
        return Observable.mergeArray<Any>(
            eventSubject,
            binding.paymentMethodsList.eventSubject,
            buttonClicks.invoke(binding.loadingBar.binding.tryAgainButton).map { Dismissed }
        )
    }

    /**
     * Each emitted state updates the view on the thread it arrives on. Disposing the returned
     * `Disposable` stops all further updates.
     */
    fun render(states: Observable<LoadingState<ManagePaymentMethodsViewModel>>): Disposable {
        return states.subscribe { loadingState ->
            applyLoadingState(loadingState)
        }
    }

    private fun applyLoadingState(loadingState: LoadingState<ManagePaymentMethodsViewModel>) {
        // `Idle` leaves every widget as it is. Each other state sets only the widgets its own
        // helper touches.
        when (loadingState) {
            is LoadingState.Idle<*> -> Unit
            is LoadingState.Error<*> -> showErrorState()
            is LoadingState.Finished<*> -> showFinishedState(loadingState)
            is LoadingState.InProgress<*> -> showProgressState()
        }
    }

    private fun showEmptyState() {
        binding.paymentMethodsList.visibility = View.GONE
        binding.emptyText.visibility = View.VISIBLE
    }

    /**
     * The list's visibility is not changed here, so rows from an earlier `Finished` state stay in
     * place under the try-again control.
     */
    private fun showErrorState() {
        binding.addButton.hide()
        binding.emptyText.visibility = View.GONE
        binding.loadingBar.showTryAgain()
    }

    private fun showProgressState() {
        binding.addButton.hide()
        binding.emptyText.visibility = View.GONE
        binding.loadingBar.showProgressBar()
    }

    /**
     * The cast assumes that every `Finished` value is a `ManagePaymentMethodsViewModel`; any other
     * value throws `ClassCastException`. The list is submitted before the dialogs are shown.
     */
    private fun showFinishedState(state: LoadingState.Finished<*>) {
        val viewModel = state.value as ManagePaymentMethodsViewModel
        binding.addButton.show()
        binding.loadingBar.hide()
        submitPaymentMethods(viewModel.paymentMethods)
        showErrorDialogs(viewModel)
        showPaymentMethodErrorDialog(viewModel.paymentMethodId)
    }

    private fun showList() {
        binding.emptyText.visibility = View.GONE
        binding.paymentMethodsList.visibility = View.VISIBLE
    }

    /**
     * Only whether `paymentMethodId` is null matters here, because the id itself is not placed in
     * the dialog. The dismiss button gets no events, the confirm button gets `Retry`, and a
     * further list holding `Refresh` is passed to `create`.
     */
    private fun showPaymentMethodErrorDialog(paymentMethodId: String?) {
        if (paymentMethodId != null) {
            AlertDialogFragment.create(
                AlertDialogFragment.Type.ERROR,
                context.getString(R.string.payment_method_error_title),
                context.getString(R.string.payment_method_error_message),
                context.getString(R.string.payment_method_error_dismiss_button) to null,
                context.getString(R.string.payment_method_error_confirm_button) to listOf(Retry),
                listOf(Refresh),
                FragmentManager.findFragment<Fragment>(this) as BaseMobiusFragment,
            ).show(FragmentManager.findFragment<Fragment>(this).parentFragmentManager, null)
        }
    }

    /**
     * The three flags are checked independently. A view model with two flags set therefore opens
     * two dialogs on top of each other. A dialog opens again for every `Finished` state that still
     * carries its flag.
     */
    private fun showErrorDialogs(viewModel: ManagePaymentMethodsViewModel) {
        if (viewModel.hasUpdateError) {
            AlertDialogFragment.create(
                AlertDialogFragment.Type.ERROR,
                context.getString(R.string.update_payment_method_error_title),
                context.getString(R.string.update_payment_method_error_message),
                null,
                context.getString(R.string.dialog_ok_button) to null,
                listOf(Initial),
                FragmentManager.findFragment<Fragment>(this) as BaseMobiusFragment,
            ).show(FragmentManager.findFragment<Fragment>(this).parentFragmentManager, null)
        }
        if (viewModel.hasRemoveError) {
            AlertDialogFragment.create(
                AlertDialogFragment.Type.ERROR,
                context.getString(R.string.remove_payment_method_error_title),
                context.getString(R.string.remove_payment_method_error_message),
                null,
                context.getString(R.string.dialog_ok_button) to null,
                listOf(Reloaded),
                FragmentManager.findFragment<Fragment>(this) as BaseMobiusFragment,
            ).show(FragmentManager.findFragment<Fragment>(this).parentFragmentManager, null)
        }
        if (viewModel.hasAutoPayError) {
            AlertDialogFragment.create(
                AlertDialogFragment.Type.ERROR,
                context.getString(R.string.auto_pay_payment_method_error_title),
                context.getString(R.string.auto_pay_payment_method_error_message),
                null,
                context.getString(R.string.dialog_ok_button) to null,
                listOf(Back),
                FragmentManager.findFragment<Fragment>(this) as BaseMobiusFragment,
            ).show(FragmentManager.findFragment<Fragment>(this).parentFragmentManager, null)
        }
    }

    /**
     * The cast holds because `PaymentMethodsRecyclerView` installs a `PaymentMethodsAdapter` in
     * its `init`. Visibility is switched right away, even though `submitList` diffs the new list
     * against the old one. For example, an empty list leaves the list `GONE` and the empty text
     * `VISIBLE`.
     */
    private fun submitPaymentMethods(paymentMethods: List<PaymentMethodListItem>) {
        (binding.paymentMethodsList.adapter as PaymentMethodsRecyclerView.PaymentMethodsAdapter).submitList(paymentMethods)
        if (paymentMethods.isNotEmpty()) {
            showList()
        } else {
            showEmptyState()
        }
    }
}
