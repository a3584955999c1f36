/*
 * Provides a custom view with a two-page tab pager holding a credit card form and a bank account
 * form. events() merges this view's own subject with both forms' event streams. render subscribes
 * to the model stream, works out whether the user may pay, and updates both forms. Once the
 * payment method has finished loading, it moves the pager to the matching page and emits
 * DatalessAction. The pager adapter hands out the two form instances built with the view instead
 * of creating pages.
 */
package com.galtetia.myresource.payment.paymentmethod.add.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.galtetia.myresource.R
import com.galtetia.myresource.common.domain.LoadingState
import com.galtetia.myresource.common.domain.PaymentMethod
import com.galtetia.myresource.common.ui.ButtonClicks
import com.galtetia.myresource.common.ui.EventProducer
import com.galtetia.myresource.common.ui.ModelRenderer
import app.ui.binding.TabsBinding
import com.galtetia.myresource.payment.paymentmethod.add.domain.AddPaymentMethodEvent
import com.galtetia.myresource.payment.paymentmethod.add.domain.AddPaymentMethodModel
import com.galtetia.myresource.payment.paymentmethod.add.domain.DatalessAction
import com.galtetia.myresource.payment.paymentmethod.add.ui.widget.BankAccountForm
import com.galtetia.myresource.payment.paymentmethod.add.ui.widget.CreditCardForm
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

class AddPaymentMethodViewImpl @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AddPaymentMethodViewBase(context, attrs, defStyleAttr), ModelRenderer<AddPaymentMethodModel>,
    EventProducer<AddPaymentMethodEvent> {
    @Inject
    lateinit var buttonClicks: ButtonClicks

    /**
     * Built once with the view; the adapter attaches these same objects, so render can update a
     * form even while its page is detached.
     */
    private val creditCardForm = CreditCardForm(context)
    private val bankAccountForm = BankAccountForm(context)

    val binding = TabsBinding.inflate(LayoutInflater.from(context), this, true)

    private val eventSubject: Subject<AddPaymentMethodEvent> = PublishSubject.create()

    init {
        // Linking the tabs before the adapter is set lets TabLayout pick up the adapter change and
        // fill its tabs from getPageTitle.
        binding.tabs.setupWithViewPager(binding.pager)
        binding.pager.adapter = FormPagerAdapter()
    }

    override fun events(): Observable<AddPaymentMethodEvent> {
        // Events from the three sources are interleaved in arrival order; cast throws
        // ClassCastException if a form emits something that is not an AddPaymentMethodEvent.
        return Observable.mergeArray(
            eventSubject,
            creditCardForm.getEvents().cast(AddPaymentMethodEvent::class.java), bankAccountForm.events.cast(AddPaymentMethodEvent::class.java)
        )
    }

    override fun render(models: Observable<AddPaymentMethodModel>): Disposable {
        // The returned Disposable owns the subscription, and the caller must dispose it to stop
        // rendering.
        return models.subscribe { m ->
            // Payment is only possible for owners of an account that allows payment
            val isOwner = (m.userState as? LoadingState.Finished)?.let {
                // Example: a finished user state with nonOwner false on an account whose payment
                // flag is true gives true, while a still-loading user state gives false.
                !it.value.nonOwner && m.currentAccount.payment
            } ?: false

            val paymentMethodState = m.paymentMethodState
            if (paymentMethodState is LoadingState.Finished) {
                // The loaded method fills only its own form, and the pager jumps to that form's
                // page.
                when (val paymentMethod = paymentMethodState.value) {
                    is PaymentMethod.Local.BankAccount -> {
                        creditCardForm.render(m, isOwner)
                        bankAccountForm.bindModel(m, isOwner, paymentMethod)
                        binding.pager.currentItem = 1
                    }
                    is PaymentMethod.Local.CreditCard -> {
                        creditCardForm.render(m, isOwner, paymentMethod)
                        bankAccountForm.bindModel(m, isOwner)
                        binding.pager.currentItem = 0
                    }
                    else -> {}
                }
                // Sent for every model whose payment method state is Finished, so repeated models
                // emit it repeatedly.
                eventSubject.onNext(DatalessAction)
            } else {
                // While loading has not finished, both forms render without a payment method and
                // the current page stays where it is.
                creditCardForm.render(m, isOwner)
                bankAccountForm.bindModel(m, isOwner)
            }
        }
    }

    inner class FormPagerAdapter : PagerAdapter() {
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Position 0 maps to the credit card form and 1 to the bank account form; any other
            // position throws.
            val view = when (position) {
                0 -> {
                    creditCardForm
                }
                1 -> {
                    bankAccountForm
                }
                else -> throw IllegalArgumentException("position $position is not valid")
            }
            container.addView(view)
            return view
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return when (position) {
                0 -> context.getString(R.string.new_credit_card)
                1 -> context.getString(R.string.new_bank_account)
                else -> throw IllegalArgumentException("position $position is not valid")
            }
        }

        /**
         * The page object is the view itself, so a plain equality check is enough.
         */
        override fun isViewFromObject(view: View, o: Any) = view == o
        override fun getCount() = 2

        /**
         * Only detaches the form from the container; the instance stays in its field and is added
         * again on the next instantiateItem.
         */
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) =
            container.removeView(obj as View?)
    }
}
