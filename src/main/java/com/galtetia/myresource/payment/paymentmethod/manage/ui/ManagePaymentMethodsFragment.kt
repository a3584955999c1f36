/*
 * Android fragment hosting the manage-payment-methods screen. Events reach the loop two ways:
 * `submit` pushes given events into the injected `eventSubject`, and `events()` streams user
 * actions from the bound view. `render` passes models through the injected transformer before the
 * view draws them. `newInstance` stores the account in the arguments under "CURRENT_ACCOUNT".
 */
package com.galtetia.myresource.payment.paymentmethod.manage.ui

import io.reactivex.Observable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.galtetia.myresource.R
import com.galtetia.myresource.common.domain.Account
import com.galtetia.myresource.common.ui.FragmentEventSource
import app.ui.binding.ManagePaymentMethodsBinding as FragmentManagePaymentMethodsBinding
import com.galtetia.myresource.main.domain.Section
import com.galtetia.myresource.payment.paymentmethod.manage.domain.ManagePaymentMethodsEvent
import com.galtetia.myresource.payment.paymentmethod.manage.domain.ManagePaymentMethodsModel
import io.reactivex.subjects.Subject
import javax.inject.Inject

class ManagePaymentMethodsFragment :
    HiltManagePaymentMethodsFragment<ManagePaymentMethodsModel, ManagePaymentMethodsEvent, FragmentManagePaymentMethodsBinding>(),
    FragmentEventSource<ManagePaymentMethodsEvent> {

    @Inject
    lateinit var modelTransformer: ManagePaymentMethodsModelTransformer

    @Inject
    lateinit var eventSubject: Subject<ManagePaymentMethodsEvent>

    /**
     * The generated binding's `inflate` builds the view hierarchy from this reference.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentManagePaymentMethodsBinding = FragmentManagePaymentMethodsBinding::inflate

    override val section: Section
        get() = Section.BILL_PAY

    override val title: String get() = getString(R.string.payment_methods)

    /**
     * Events are pushed one at a time in list order.
     */
    override fun submit(events: List<ManagePaymentMethodsEvent>) {
        events.forEach {
            eventSubject.onNext(it)
        }
    }

    /**
     * `cast` ends the stream with a `ClassCastException` if the view emits a
     * non-`ManagePaymentMethodsEvent` item.
     */
    override fun events(): Observable<ManagePaymentMethodsEvent> =
        binding.manageView.mergeUserEvents().cast(ManagePaymentMethodsEvent::class.java)

    override val toolbar: Boolean
        get() = true
    override val back: Boolean?
        get() = true

    /**
     * The returned `Disposable` belongs to the caller, which must dispose it to stop rendering.
     */
    override fun render(models: Observable<ManagePaymentMethodsModel>): io.reactivex.disposables.Disposable =
        binding.manageView.render(models.compose(modelTransformer))


    companion object Factory {

        // Fragments should be built here so the account argument is present.
        fun newInstance(account: Account) = ManagePaymentMethodsFragment().apply {
            arguments = Bundle().apply {
                putParcelable("CURRENT_ACCOUNT", account)
            }
        }
    }
}
