/*
 * Hosts the credit-card screen: it inflates the card view's binding, passes that view's event
 * stream up as the screen's events and hands it the model stream to render. The toolbar, back,
 * title and section values are set here, and newInstance packs the account and card into the
 * fragment arguments under fixed string keys.
 */
package com.galtetia.myresource.payment.paymentmethod.creditcard.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.galtetia.myresource.common.domain.Account
import com.galtetia.myresource.common.domain.PaymentMethod
import app.ui.binding.CreditCardViewBinding as FragmentCreditCardBinding
import com.galtetia.myresource.main.domain.Section
import com.galtetia.myresource.payment.paymentmethod.creditcard.domain.CreditCardEvent
import com.galtetia.myresource.payment.paymentmethod.creditcard.domain.CreditCardModel
import io.reactivex.Observable
import com.galtetia.myresource.R

class CreditCardFragment : HiltCreditCardFragment<CreditCardModel, CreditCardEvent, FragmentCreditCardBinding>() {

    override val toolbar = true

    override val back = true

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCreditCardBinding = { inflater, container, attachToParent ->
        FragmentCreditCardBinding.inflate(inflater, container, attachToParent)
    }

    /**
     * Read through context, so this is null whenever the fragment has no context.
     */
    override val title: String?
        get() = context?.getString(R.string.credit_card_title)

    override fun events(): Observable<CreditCardEvent> = binding.creditCardView.getEvents()

    override fun render(models: Observable<CreditCardModel>) = binding.creditCardView.render(models)

    companion object {
        // Readers look values up by these exact keys; "CURRENT_ACCOUNT" is also the key
        // ManagePaymentMethodsModule reads, so renaming it on one side alone breaks the lookup.
        fun newInstance(account: Account, creditCard: PaymentMethod.Remote.CreditCard): CreditCardFragment {
            return CreditCardFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("CURRENT_ACCOUNT", account)
                    putParcelable("PAYMENT_METHOD", creditCard)
                }
            }
        }
    }

    override val section = Section.BILL_PAY
}
