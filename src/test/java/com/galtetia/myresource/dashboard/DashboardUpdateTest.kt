package com.galtetia.myresource.dashboard

import com.galtetia.myresource.common.domain.Account
import com.galtetia.myresource.common.domain.AccountId
import com.galtetia.myresource.common.domain.Notification
import com.galtetia.myresource.common.domain.NotificationId
import com.galtetia.myresource.common.domain.WebProfile
import com.galtetia.myresource.common.domain.ExternalPage
import com.galtetia.myresource.common.domain.User
import com.galtetia.myresource.dashboard.domain.CancelEvent
import com.galtetia.myresource.dashboard.domain.CheckNotificationsResult
import com.galtetia.myresource.dashboard.domain.DashboardEmptyState
import com.galtetia.myresource.dashboard.domain.DashboardErrorState
import com.galtetia.myresource.dashboard.domain.DashboardFlow
import com.galtetia.myresource.dashboard.domain.DashboardLoadingState
import com.galtetia.myresource.dashboard.domain.DashboardReadyState
import com.galtetia.myresource.dashboard.domain.DashboardRefreshState
import com.galtetia.myresource.dashboard.domain.Dismiss
import com.galtetia.myresource.dashboard.domain.DismissAbleToPayError
import com.galtetia.myresource.dashboard.domain.DismissAutoPayError
import com.galtetia.myresource.dashboard.domain.DismissPaperlessError
import com.galtetia.myresource.dashboard.domain.ExternalPageRequested
import com.galtetia.myresource.dashboard.domain.LinkAccountClicked
import com.galtetia.myresource.dashboard.domain.ManageAccountClicked
import com.galtetia.myresource.dashboard.domain.Refresh
import com.galtetia.myresource.dashboard.domain.ResetEvent
import com.galtetia.myresource.dashboard.domain.ShowChangeAccount
import com.galtetia.myresource.dashboard.domain.ShowExternalPage
import com.galtetia.myresource.dashboard.domain.ShowManageAccount
import com.galtetia.myresource.dashboard.domain.DashboardModel
import com.galtetia.myresource.dashboard.domain.LoadResult
import com.galtetia.myresource.dashboard.domain.OpenPageRequest
import com.galtetia.myresource.dashboard.domain.PaperlessOptionChanged
import com.galtetia.myresource.dashboard.domain.RefreshEvent
import com.galtetia.myresource.dashboard.domain.RetryEvent
import com.galtetia.myresource.dashboard.domain.SavePaperlessOption
import com.galtetia.myresource.dashboard.domain.SavePaperlessResult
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

    private val account = Account(
        id = AccountId("3-0100-1234567"), infoproAccountId = null, odsAccountId = null, riskCode = null,
        name = "Dana Rivera", careOf = null, category = Account.Category.RESIDENTIAL, address = null,
        phoneNumber = null, balanceDue = BigDecimal("42.50"), nextInvoiceDate = null, paperless = false,
        inactive = false, suspended = false, summaryRouting = false, serviceInterrupted = false, cola = false,
        services = true, additionalResources = true, helpAndSupport = true, payment = true, linkAccount = true,
        customerServiceUrl = null, servicesUrl = null, webProfile = WebProfile.AS1
    )

    private val loaded = DashboardModel(currentAccount = account, accountInProgress = false)

    @Test
    fun aLoadFillsTheModelAndPostsTheAccountToTheMainScreen() {
        val next = reduce(DashboardModel(), LoadResult.SuccessResult(
            emptyList(), account, autoPay = true, autoPayError = false, ableToPay = true,
            ableToPayError = false, linked = true, nonOwner = false))
        val model = next.modelUnsafe()
        assertEquals(account, model.currentAccount)
        assertFalse(model.accountInProgress)
        assertTrue(model.autoPay && model.ableToPay && model.linked && !model.nonOwner)
        assertEquals(setOf(UpdateMainAccount(account, true), TrackPersonData(account, true)), next.effects())

        val failed = reduce(loaded, LoadResult.IdleResult).modelUnsafe()
        assertTrue(failed.accountError)
        assertEquals(account, failed.currentAccount)
    }

    @Test
    fun paperlessIsSavedOnceAtATimeAndKeptOnTheAccountWhenSaved() {
        val saving = reduce(loaded, PaperlessOptionChanged(true))
        assertTrue(saving.modelUnsafe().paperlessInProgress)
        assertEquals(setOf(SavePaperlessOption(account.id!!, true)), saving.effects())
        assertFalse(reduce(saving.modelUnsafe(), PaperlessOptionChanged(false)).hasModel())
        assertTrue(reduce(saving.modelUnsafe(), PaperlessOptionChanged(false)).effects().isEmpty())

        val saved = reduce(saving.modelUnsafe(), SavePaperlessResult.Success(true)).modelUnsafe()
        assertTrue(saved.currentAccount!!.paperless)
        assertFalse(saved.paperlessInProgress)
        val refused = reduce(saving.modelUnsafe(), SavePaperlessResult.Dismissed).modelUnsafe()
        assertTrue(refused.paperlessError)
        assertFalse(refused.currentAccount!!.paperless)
    }

    @Test
    fun payAndAutoPayNeedAnAccountWithABalance() {
        assertEquals(setOf(ShowDialogRequest(account)), reduce(loaded, RetryEvent).effects())
        assertEquals(setOf(OpenPageRequest(account)), reduce(loaded, RefreshEvent).effects())
        val noBalance = loaded.copy(currentAccount = account.copy(balanceDue = null))
        assertTrue(reduce(noBalance, RetryEvent).effects().isEmpty())
        assertTrue(reduce(noBalance, RefreshEvent).effects().isEmpty())
    }

    @Test
    fun onlyUnreadUndeletedNotificationsLightTheBadge() {
        fun note(read: Boolean, deleted: Boolean) =
            Notification(NotificationId("n"), LocalDateTime.of(2026, 12, 1, 9, 0), "Pickup moved", deleted, read)
        assertEquals(setOf(UpdateNotificationsBadge(true)),
            reduce(loaded, CheckNotificationsResult.Success(listOf(note(true, false), note(false, false)))).effects())
        assertEquals(setOf(UpdateNotificationsBadge(false)),
            reduce(loaded, CheckNotificationsResult.Success(listOf(note(true, false), note(false, true)))).effects())
        assertTrue(reduce(loaded, CheckNotificationsResult.Error).effects().isEmpty())
    }

    @Test
    fun eachButtonAsksForItsScreen() {
        val others = listOf(User.PartialAccount(account.id!!, null, null, "Dana Rivera", null, null, null, "1"))
        val withList = loaded.copy(partialAccounts = others)
        assertEquals(setOf(ShowChangeAccount(account, others)), reduce(withList, CancelEvent).effects())
        assertEquals(setOf(DashboardErrorState), reduce(loaded, LinkAccountClicked).effects())
        assertEquals(setOf(ShowManageAccount(account)), reduce(loaded, ManageAccountClicked).effects())
        assertEquals(setOf(DashboardRefreshState), reduce(loaded, Refresh).effects())
        assertTrue(reduce(loaded.copy(currentAccount = account.copy(name = null)), Refresh).effects().isEmpty())
        assertEquals(setOf(DashboardReadyState), reduce(loaded, Dismiss).effects())
        assertEquals(setOf(ShowExternalPage(ExternalPage.FAQ, null)),
            reduce(DashboardModel(), ExternalPageRequested(ExternalPage.FAQ)).effects())
    }

    @Test
    fun theScreenLoadsAtStartAndOnTryAgainAndDialogsClearTheirErrors() {
        val first = DashboardFlow.firstStep(DashboardModel())
        assertTrue(first.model().accountInProgress)
        assertEquals(setOf(DashboardLoadingState, DashboardEmptyState), first.effects())
        val retry = reduce(loaded.copy(accountError = true), ResetEvent)
        assertTrue(retry.modelUnsafe().accountInProgress)
        assertEquals(setOf(DashboardLoadingState), retry.effects())

        val failing = loaded.copy(paperlessError = true, ableToPayError = true, autoPayError = true)
        assertFalse(reduce(failing, DismissPaperlessError).modelUnsafe().paperlessError)
        assertFalse(reduce(failing, DismissAbleToPayError).modelUnsafe().ableToPayError)
        assertFalse(reduce(failing, DismissAutoPayError).modelUnsafe().autoPayError)
    }
}
