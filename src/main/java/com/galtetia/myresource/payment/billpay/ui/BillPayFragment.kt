package com.galtetia.myresource.payment.billpay.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.galtetia.myresource.R
import com.galtetia.myresource.common.domain.Account
import com.galtetia.myresource.common.ui.FragmentEventSource
import com.galtetia.myresource.databinding.FragmentBillPayBinding
import com.galtetia.myresource.main.domain.Section
import com.galtetia.myresource.payment.billpay.domain.BillPayEvent
import com.galtetia.myresource.payment.billpay.domain.BillPayModel
import com.galtetia.myresource.payment.billpay.domain.BillPayStart
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.Subject
import javax.inject.Inject

class BillPayFragment : BillPayFragmentBase<BillPayModel, BillPayEvent, FragmentBillPayBinding>(),
    FragmentEventSource<BillPayEvent> {

    @Inject
    lateinit var eventSubject: Subject<BillPayEvent>

    override val back: Boolean? = false
    override val section: Section = Section.BILL_PAY
    override fun events(): Observable<BillPayEvent> = binding.billPayView.events()
    override val title: String
        get() = getString(R.string.make_a_payment)
    override val toolbar: Boolean = true

    companion object {
        fun newInstance(account: Account): BillPayFragment {
            return BillPayFragment().apply {
                arguments = Bundle().apply {
                    // This key must match the one read back from the arguments.
                    // AddPaymentMethodModule.createController reads the same key and crashes if it
                    // is missing.
                    putParcelable("CURRENT_ACCOUNT", account)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs again after the app returns from the background or the back stack.
        // BillPayStart is therefore sent on every visit, not only the first.
        eventSubject.onNext(BillPayStart)
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentBillPayBinding =
        FragmentBillPayBinding::inflate

    override fun render(models: Observable<BillPayModel>): Disposable =
        binding.billPayView.render(models)

    override fun submit(events: List<BillPayEvent>) {
        // Events are pushed one at a time in list order, so the loop sees them in the order they
        // were submitted.
        events.forEach {
            eventSubject.onNext(it)
        }
    }

}
