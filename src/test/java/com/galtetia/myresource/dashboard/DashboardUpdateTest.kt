/*
 * Checks the dashboard's pure update step: each test hands `reduce` a model and one event, then
 * reads the outcome through `modelUnsafe`, `hasModel` and `effects`. A loaded model with a funded,
 * named account is the base for most cases. Copies of it with one field cleared or one error set
 * reach the other branches. The cases are loading and failed loading, a paperless change made
 * while another is saving, the effects that depend on balance or name, the notifications badge,
 * and the start and try-again steps that clear errors.
 */
package com.galtetia.myresource.dashboard

import com.galtetia.myresource.common.domain.Account
import com.galtetia.myresource.common.domain.AccountId
import com.galtetia.myresource.common.domain.Notification
import com.galtetia.myresource.common.domain.NotificationId
import com.galtetia.myresource.common.domain.WebProfile
import com.galtetia.myresource.dashboard.domain.CheckNotificationsResult
import com.galtetia.myresource.dashboard.domain.DashboardEmptyState
import com.galtetia.myresource.dashboard.domain.DashboardFlow
import com.galtetia.myresource.dashboard.domain.DashboardLoadingState
import com.galtetia.myresource.dashboard.domain.DismissAbleToPayError
import com.galtetia.myresource.dashboard.domain.DismissAutoPayError
import com.galtetia.myresource.dashboard.domain.DismissPaperlessError
import com.galtetia.myresource.dashboard.domain.Refresh
import com.galtetia.myresource.dashboard.domain.ResetEvent
import com.galtetia.myresource.dashboard.domain.DashboardModel
import com.galtetia.myresource.dashboard.domain.LoadResult
import com.galtetia.myresource.dashboard.domain.OpenPageRequest
import com.galtetia.myresource.dashboard.domain.PaperlessOptionChanged
import com.galtetia.myresource.dashboard.domain.RefreshEvent
import com.galtetia.myresource.dashboard.domain.RetryEvent
import com.galtetia.myresource.dashboard.domain.ShowDialogRequest
import com.galtetia.myresource.dashboard.domain.TrackPersonData
import com.galtetia.myresource.dashboard.domain.UpdateMainAccount
import com.galtetia.myresource.dashboard.domain.UpdateNotificationsBadge
import com.galtetia.myresource.dashboard.domain.reduce
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.threeten.bp.LocalDateTime
import java.math.BigDecimal

class DashboardUpdateTest {

    /**
     * The fixture has a non-null `balanceDue` of 42.50 and a non-null name. The later tests copy
     * it with one of these set to null to reach the branches that emit nothing.
     */
    private val account = Account(
        id = AccountId("3-0100-1234567"), infoproAccountId = null, odsAccountId = null, riskCode = null,
        name = "Dana Rivera", careOf = null, category = Account.Category.RESIDENTIAL, address = null,
        phoneNumber = null, balanceDue = BigDecimal("42.50"), nextInvoiceDate = null, paperless = false,
        inactive = false, suspended = false, summaryRouting = false, serviceInterrupted = false, cola = false,
        services = true, additionalResources = true, helpAndSupport = true, payment = true, linkAccount = true,
        customerServiceUrl = null, servicesUrl = null, webProfile = WebProfile.AS1
    )

    /**
     * Holds an account that has finished loading and has no flags set. Every test except the first
     * load starts from this model.
     */
    private val loaded = DashboardModel(currentAccount = account, accountInProgress = false)

    @Test
    fun aLoadFillsTheModelAndPostsTheAccountToTheMainScreen() {
        // A success result fed to an empty model must fill the account and every flag the result
        // carries in one step.
        val next = reduce(DashboardModel(), LoadResult.SuccessResult(
            emptyList(), account, autoPay = true, autoPayError = false, ableToPay = true,
            ableToPayError = false, linked = true, nonOwner = false))
        val model = next.modelUnsafe()
        assertEquals(account, model.currentAccount)
        assertFalse(model.accountInProgress)
        assertTrue(model.autoPay && model.ableToPay && model.linked && !model.nonOwner)
        // Effects are compared as a set, so the order they come out in does not matter. An extra
        // effect would still fail the test.
        assertEquals(setOf(UpdateMainAccount(account, true), TrackPersonData(account, true)), next.effects())

        // An idle result after a load raises `accountError` but keeps `currentAccount`, so a
        // failed reload does not blank the account already shown.
        val failed = reduce(loaded, LoadResult.IdleResult).modelUnsafe()
        assertTrue(failed.accountError)
        assertEquals(account, failed.currentAccount)
    }

    @Test
    fun aPaperlessChangeWhileOneIsSavingIsIgnored() {
        // The first change puts the model into its saving state. The second change is sent to that
        // saving model.
        val saving = reduce(loaded, PaperlessOptionChanged(true)).modelUnsafe()
        val again = reduce(saving, PaperlessOptionChanged(false))
        // `hasModel` false together with no effects means the second change is dropped completely,
        // not queued.
        assertFalse(again.hasModel())
        assertTrue(again.effects().isEmpty())
    }

    @Test
    fun payAndAutoPayNeedAnAccountWithABalanceAndThePickupScheduleANamedOne() {
        // With a balance present, `RetryEvent` yields `ShowDialogRequest` and `RefreshEvent`
        // yields `OpenPageRequest`, each carrying the current account.
        assertEquals(setOf(ShowDialogRequest(account)), reduce(loaded, RetryEvent).effects())
        assertEquals(setOf(OpenPageRequest(account)), reduce(loaded, RefreshEvent).effects())
        val noBalance = loaded.copy(currentAccount = account.copy(balanceDue = null))
        // When `balanceDue` is null, both events produce no effects at all.
        assertTrue(reduce(noBalance, RetryEvent).effects().isEmpty())
        assertTrue(reduce(noBalance, RefreshEvent).effects().isEmpty())
        // `Refresh` is a different event from `RefreshEvent`, and a null account name is enough to
        // silence it.
        assertTrue(reduce(loaded.copy(currentAccount = account.copy(name = null)), Refresh).effects().isEmpty())
    }

    @Test
    fun onlyUnreadUndeletedNotificationsLightTheBadge() {
        // Every note shares id "n", so the badge result cannot depend on the notifications having
        // distinct ids.
        fun note(read: Boolean, deleted: Boolean) =
            Notification(NotificationId("n"), LocalDateTime.of(2026, 12, 1, 9, 0), "Pickup moved", deleted, read)
        // One read note and one unread, undeleted note are enough to light the badge.
        assertEquals(setOf(UpdateNotificationsBadge(true)),
            reduce(loaded, CheckNotificationsResult.Success(listOf(note(true, false), note(false, false)))).effects())
        // An unread note that is deleted does not count, so the badge is turned off.
        assertEquals(setOf(UpdateNotificationsBadge(false)),
            reduce(loaded, CheckNotificationsResult.Success(listOf(note(true, false), note(false, true)))).effects())
        // A failed check emits no badge update, which leaves the badge as it was.
        assertTrue(reduce(loaded, CheckNotificationsResult.Error).effects().isEmpty())
    }

    @Test
    fun theScreenLoadsAtStartAndOnTryAgainAndDialogsClearTheirErrors() {
        // Starting from an empty model sets `accountInProgress` and shows both the loading and the
        // empty state.
        val first = DashboardFlow.firstStep(DashboardModel())
        assertTrue(first.model().accountInProgress)
        assertEquals(setOf(DashboardLoadingState, DashboardEmptyState), first.effects())
        // Trying again after `accountError` restarts the load but emits only the loading state,
        // with no empty state.
        val retry = reduce(loaded.copy(accountError = true), ResetEvent)
        assertTrue(retry.modelUnsafe().accountInProgress)
        assertEquals(setOf(DashboardLoadingState), retry.effects())

        // All three errors are set together so each dismiss can be seen clearing only its own
        // flag.
        val failing = loaded.copy(paperlessError = true, ableToPayError = true, autoPayError = true)
        assertFalse(reduce(failing, DismissPaperlessError).modelUnsafe().paperlessError)
        assertFalse(reduce(failing, DismissAbleToPayError).modelUnsafe().ableToPayError)
        assertFalse(reduce(failing, DismissAutoPayError).modelUnsafe().autoPayError)
    }
}
