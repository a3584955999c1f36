// Card and bank-account form rules of PaymentMethodAddReducer.
package com.galtetia.myresource.payment.paymentmethod.add

import com.galtetia.myresource.common.domain.Account
import com.galtetia.myresource.common.domain.AccountId
import com.galtetia.myresource.common.domain.PaymentMethodsStore
import com.galtetia.myresource.common.domain.WebProfile
import com.galtetia.myresource.payment.paymentmethod.add.domain.AddPaymentMethodModel
import com.galtetia.myresource.payment.paymentmethod.add.domain.CardNumberChanged
import com.galtetia.myresource.payment.paymentmethod.add.domain.CvvChanged
import com.galtetia.myresource.payment.paymentmethod.add.domain.RoutingNumberChanged
import com.galtetia.myresource.payment.paymentmethod.add.domain.reduce
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PaymentMethodAddReducerTest {

    /**
     * Positional account fixture; the tests below never read its fields, it only fills
     * currentAccount of the model.
     */
    private val account = Account(
        AccountId("100000000001"), null, null, null, "Jo Smith", null, Account.Category.RESIDENTIAL, null,
        null, null, null, false, false, false, false, false, false, true, false, false, true, false,
        null, null, WebProfile.AS3
    )
    /**
     * Every assertion reduces from this same starting model, so each event is checked alone, with
     * no other field already typed in.
     */
    private val model = AddPaymentMethodModel(
        currentAccount = account,
        previousScreen = AddPaymentMethodModel.PreviousScreen.PAYMENT_METHODS
    )

    @Test
    fun cardFormRules() {
        // modelUnsafe() reaches the new model in the result; a recognised number sets the card
        // type and leaves cardNumberError null.
        val visa = reduce(model, CardNumberChanged("4111111111111111")).modelUnsafe().creditCard
        assertEquals(PaymentMethodsStore.CreditCardType.VISA, visa.type)
        assertNull(visa.cardNumberError)
        val amex = reduce(model, CardNumberChanged("378282246310005")).modelUnsafe().creditCard
        assertEquals(PaymentMethodsStore.CreditCardType.AMEX, amex.type)
        // This number has 16 digits like the Visa one, yet it gets no type and an INVALID error,
        // so the check goes beyond digit count.
        val bad = reduce(model, CardNumberChanged("1234567890123456")).modelUnsafe().creditCard
        assertNull(bad.type)
        assertEquals(AddPaymentMethodModel.Error.INVALID, bad.cardNumberError)
        // A value of only one space counts as EMPTY, not INVALID, so whitespace alone is treated
        // as no input.
        assertEquals(AddPaymentMethodModel.Error.EMPTY, reduce(model, CardNumberChanged(" ")).modelUnsafe().creditCard.cardNumberError)
        // Two CVV digits give INVALID while three pass.
        assertEquals(AddPaymentMethodModel.Error.INVALID, reduce(model, CvvChanged("12")).modelUnsafe().creditCard.cvvError)
        assertNull(reduce(model, CvvChanged("123")).modelUnsafe().creditCard.cvvError)
    }

    @Test
    fun bankFormRoutingNumberRule() {
        // The two routing numbers differ only in their last digit, and that alone flips the error
        // from null to INVALID, so the rule depends on the final digit, not only on length or
        // format.
        assertNull(reduce(model, RoutingNumberChanged("021000021")).modelUnsafe().bankAccount.routingNumberError)
        assertEquals(
            AddPaymentMethodModel.Error.INVALID,
            reduce(model, RoutingNumberChanged("021000022")).modelUnsafe().bankAccount.routingNumberError
        )
    }
}
