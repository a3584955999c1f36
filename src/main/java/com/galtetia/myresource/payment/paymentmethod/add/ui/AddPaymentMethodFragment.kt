/*
 * Hosts the add-payment-method screen inside a binding-based fragment, built by newInstance with
 * the account and previous screen as arguments. The inflated view supplies both the event stream
 * returned by events() and the rendering of the model stream. Event lists passed to submit go out
 * separately through the injected eventSubject. A back press only logs and sends a tracking event
 * chosen by the selected tab.
 */
package com.galtetia.myresource.payment.paymentmethod.add.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.galtetia.myresource.R
import com.galtetia.myresource.common.domain.Account
import com.galtetia.myresource.common.ui.FragmentEventSource
import app.ui.binding.AddPaymentMethodBinding as FragmentAddPaymentMethodBinding
import com.galtetia.myresource.main.domain.Section
import com.galtetia.myresource.main.domain.TrackApptentiveEventRequested
import com.galtetia.myresource.payment.paymentmethod.add.domain.AddPaymentMethodApptentiveEvent
import com.galtetia.myresource.payment.paymentmethod.add.domain.AddPaymentMethodEvent
import com.galtetia.myresource.payment.paymentmethod.add.domain.AddPaymentMethodModel
import io.reactivex.Observable
import io.reactivex.subjects.Subject
import javax.inject.Inject
import timber.log.Timber as Logger
class AddPaymentMethodFragment :
    AddPaymentMethodFragmentBase<AddPaymentMethodModel, AddPaymentMethodEvent, FragmentAddPaymentMethodBinding>(),
    FragmentEventSource<AddPaymentMethodEvent> {

    companion object {
        /**
         * Stores the account as a parcelable and the previous screen as its toString name under
         * fixed string keys, so any reader must use the same keys and rebuild the enum from that
         * name.
         */
        fun newInstance(
            account: Account,
            previousScreen: AddPaymentMethodModel.PreviousScreen
        ) = AddPaymentMethodFragment().apply {
            arguments =
                Bundle().apply {
                    putParcelable("CURRENT_ACCOUNT", account)
                    putString("LAST_SCREEN", previousScreen.toString())
                }
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAddPaymentMethodBinding =
        FragmentAddPaymentMethodBinding::inflate
    override val section: Section = Section.BILL_PAY
    override val toolbar: Boolean = true
    override val back: Boolean = true
    /**
     * User events come from the view, not from eventSubject; submit feeds a separate stream.
     */
    override fun events(): Observable<AddPaymentMethodEvent> = binding.view.events()
    override val title: String get() = getString(R.string.add_payment_method)

    override fun onBackPressed(): Boolean {
        Logger.d("add payment method onBackPressed")
        mainSubject.onNext(
            TrackApptentiveEventRequested(
                if (binding.view.binding.tabs.selectedTabPosition == 0) {
                    AddPaymentMethodApptentiveEvent.CreditCardBackPressed
                } else {
                    AddPaymentMethodApptentiveEvent.BankAccountBackPressed
                }
            )
        )
        return false
    }

    override fun render(models: Observable<AddPaymentMethodModel>) = binding.view.render(models)
    override fun submit(events: List<AddPaymentMethodEvent>) {
        // Pushes the events one by one in list order; an empty list sends nothing.
        events.forEach(eventSubject::onNext)
    }

    /**
     * Must be injected before submit runs, or the lateinit access throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var eventSubject: Subject<AddPaymentMethodEvent>
}
