// Scheduling a pickup from the app's start: the signed-in bakery owner schedules and pays for pickups of the bakery's containers.
package com.galtetia.myresource.container

import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.payment.AmountDue
import app.payment.CreditRisk
import backend.BackendStub
import com.galtetia.myresource.MyResourceApplication
import com.galtetia.myresource.R
import com.galtetia.myresource.container.schedulepickup.ui.SchedulePickupFragment
import com.galtetia.myresource.container.schedulepickup.ui.SchedulePickupViewModel
import com.galtetia.myresource.container.schedulepickup.ui.state.PickupState
import com.galtetia.myresource.container.schedulepickup.ui.state.SchedulePickup
import com.galtetia.myresource.main.ui.MainActivity
import com.galtetia.myresource.stubs.auth0.Auth0Stub
import com.galtetia.myresource.testing.Auth0Browser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.threeten.bp.LocalDate

@RunWith(RobolectricTestRunner::class)
class SchedulePickupJobTest {

    private val app = ApplicationProvider.getApplicationContext<MyResourceApplication>()
    private val auth0 = Auth0Stub(app.getString(R.string.com_auth0_client_id))
    private lateinit var started: ActivityController<MainActivity>

    @Before
    fun startServers() {
        auth0.startForDomain(app.getString(R.string.com_auth0_domain))
        BackendStub.start(18089)
    }

    @After
    fun stopServers() {
        BackendStub.stop()
        auth0.stop()
    }

    private fun shown() = started.get().supportFragmentManager.findFragmentById(R.id.container)

    /**
     * Signs the seeded user in with the bakery's account as the default one. Without a first name in the profile the
     * sign-in ends on the profile form rather than the dashboard; the screen under test then opens over it.
     */
    private fun signIn() {
        auth0.updateUserMetadata(Auth0Stub.SEED_VERIFIED, mapOf("default_account" to "10000002", "first_name" to null))
        val browser = Auth0Browser(auth0).installBrowser()
        started = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        started.get().findViewById<View>(R.id.cancelButton).performClick()
        browser.signIn(Auth0Stub.SEED_VERIFIED) { shown() != null && shown()!!.javaClass.simpleName != "AuthFragment" }
    }

    /** Opens the schedule-pickup screen of a bakery container as the services and pickup schedule screens do; waits for its form. */
    private fun open(containerId: String): SchedulePickupViewModel {
        started.get().supportFragmentManager.beginTransaction()
            .replace(R.id.container, SchedulePickupFragment.newInstance("S1002-1", containerId)).commit()
        Auth0Browser.idleUntil(what = "the schedule-pickup screen") { shown() is SchedulePickupFragment }
        val viewModel = ViewModelProvider(shown()!!)[SchedulePickupViewModel::class.java]
        until(viewModel, "the pickup form") { it is SchedulePickup }
        return viewModel
    }

    private fun until(viewModel: SchedulePickupViewModel, what: String, condition: (Any?) -> Boolean) =
        Auth0Browser.idleUntil(what = what) { condition(viewModel.uiState.value) }

    @Test
    fun aDumpsterPickupIsScheduledOnAnOfferedDatePaidNowAndConfirmed() {
        signIn()
        val form = open("C1002-1")
        val dates = (form.uiState.value as SchedulePickup.Commercial).dates.availableDates
        val date = dates.first() as LocalDate
        form.updateDate(date)
        form.setPurchaseOrder("PO-77")
        form.schedulePickup()
        until(form, "the confirmation") { it is PickupState.Commercial }
        val confirmation = form.uiState.value as PickupState.Commercial
        assertEquals("PO-77", confirmation.purchaseOrderNumber)
        assertEquals("Email", confirmation.contactMethod)

        // The server no longer offers the date it has an extra pickup on.
        val again = open("C1002-1")
        assertFalse(date in (again.uiState.value as SchedulePickup.Commercial).dates.availableDates)
    }

    @Test
    fun aCreditRiskAccountCannotScheduleARollOffWithoutPayingTheAmountDue() {
        signIn()
        val form = open("C1002-2")
        form.changeReturnContainer(true)
        until(form, "the credit check") { (it as? SchedulePickup.Industrial)?.paymentInfo is CreditRisk }
        var industrial = form.uiState.value as SchedulePickup.Industrial
        val due = (industrial.paymentInfo as CreditRisk).payRemainingBalance.amountDue as AmountDue.BalanceDetailWithAmount
        form.updateDate(industrial.dates.availableDates.first() as LocalDate)
        form.updatePaymentAmount("1.00")
        form.schedulePickup()
        shadowOf(Looper.getMainLooper()).idle()
        industrial = form.uiState.value as SchedulePickup.Industrial
        assertTrue((industrial.paymentInfo as CreditRisk).payRemainingBalance.paymentAmount.error)

        form.updatePaymentAmount(due.amountDueTodayValues.toPlainString())
        form.schedulePickup()
        until(form, "the confirmation") { it is PickupState.Industrial }
        assertEquals("Yes", (form.uiState.value as PickupState.Industrial).returnAfterPickup)
    }
}
