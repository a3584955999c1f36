// Auto-pay rules of AutoPayReducer: amount check, one update or cancel at a time.
package com.galtetia.myresource.payment.autopay

import com.galtetia.myresource.common.domain.Account
import com.galtetia.myresource.common.domain.AccountId
import com.galtetia.myresource.common.domain.LoadingState
import com.galtetia.myresource.common.domain.PaymentMethod
import com.galtetia.myresource.common.domain.PaymentMethodId
import com.galtetia.myresource.common.domain.PaymentMethodsStore
import com.galtetia.myresource.common.domain.PaymentRule
import com.galtetia.myresource.common.domain.WebProfile
import com.galtetia.myresource.payment.autopay.domain.AutoPayDetails
import com.galtetia.myresource.payment.autopay.domain.AutoPayModel
import com.galtetia.myresource.payment.autopay.domain.AutoPayOutcome
import com.galtetia.myresource.payment.autopay.domain.CancelAutoPay
import com.galtetia.myresource.payment.autopay.domain.CancelAutoPayRequested
import com.galtetia.myresource.payment.autopay.domain.MaxPaymentAmountChanged
import com.galtetia.myresource.payment.autopay.domain.UpdateAutoPay
import com.galtetia.myresource.payment.autopay.domain.UpdateAutoPayRequested
import com.galtetia.myresource.payment.autopay.domain.reduce
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import java.math.BigDecimal

class AutoPayReducerTest {

    /**
     * Of this account, the tests read back only its 84.20 balance due, which the update effect
     * must carry.
     */
    private val account = Account(
        AccountId("100000000001"), null, null, null, "Jo Smith", null, Account.Category.RESIDENTIAL, null,
        null, BigDecimal("84.20"), null, false, false, false, false, false, false, true, false, false, true, false,
        null, null, WebProfile.AS3
    )
    /**
     * The single saved method, offered as the autopay choice and expected back in the update
     * effect.
     */
    private val card = PaymentMethod.Remote.CreditCard(
        PaymentMethodId("pm-1"), "Jo Smith", "Visa", "1111", PaymentMethodsStore.CreditCardType.VISA, YearMonth.of(2030, 1)
    )
    /**
     * Details count as finished loading, with autopay disabled and the card as the only method, so
     * the requests below are allowed to proceed.
     */
    private val loaded = AutoPayModel(
        autoPayDetailsState = LoadingState.Finished(
            AutoPayDetails(account, PaymentRule.Disabled, listOf(card), true, null, false, false)
        )
    )
    /**
     * Start date passed with every update request.
     */
    private val start = LocalDate.of(2030, 2, 1)

    @Test
    fun maxAmountMustBePositiveWholeCents() {
        // Zero fails as not positive, and 10.005 fails as finer than a cent; 150.00 passes.
        assertTrue(reduce(loaded, MaxPaymentAmountChanged(BigDecimal("0"))).modelUnsafe().maxPaymentAmountError)
        assertTrue(reduce(loaded, MaxPaymentAmountChanged(BigDecimal("10.005"))).modelUnsafe().maxPaymentAmountError)
        assertFalse(reduce(loaded, MaxPaymentAmountChanged(BigDecimal("150.00"))).modelUnsafe().maxPaymentAmountError)

        // A negative amount in the request sets the error flag and sends no effects.
        val invalid = reduce(loaded, UpdateAutoPayRequested(card, start, BigDecimal("-1")))
        assertTrue(invalid.modelUnsafe().maxPaymentAmountError)
        assertTrue(invalid.effects().isEmpty())
    }

    @Test
    fun updateIsSentOnceAndCancelNeedsTheLoadedAccount() {
        val sent = reduce(loaded, UpdateAutoPayRequested(card, start, BigDecimal("150.00")))
        // single asserts there is exactly one UpdateAutoPay among the effects; it carries the
        // chosen card and the account's balance due.
        val update = sent.effects().filterIsInstance<UpdateAutoPay>().single()
        assertEquals(card, update.paymentMethod)
        assertEquals(BigDecimal("84.20"), update.balanceDue)
        // The cancelled outcome is emitted together with the update.
        assertTrue(AutoPayOutcome.CancelledOutcome in sent.effects())
        // While an update is in flight, a second request yields no new model and a cancel yields
        // no effects, so only one operation runs at a time.
        assertFalse(reduce(sent.modelUnsafe(), UpdateAutoPayRequested(card, start, null)).hasModel())
        assertFalse(reduce(sent.modelUnsafe(), CancelAutoPayRequested).hasEffects())

        val cancel = reduce(loaded, CancelAutoPayRequested)
        // The cancel effect is the only effect, and it carries the loaded account's id.
        assertEquals(CancelAutoPay(AccountId("100000000001")), cancel.effects().single())
        // A default model has no loaded account, so a cancel sends nothing.
        assertFalse(reduce(AutoPayModel(), CancelAutoPayRequested).hasEffects())
    }
}
