// Rules of the account loops: manage (default, remove), link by address (fields, routing by accounts found), link by number.
package com.galtetia.myresource.account

import com.galtetia.myresource.account.link.address.domain.AddressChanged
import com.galtetia.myresource.account.link.address.domain.AddressCheckResult
import com.galtetia.myresource.account.link.address.domain.CheckAddressRequested
import com.galtetia.myresource.account.link.address.domain.LinkAccountAddressModel
import com.galtetia.myresource.account.link.address.domain.LinkAccountRequested
import com.galtetia.myresource.account.link.address.domain.ShowLinkAccountNumber
import com.galtetia.myresource.account.link.address.domain.ShowLinkAccountSites
import com.galtetia.myresource.account.link.address.domain.ZipCodeChanged
import com.galtetia.myresource.account.link.number.domain.AccountNumberChanged
import com.galtetia.myresource.account.link.number.domain.InvoiceNumberChanged
import com.galtetia.myresource.account.link.number.domain.LinkAccountCompleted
import com.galtetia.myresource.account.link.number.domain.LinkAccountEffect
import com.galtetia.myresource.account.link.number.domain.LinkAccountNumberModel
import com.galtetia.myresource.account.link.number.domain.LinkAccountReducer
import com.galtetia.myresource.account.manage.domain.AccountResult
import com.galtetia.myresource.account.manage.domain.SetDefaultAccount
import com.galtetia.myresource.account.manage.domain.ManageAccountModel
import com.galtetia.myresource.account.manage.domain.RefreshAccountEffect
import com.galtetia.myresource.account.manage.domain.RemoveAccountClicked
import com.galtetia.myresource.account.manage.domain.SaveAccountEffect
import com.galtetia.myresource.account.manage.domain.UsersResult
import com.galtetia.myresource.common.domain.Account
import com.galtetia.myresource.common.domain.AccountId
import com.galtetia.myresource.common.domain.Address
import com.galtetia.myresource.common.domain.AddressAccount
import com.galtetia.myresource.common.domain.WebProfile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import com.galtetia.myresource.account.link.address.domain.reduce as linkAddress
import com.galtetia.myresource.account.manage.domain.reduce as manage

class AccountRulesTest {

    /**
     * The address id h77 reappears in the link effect at the end, which ties the number link to
     * this address.
     */
    private val address = Address(id = "h77", line1 = "77 Canyon Rd", city = "Flagstaff", state = "AZ", zipCode = "86001")
    /**
     * The same account goes into the model and must come back inside the effects, which are
     * compared by equality.
     */
    private val account = Account(
        AccountId("1003"), null, null, null, "Dana Whitfield", null, Account.Category.RESIDENTIAL, address,
        "9285550123", null, null, false, false, false, false, false, false, true, false, false, true, false,
        null, null, WebProfile.AS3
    )

    @Test
    fun manageSetsTheDefaultAndRemovesOnlyTheCurrentAccount() {
        val model = ManageAccountModel(currentAccount = account)
        // Setting the default marks the save as in progress and emits a save of the current
        // account. single() also fails if more than one effect is emitted.
        val setDefault = manage(model, SetDefaultAccount)
        assertTrue(setDefault.modelUnsafe().setDefaultAccountInProgress)
        assertEquals(SaveAccountEffect(account), setDefault.effects().single())
        // A Pending account result turns on setDefaultAccountError.
        assertTrue(manage(model, AccountResult.Pending).modelUnsafe().setDefaultAccountError)

        // Removal emits a refresh of the current account. With no current account, the reducer
        // gives no new model.
        assertEquals(RefreshAccountEffect(account), manage(model, RemoveAccountClicked).effects().single())
        assertFalse(manage(ManageAccountModel(), RemoveAccountClicked).hasModel())
        // A failed users result sets removeAccountError.
        assertTrue(manage(model, UsersResult.UsersFailed).modelUnsafe().removeAccountError)
    }

    /**
     * Builds one address-lookup hit. Every hit shares the number 3-1003-003 and the same address,
     * so only the counts and the summaryRouting flag vary: false counts as direct, true as
     * summary.
     */
    private fun found(name: String, summaryRouting: Boolean) = AddressAccount(
        name, "3-1003-003", AddressAccount.BillingAddress("77 Canyon Rd", null, "Flagstaff", "h77", "86001", null, "AZ"),
        summaryRouting, false, AddressAccount.Site(name, "77 Canyon Rd", null, "Flagstaff", "86001", "h77", "AZ")
    )

    @Test
    fun linkByAddressChecksFieldsThenRoutesByTheAccountsFound() {
        val model = LinkAccountAddressModel(previousScreen = LinkAccountAddressModel.PreviousScreen.DASHBOARD)
        // An empty address line gives Error.EMPTY straight away.
        assertEquals(LinkAccountAddressModel.Error.EMPTY, linkAddress(model, AddressChanged("")).modelUnsafe().addressError)
        val badZip = linkAddress(model, ZipCodeChanged("860")).modelUnsafe()
        // The model passed is the one after the three-digit zip, and the check request on it gives
        // no new model.
        assertFalse(linkAddress(badZip, CheckAddressRequested("77 Canyon Rd", "Flagstaff", "AZ", "860")).hasModel())

        // route feeds a successful check with direct non-summary hits and summary hits, and
        // returns the effects.
        fun route(direct: Int, summary: Int) = linkAddress(model, AddressCheckResult.Success(
            address, List(direct) { found("Direct $it", false) }, List(summary) { found("Summary $it", true) })).effects()
        // With 0 direct and 1 summary hit the account links at once; 1 and 1 shows the sites list;
        // 1 and 0 asks for the account number; 0 and 2 emits nothing.
        assertTrue(route(0, 1).single() is LinkAccountRequested)
        assertTrue(route(1, 1).single() is ShowLinkAccountSites)
        assertTrue(route(1, 0).single() is ShowLinkAccountNumber)
        assertTrue(route(0, 2).isEmpty())
    }

    @Test
    fun linkByNumberNeedsTwelveDigitsAndThirteenForAnInvoiceOnlyOnceAsked() {
        val model = LinkAccountNumberModel(address = address, previousScreen = LinkAccountNumberModel.PreviousScreen.DASHBOARD)
        // 3-1003-00300 has ten digits and sets the error, while 3-1003-0030012 has twelve and does
        // not: dashes are not counted.
        assertTrue(LinkAccountReducer.reduce(model, AccountNumberChanged("3-1003-00300")).modelUnsafe().accountNumberError)
        assertFalse(LinkAccountReducer.reduce(model, AccountNumberChanged("3-1003-0030012")).modelUnsafe().accountNumberError)
        // Until an invoice has been asked for, invoice input gives no new model.
        assertFalse(LinkAccountReducer.reduce(model, InvoiceNumberChanged("1")).hasModel())

        val asked = LinkAccountReducer.reduce(model, LinkAccountCompleted.InvoiceRequired).modelUnsafe()
        // After InvoiceRequired, 7100-3001, which has eight digits, sets invoiceNumberError.
        assertTrue(LinkAccountReducer.reduce(asked, InvoiceNumberChanged("7100-3001")).modelUnsafe().invoiceNumberError)
        // Written out in full because the link-address LinkAccountRequested is imported under the
        // same simple name.
        val request = LinkAccountReducer.reduce(model, com.galtetia.myresource.account.link.number.domain.LinkAccountRequested("3-1003-0030012", null))
        // The effect carries the number without dashes (3-1003-0030012 becomes 310030030012), the
        // address id h77 and a null invoice.
        assertEquals(LinkAccountEffect("310030030012", "h77", null), request.effects().single())
    }
}
