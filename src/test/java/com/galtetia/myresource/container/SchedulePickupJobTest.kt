// Scheduling a pickup from the app's start: the signed-in bakery owner schedules and pays for pickups of the bakery's containers and shares a confirmation as a PDF.
package com.galtetia.myresource.container

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.payment.AmountDue
import app.payment.CreditRisk
import com.galtetia.myresource.R
import com.galtetia.myresource.container.schedulepickup.ui.SchedulePickupFragment
import com.galtetia.myresource.container.schedulepickup.ui.SchedulePickupViewModel
import com.galtetia.myresource.container.schedulepickup.ui.getDisplayDateFormatter
import com.galtetia.myresource.container.schedulepickup.ui.state.PickupState
import com.galtetia.myresource.container.schedulepickup.ui.state.SchedulePickup
import com.galtetia.myresource.dashboard.ui.DashboardFragment
import com.galtetia.myresource.notifications.SignedInApp
import com.galtetia.myresource.services.ui.ServicesFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalDate

/**
 * Drives the app through SignedInApp: each step acts, then app.await polls a condition until the
 * screen or the view model catches up. The form is filled through SchedulePickupViewModel's
 * methods, and taps on Compose text go through tapText.
 */
@RunWith(RobolectricTestRunner::class)
class SchedulePickupJobTest {

    private val app = SignedInApp()

    @After
    fun stop() = app.stop()

    /** Signs Dana in, switches the dashboard to the bakery's account and opens its Services, as a user does. */
    private fun signIn() {
        app.start()
        // The dashboard counts as loaded once switch_account_button is visible.
        app.await("the dashboard") { (app.shown() as? DashboardFragment)?.view?.findViewById<View>(R.id.switch_account_button)?.visibility == View.VISIBLE }
        app.shown()!!.requireView().findViewById<View>(R.id.switch_account_button).performClick()
        // More than one row must exist, because the bakery's account is row 1, the second one.
        app.await("the accounts") { app.shown()?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.childCount ?: 0 > 1 }
        app.shown()!!.requireView().findViewById<RecyclerView>(R.id.recyclerView).getChildAt(1).performClick()
        // Switching reloads the dashboard, so its content is awaited again before Services is
        // opened.
        app.await("the bakery's dashboard") { (app.shown() as? DashboardFragment)?.view?.findViewById<View>(R.id.content_layout)?.visibility == View.VISIBLE }
        app.shown()!!.requireView().findViewById<View>(R.id.services_card).findViewById<View>(R.id.panelSecondaryButton).performClick()
    }

    /** Taps Schedule a pickup of the bakery's [index]th container on Services; waits for its form. */
    private fun open(index: Int): SchedulePickupViewModel {
        // tapText returns false until Services shows the button, so the tap itself is retried
        // inside the wait; index picks which container's button is tapped.
        app.await("Schedule a pickup on Services") {
            app.shown() is ServicesFragment && tapText(app.shown()!!.requireView(), app.app.getString(R.string.scheduleAPickup), index)
        }
        app.await("the schedule-pickup screen") { app.shown() is SchedulePickupFragment }
        // ViewModelProvider on the shown fragment returns the instance that fragment uses, so the
        // calls below change the screen's own state.
        val viewModel = ViewModelProvider(app.shown()!!)[SchedulePickupViewModel::class.java]
        until(viewModel, "the pickup form") { it is SchedulePickup }
        return viewModel
    }

    /**
     * The condition takes Any? because uiState moves between SchedulePickup and PickupState types.
     */
    private fun until(viewModel: SchedulePickupViewModel, what: String, condition: (Any?) -> Boolean) =
        app.await(what) { condition(viewModel.uiState.value) }

    /**
     * The button is found by its label in upper case, the form in which the screen shows it.
     */
    private fun requestPickup(screen: View) =
        app.await("the pickup requested") { tapText(screen, app.app.getString(R.string.request_pickup_text).uppercase()) }

    @Test
    fun aDumpsterPickupIsScheduledOnAnOfferedDatePaidNowAndConfirmed() {
        signIn()
        val form = open(0)
        // Container 0 opens the Commercial form; the first offered date is cast to LocalDate
        // before it is passed to updateDate.
        val dates = (form.uiState.value as SchedulePickup.Commercial).dates.availableDates
        val date = dates.first() as LocalDate
        form.updateDate(date)
        form.setPurchaseOrder("PO-77")
        val screen = app.shown()!!.requireView()
        // Tapping the payment-terms text records agreement to the charges before the request is
        // made.
        app.await("the charges agreed to") { tapText(screen, app.app.getString(R.string.payment_terms_message)) }
        requestPickup(screen)
        until(form, "the confirmation") { it is PickupState.Commercial }
        val confirmation = form.uiState.value as PickupState.Commercial
        assertEquals("PO-77", confirmation.purchaseOrderNumber)
        // The confirmation carries the purchase order that was entered and Email as the contact
        // method.
        assertEquals("Email", confirmation.contactMethod)
        app.await("the confirmation screen") { composeTexts(app.shown()!!.requireView()).containsAll(listOf(app.app.getString(R.string.confirmation), "PO-77")) }
        app.await("the share tapped") { tapText(app.shown()!!.requireView(), app.app.getString(R.string.share).uppercase()) }
        app.assertSharesPdf()

        // The server no longer offers the date it has an extra pickup on.
        app.activity.onBackPressed()
        val again = open(0)
        assertFalse(date in (again.uiState.value as SchedulePickup.Commercial).dates.availableDates)
    }

    /**
     * The display formatter puts the calendar year after the day and month.
     */
    @Test
    fun aPickupDateShowsItsCalendarYear() =
        assertEquals("Thu, Dec 31 2026", LocalDate.of(2026, 12, 31).format(getDisplayDateFormatter()))

    @Test
    fun aCreditRiskAccountCannotScheduleARollOffWithoutPayingTheAmountDue() {
        signIn()
        // Container 1 opens the Industrial form, which first asks whether the container is
        // returned; answering Yes leads on to the credit check.
        val form = open(1)
        val screen = app.shown()!!.requireView()
        app.await("the return-container answer") { tapText(screen, app.app.getString(R.string.yes)) }
        until(form, "the credit check") { (it as? SchedulePickup.Industrial)?.paymentInfo is CreditRisk }
        app.await("the credit-risk message") { app.app.getString(R.string.credit_risk_message) in composeTexts(screen) }
        val industrial = form.uiState.value as SchedulePickup.Industrial
        // The amount due today from the credit-risk details is kept for the second, successful
        // try.
        val due = (industrial.paymentInfo as CreditRisk).payRemainingBalance.amountDue as AmountDue.BalanceDetailWithAmount
        form.updateDate(industrial.dates.availableDates.first() as LocalDate)
        // 1.00 is below the amount due, so the request is refused with an error on the payment
        // amount and no confirmation.
        form.updatePaymentAmount("1.00")
        app.await("the charges agreed to") { tapText(screen, app.app.getString(R.string.payment_terms_message)) }
        requestPickup(screen)
        until(form, "the amount refused") { ((it as? SchedulePickup.Industrial)?.paymentInfo as? CreditRisk)?.payRemainingBalance?.paymentAmount?.error == true }

        // toPlainString keeps the amount in plain digits: a BigDecimal of 4.5E+1 gives 45 rather
        // than its scientific form.
        form.updatePaymentAmount(due.amountDueTodayValues.toPlainString())
        requestPickup(screen)
        until(form, "the confirmation") { it is PickupState.Industrial }
        // The confirmation keeps the Yes given to the return-container question.
        assertEquals("Yes", (form.uiState.value as PickupState.Industrial).returnAfterPickup)
    }
}
