// Bill-pay amount rules of BillPayUpdater.
package com.galtetia.myresource.payment.billpay

import com.galtetia.myresource.common.domain.Account
import com.galtetia.myresource.common.domain.AccountId
import com.galtetia.myresource.common.domain.WebProfile
import com.galtetia.myresource.payment.billpay.domain.AmountInputEvent
import com.galtetia.myresource.payment.billpay.domain.BillPayModel
import com.galtetia.myresource.payment.billpay.domain.update
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.math.BigDecimal

class BillPayUpdaterTest {

    private val account = Account(
        AccountId("100000000001"), null, null, null, "Jo Smith", null, Account.Category.RESIDENTIAL, null,
        null, BigDecimal("84.20"), null, false, false, false, false, false, false, true, false, false, true, false,
        null, null, WebProfile.AS3
    )
    /**
     * The account is only context here; the tests read back the amount fields alone.
     */
    private val model = BillPayModel(currentAccount = account)

    @Test
    fun amountRules() {
        // "12.50" parses to a total of 12.50 with no error.
        val ok = update(model, AmountInputEvent("12.50")).modelUnsafe()
        assertEquals(BigDecimal("12.50"), ok.paymentAmountTotal)
        assertFalse(ok.paymentAmountError)
        // Zero, a negative number and three decimals each set the error flag; the total is not
        // checked in these cases.
        assertTrue(update(model, AmountInputEvent("0")).modelUnsafe().paymentAmountError)
        assertTrue(update(model, AmountInputEvent("-5")).modelUnsafe().paymentAmountError)
        assertTrue(update(model, AmountInputEvent("12.345")).modelUnsafe().paymentAmountError)
    }
}
