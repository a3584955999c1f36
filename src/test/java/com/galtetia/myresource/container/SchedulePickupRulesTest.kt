// The rules a pickup request rests on: the credit-limit check, the amount due today, the risk gate, contact validity.
package com.galtetia.myresource.container.schedulepickup.ui

import app.payment.AmountDue
import com.galtetia.myresource.common.domain.CreditLimit
import com.galtetia.myresource.common.domain.Email
import com.galtetia.myresource.common.domain.Phone
import com.galtetia.myresource.common.domain.RiskCode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import validation.isNotValid
import java.math.BigDecimal

class SchedulePickupRulesTest {

    /**
     * Builds a CreditLimit from a whole-dollar limit and balance plus the flag that the account is
     * already over.
     */
    private fun limit(limit: Int, total: Int, over: Boolean = false) = CreditLimit(BigDecimal(limit), BigDecimal(total), over)

    @Test
    fun aPickupIsOverTheLimitWhenTheBalanceAndItsRatePassTheLimitOrTheAccountIsAlreadyOver() {
        // 1450 + 95 = 1545 passes the 1500 limit and 1000 + 95 = 1095 does not; the over flag
        // alone is enough, and with neither amount known nothing is over.
        assertTrue(exceedsCreditLimit(limit(1500, 1450), BigDecimal(95)))
        assertFalse(exceedsCreditLimit(limit(1500, 1000), BigDecimal(95)))
        assertTrue(exceedsCreditLimit(limit(1500, 0, over = true), BigDecimal(95)))
        assertFalse(exceedsCreditLimit(CreditLimit(null, null, false), BigDecimal(95)))
    }

    @Test
    fun theRemainingCreditCoversPartOfTheRateAndTheRestIsDueToday() {
        // The 50 of credit left under 1500 covers part of the 95 rate, leaving 95 - 50 = 45 due
        // today; the texts show the rate, the cover and the amount due as dollars with cents.
        val partly = describeCreditLimit(limit(1500, 1450), BigDecimal(95)) as AmountDue.BalanceDetailWithAmount
        assertEquals(BigDecimal(45), partly.amountDueTodayValues)
        assertEquals(listOf("$95.00", "$50.00", "$45.00"), listOf(partly.balanceText, partly.balanceCoverText, partly.amountDueTodayText))
        // Already past the limit, nothing is covered: the whole 95 is due, and the result is the
        // text-only kind.
        val none = describeCreditLimit(limit(1500, 1600), BigDecimal(95)) as AmountDue.BalanceDetailText
        assertEquals(BigDecimal(95), none.amountDueTodayValues)
    }

    @Test
    fun onlyKnownLowRiskCodesMayAskForACreditIncrease() {
        // A and C are low risk; D and a blank code count as high risk.
        assertFalse(RiskCode("A").isHighRisk())
        assertFalse(RiskCode("C").isHighRisk())
        assertTrue(RiskCode("D").isHighRisk())
        assertTrue(RiskCode("").isHighRisk())
    }

    @Test
    fun contactDetailsNeedAWellFormedEmailOrATenDigitPhone() {
        // An email needs a domain after the @, and a phone needs ten digits with dashes allowed,
        // so the seven-digit number fails.
        assertFalse(Email("dana.verified@example.com").isNotValid())
        assertTrue(Email("dana@").isNotValid())
        assertFalse(Phone("602-555-0101").isNotValid())
        assertTrue(Phone("555-0101").isNotValid())
    }
}
