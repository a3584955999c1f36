// Billing-information field rules and the address check of BillingReducer.
package com.galtetia.myresource.account.billing

import com.galtetia.myresource.account.billing.domain.AddressMismatchEvent
import com.galtetia.myresource.account.billing.domain.BillingInfo
import com.galtetia.myresource.account.billing.domain.BillingInfoModel
import com.galtetia.myresource.account.billing.domain.BillingInfoModel.Error
import com.galtetia.myresource.account.billing.domain.CityChanged
import com.galtetia.myresource.account.billing.domain.PhoneNumberChanged
import com.galtetia.myresource.account.billing.domain.UpdateBillingInfo
import com.galtetia.myresource.account.billing.domain.UpdateBillingInfoRequested
import com.galtetia.myresource.account.billing.domain.ZipCodeChanged
import com.galtetia.myresource.account.billing.domain.reduce
import com.galtetia.myresource.common.domain.Account
import com.galtetia.myresource.common.domain.AccountId
import com.galtetia.myresource.common.domain.Address
import com.galtetia.myresource.common.domain.WebProfile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Calls reduce directly with a model and one event, then reads the result: modelUnsafe() gives the
 * new model, hasModel() tells whether the model changed, and effects() lists the work the reducer
 * asks for.
 */
class BillingReducerTest {

    private val address = Address(line1 = "12 Main St", city = "Springfield", state = "IL", zipCode = "62701")
    /**
     * The account's address is the same value as address, and its phone is stored as bare digits;
     * the defaults of info() match both, so a submit with defaults counts as an unchanged address.
     */
    private val account = Account(
        AccountId("100000000001"), null, null, null, "Jo Smith", null, Account.Category.RESIDENTIAL, address,
        "5551234567", null, null, false, false, false, false, false, false, true, false, false, true, false,
        null, null, WebProfile.AS3
    )
    private val model = BillingInfoModel(currentAccount = account)

    private fun info(address1: String = "12 Main St", zip: String = "62701") =
        BillingInfo("Jo Smith", address1, null, "Springfield", "IL", zip, "555-123-4567")

    @Test
    fun fieldRules() {
        // Zip rule: four digits are INVALID, while the five-plus-four form with a dash passes.
        assertEquals(Error.INVALID, reduce(model, ZipCodeChanged("6270")).modelUnsafe().zipCodeError)
        assertNull(reduce(model, ZipCodeChanged("62701-1234")).modelUnsafe().zipCodeError)
        // An empty city gets EMPTY, an error separate from INVALID.
        assertEquals(Error.EMPTY, reduce(model, CityChanged("")).modelUnsafe().cityError)
        assertNull(reduce(model, PhoneNumberChanged("555-123-4567")).modelUnsafe().phoneNumberError)
        // A dashed phone needs ten digits: 555-123-4567 passes, and with one digit dropped it is
        // INVALID.
        assertEquals(Error.INVALID, reduce(model, PhoneNumberChanged("555-123-456")).modelUnsafe().phoneNumberError)
    }

    @Test
    fun submitIsBlockedByAnErrorAndChecksAChangedAddress() {
        // Any field error already on the model stops a submit: there is no new model and no
        // effect.
        val blocked = reduce(model.copy(zipCodeError = Error.INVALID), UpdateBillingInfoRequested(info()))
        assertFalse(blocked.hasModel())
        assertTrue(blocked.effects().isEmpty())

        val same = reduce(model, UpdateBillingInfoRequested(info()))
        assertTrue(same.modelUnsafe().billingInfoInProgress)
        // With the address unchanged the update goes out at once, and the dashed phone from the
        // form is sent as its ten bare digits.
        val update = same.effects().single() as UpdateBillingInfo
        assertEquals("5551234567", update.billingInfo.phoneNumber)

        // A changed first address line sends AddressMismatchEvent to check the address instead of
        // sending the update.
        val moved = reduce(model, UpdateBillingInfoRequested(info(address1 = "40 Oak Ave")))
        assertTrue(moved.modelUnsafe().addressCheckInProgress)
        assertTrue(moved.effects().single() is AddressMismatchEvent)
    }
}
