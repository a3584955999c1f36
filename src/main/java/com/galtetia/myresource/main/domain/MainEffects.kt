// The main loop's effects that the reducer, MainModule and the handlers name but the tree holds only as unnamed placeholders (StateAlpha..StateZulu).
package com.galtetia.myresource.main.domain

import com.galtetia.myresource.common.domain.Account
import com.galtetia.myresource.common.domain.ApptentiveEvent

/**
 * Effects the main loop can emit for its handlers: navigation targets, session timeout and
 * validation, logout, and analytics tracking. The objects carry no data and compare by identity.
 * Only the three data classes carry a payload: an account or a tracking value.
 */
object ShowLogin : SealedEffect()
object ShowSettings : SealedEffect()
object ShowUpdatePassword : SealedEffect()
object ShowUpdateUser : SealedEffect()
object Logout : SealedEffect()
object TimeoutSession : SealedEffect()
object ShowDordeNex : SealedEffect()
object ShowNotifications : SealedEffect()
object ShowFeedback : SealedEffect()
object TrackPersonData : SealedEffect()
object ShowDashboard : SealedEffect()
object ClearSessionTimeout : SealedEffect()
object ShowUpdateRequired : SealedEffect()
object LaunchEffect : SealedEffect()
object ShowEmailVerification : SealedEffect()
object ShowInfoVerification : SealedEffect()
object ShowPickupScheduleOnLaunch : SealedEffect()
object ShowNotificationsOnLaunch : SealedEffect()
object ValidateSession : SealedEffect()
/**
 * The account to open, held in a field named amount.
 */
data class ShowAccount(val amount: Account) : SealedEffect()
/**
 * The button name passed on to tracking.
 */
data class TrackButtonTap(val buttonName: String) : SealedEffect()
data class TrackApptentiveEvent(val event: ApptentiveEvent) : SealedEffect()
