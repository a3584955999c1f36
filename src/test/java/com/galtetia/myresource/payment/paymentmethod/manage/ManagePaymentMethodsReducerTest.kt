// The removal rules of Manage Payment Methods: the autopay method is refused, another one is confirmed first, then removed once.
package com.galtetia.myresource.payment.paymentmethod.manage

import com.galtetia.myresource.common.domain.Account
import com.galtetia.myresource.common.domain.LoadingState
import com.galtetia.myresource.common.domain.PaymentMethodId
import com.galtetia.myresource.common.domain.PaymentMethods
import com.galtetia.myresource.common.domain.WebProfile
import com.galtetia.myresource.payment.paymentmethod.manage.domain.ConfirmRemovePaymentMethodRequested
import com.galtetia.myresource.payment.paymentmethod.manage.domain.ManagePaymentMethodsModel
import com.galtetia.myresource.payment.paymentmethod.manage.domain.RemovePaymentMethod
import com.galtetia.myresource.payment.paymentmethod.manage.domain.Retry
import com.galtetia.myresource.payment.paymentmethod.manage.domain.reduce
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ManagePaymentMethodsReducerTest {

    private val card = PaymentMethodId("pm-card-1")
    private val bank = PaymentMethodId("pm-bank-1")
    /**
     * The loaded method list is empty; only the ids matter here, with bank set as the autopay
     * method.
     */
    private val model = ManagePaymentMethodsModel(
        Account(null, null, null, null, null, null, null, null, null, null, null, false, false, false, false, false,
            false, false, false, false, true, false, null, null, WebProfile.AS1),
        LoadingState.Finished(PaymentMethods(emptyList(), card, autoPayPaymentMethodId = bank))
    )

    @Test
    fun theAutopayMethodIsRefusedAndAnotherIsRemovedOnceConfirmed() {
        // Asking to remove the autopay method sets removeAutoPayError and emits no effect, so no
        // removal is started.
        val refused = reduce(model, ConfirmRemovePaymentMethodRequested(bank))
        assertTrue(refused.modelUnsafe().removeAutoPayError)
        assertFalse(refused.hasEffects())

        // Any other method is only marked in removePaymentMethodId; the removal itself waits for a
        // confirmation.
        val asked = reduce(model, ConfirmRemovePaymentMethodRequested(card)).modelUnsafe()
        assertEquals(card, asked.removePaymentMethodId)
        // Retry acts as the confirmation here: on a model that holds a pending id it emits
        // RemovePaymentMethod for that id.
        val confirmed = reduce(asked, Retry)
        assertEquals(setOf(RemovePaymentMethod(card)), confirmed.effects())
        // A second Retry on the model returned by the first emits nothing, so one confirmation
        // removes the method once.
        assertFalse(reduce(confirmed.modelUnsafe(), Retry).hasEffects())
    }
}
