/*
 * Mobius update function for the main screen. reduce maps each event to a Next: a copied
 * MainModel, a set of effects to dispatch, or both. Navigation and tracking handlers use
 * Next.dispatch and leave the model untouched, while state handlers use model.copy. The start-up
 * handler picks the first screen from a MainState snapshot. Several event and effect names are
 * import aliases, so the names in the when refer to those aliased types.
 */
package com.galtetia.myresource.main.domain

import com.galtetia.myresource.common.domain.NotificationsStore
import com.galtetia.myresource.main.domain.ClosedEffect.ClosedEffectInstance as ClosedEffect
import com.galtetia.myresource.main.domain.OpenedEffect.OpenedEffectInstance as OpenedEffect
import com.galtetia.myresource.main.domain.PayloadlessEventB as AccountRequested
import com.galtetia.myresource.main.domain.PayloadlessEventD as DashboardRequested
import com.galtetia.myresource.main.domain.PayloadlessEventE as FeedbackRequested
import com.galtetia.myresource.main.domain.PayloadlessEventH as ClearSessionTimeoutRequested
import com.galtetia.myresource.main.domain.SealedEffect as MainDomainEffect
import com.spotify.mobius.Next
import timber.log.Timber as Logger
abstract class MainReducer {
  companion object {
    @JvmStatic
    fun reduce(
      model: MainModel,
      event: MainDomainEvent
    ): Next<MainModel, MainDomainEffect> {
      // Used as an expression without an else, so every event subtype must have its own branch
      // here or the file will not compile.
      return when (event) {
          is AccountChanged -> onLoginResult(model, event)
          is ScreenChanged -> onNotificationsLoaded(model, event)
          is UpdateNotificationsRequested -> onNotificationsChanged(model, event)
          is UpdateNotificationsBadgeRequested -> onNewNotificationsChanged(model, event)
          is IntentReceived -> onHandleIntent(event)
          is Resumed -> onLoginRequested(model)
          is AccountRequested -> onRefreshAccount(model)
          is MainState -> onAppStarted(model, event)
          is UserNameChanged -> onUserNameChanged(model, event)
          is TrackButtonTapRequested -> onTrackButtonTap(event)
          is TrackApptentiveEventRequested -> onTrackApptentiveEvent(event)
          is ContactSupportRequested -> timeoutSessionEffect()
          is BackPressedRequested -> loginEffect()
          is DismissRequested -> hidePickupScheduleEffect()
          is LogoutRequested -> settingsEffect()
          is IdTokenChanged -> setSessionTimeoutEffect(event)
          is CloseMenuRequested -> updateUserEffect()
          is OpenMenuRequested -> updatePasswordEffect()
          is ScreenOpenedRequested -> logoutEffect()
          is RefreshRequested -> dordeNexEffect()
          is NotificationsButtonTapped -> notificationsButtonTapEffect()
          is FeedbackRequested -> feedbackAndTrackEffects()
          is DashboardRequested -> dashboardEffect()
          is ClearSessionTimeoutRequested -> clearSessionTimeoutEffect()
      }
    }

    /**
     * Sets account and ableToPay together from one event and dispatches no effect.
     */
    private fun onLoginResult(
      model: MainModel,
      event: AccountChanged
    ): Next<MainModel, MainDomainEffect> =
        Next.next(
            model.copy(
                account = event.account,
                ableToPay = event.ableToPay
            )
        )

    /**
     * Replaces title, section, toolbar, back and notifications at once. All other fields,
     * including newNotifications and account, are kept.
     */
    private fun onNotificationsLoaded(
      model: MainModel,
      event: ScreenChanged
    ): Next<MainModel, MainDomainEffect> =
        Next.next(
            model.copy(
                title = event.title,
                section = event.section,
                toolbar = event.toolbar,
                back = event.back,
                notifications = event.notifications
            )
        )

    /**
     * Dispatches ShowAccount only when an account is loaded. With a null account nothing changes
     * and no effect runs.
     */
    private fun onRefreshAccount(model: MainModel): Next<MainModel, MainDomainEffect> =
        model.account?.let {
          Next.dispatch<MainModel, MainDomainEffect>(setOf(
              ShowAccount(it)
          ))
        }
            ?: Next.noChange()

    private fun onNotificationsChanged(
      model: MainModel,
      event: UpdateNotificationsRequested
    ): Next<MainModel, MainDomainEffect> =
        Next.next(model.copy(notifications = event.notifications))

    private fun onNewNotificationsChanged(
      model: MainModel,
      event: UpdateNotificationsBadgeRequested
    ): Next<MainModel, MainDomainEffect> =
        Next.next(model.copy(newNotifications = event.newNotifications))

    /**
     * Forwards the intent as an effect without storing it, so the model's own intent field keeps
     * its earlier value.
     */
    private fun onHandleIntent(event: IntentReceived): Next<MainModel, MainDomainEffect> =
        Next.dispatch(setOf(
            IntentAction.NewIntentAction(event.intent)
        ))

    /**
     * Clears notification flags, account and user name before showing login, so no earlier user's
     * data stays in the model. title, section and initialized are kept.
     */
    private fun onLoginRequested(model: MainModel): Next<MainModel, MainDomainEffect> =
        Next.next(model.copy(
            notifications = false,
            newNotifications = false,
            account = null,
            userName = null
        ),
            setOf(ShowLogin)
        )

    private fun settingsEffect(): Next<MainModel, MainDomainEffect> =
        Next.dispatch(setOf(
            ShowSettings
        ))

    private fun updatePasswordEffect(): Next<MainModel, MainDomainEffect> =
        Next.dispatch(setOf(
            ShowUpdatePassword
        ))

    private fun updateUserEffect(): Next<MainModel, MainDomainEffect> =
        Next.dispatch(setOf(
            ShowUpdateUser
        ))

    private fun loginEffect(): Next<MainModel, MainDomainEffect> =
        Next.dispatch(setOf(
            ShowLogin
        ))

    private fun logoutEffect(): Next<MainModel, MainDomainEffect> =
        Next.dispatch(setOf(
            Logout
        ))

    private fun timeoutSessionEffect(): Next<MainModel, MainDomainEffect> =
        Next.dispatch(setOf(
            TimeoutSession
        ))

    /**
     * Passes false to ShowPickupSchedule. The later-start path with a Tmt push passes true
     * instead.
     */
    private fun hidePickupScheduleEffect(): Next<MainModel, MainDomainEffect> =
        Next.dispatch(setOf(
            ShowPickupSchedule(false)
        ))

    private fun dordeNexEffect(): Next<MainModel, MainDomainEffect> =
        Next.dispatch(setOf(
            ShowDordeNex
        ))

    /**
     * One tap dispatches two effects together: the notifications screen and OpenedEffect.
     */
    private fun notificationsButtonTapEffect(): Next<MainModel, MainDomainEffect> =
        Next.dispatch(
            setOf(
                ShowNotifications,
                OpenedEffect
            )
        )

    /**
     * The feedback request also dispatches TrackPersonData in the same set.
     */
    private fun feedbackAndTrackEffects(): Next<MainModel, MainDomainEffect> =
        Next.dispatch(setOf(
            ShowFeedback,
            TrackPersonData
        ))

    private fun dashboardEffect(): Next<MainModel, MainDomainEffect> =
        Next.dispatch(setOf(
            ShowDashboard
        ))

    private fun clearSessionTimeoutEffect(): Next<MainModel, MainDomainEffect> =
        Next.dispatch(setOf(
            ClearSessionTimeout
        ))

    /**
     * Carries the event's expiration into the SetSessionTimeout effect. The model is not changed.
     */
    private fun setSessionTimeoutEffect(event: IdTokenChanged): Next<MainModel, MainDomainEffect> =
        Next.dispatch(setOf(
            SetSessionTimeout(event.expiration)
        ))

    private fun onUserNameChanged(
      model: MainModel,
      event: UserNameChanged
    ): Next<MainModel, MainDomainEffect> =
        Next.next(model.copy(userName = event.userName))

    private fun onTrackButtonTap(event: TrackButtonTapRequested): Next<MainModel, MainDomainEffect> =
        Next.dispatch(setOf(
            TrackButtonTap(event.text)
        ))

    private fun onTrackApptentiveEvent(event: TrackApptentiveEventRequested): Next<MainModel, MainDomainEffect> =
        Next.dispatch(setOf(
            TrackApptentiveEvent(event.event)
        ))

    // Picks the start-up screen from the update, token, verification and push-source state.
    private fun onAppStarted(
      model: MainModel,
      state: MainState
    ): Next<MainModel, MainDomainEffect> =
        Next.next(
            model.copy(
                initialized = true
            ),
            when {
              // Branches are tested top to bottom and the first true one wins. A required update
              // therefore outranks everything, even an invalid token. initialized is set to true
              // whichever set is chosen.
              state.updateRequired ->
                setOf(
                    ShowUpdateRequired,
                    ClosedEffect,
                    LaunchEffect
                )
              // An invalid token goes straight to login with no launch effects. Past this branch
              // the token is valid, so the next checks differ only on verification.
              !state.idTokenValid -> setOf(ShowLogin)
              state.idTokenValid && !state.emailVerified ->
                setOf(
                    ShowEmailVerification,
                    ClosedEffect,
                    LaunchEffect
                )
              // Info verification is reached only when the token is valid and email is already
              // verified. It adds no ClosedEffect or LaunchEffect.
              state.idTokenValid && !state.infoVerified ->
                setOf(
                    ShowInfoVerification
                )
              // On initial launch every outcome adds ClosedEffect and LaunchEffect next to the
              // chosen screen. Example: valid verified token, no push source and notifications
              // false give ShowDashboard, ClosedEffect and LaunchEffect.
              state.initialLaunch -> when (state.pushSource) {
                is NotificationsStore.PushSource.Tmt ->
                  setOf(
                      ShowPickupScheduleOnLaunch,
                      ClosedEffect,
                      LaunchEffect
                  )
                is NotificationsStore.PushSource.ServiceAlert ->
                  setOf(
                      ShowDashboard,
                      ClosedEffect,
                      LaunchEffect
                  )
                // With no push source, a true notifications flag opens the notifications screen
                // instead of the dashboard.
                null -> if (state.notifications) setOf(
                    ShowNotificationsOnLaunch,
                    ClosedEffect,
                    LaunchEffect
                ) else {
                  Logger.d("ShowDashboard")
                  setOf(
                      ShowDashboard,
                      ClosedEffect,
                      LaunchEffect
                  )
                }
              }
              // Later starts add neither ClosedEffect nor LaunchEffect. With no push and
              // notifications false the set is empty, so only initialized changes.
              !state.initialLaunch -> when (state.pushSource) {
                is NotificationsStore.PushSource.Tmt -> {
                  Logger.d("PushSource: ShowPickupSchedule")
                  // true marks that the pickup schedule is being shown, unlike the dismiss path,
                  // which sends false.
                  setOf(ShowPickupSchedule(true))
                }
                is NotificationsStore.PushSource.ServiceAlert -> {
                  Logger.d("PushSource: ShowDashboard")
                  setOf(
                      ShowDashboard
                  )
                }
                null -> {
                  Logger.d("PushSource: null")
                  // Uses the MainState flag, not the model's notifications field.
                  if (state.notifications)
                    setOf(
                        ShowNotifications
                    )
                  else
                    emptySet()
                }
              }
              else -> setOf(ShowLogin)
            }
        )
  }
}
