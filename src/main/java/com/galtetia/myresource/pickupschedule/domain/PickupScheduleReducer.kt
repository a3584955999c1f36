/*
 * Acts as the Mobius update function for the pickup-schedule screen: reduce routes each
 * PickupEvent to a private handler that returns a copied PickupScheduleModel, a set of
 * ScheduleEffects, or noChange. A typical path starts with SitesResult choosing a site and
 * requesting LoadPickupSchedule and LoadServiceStatuses, after which ContainersResult and
 * ServiceStatusResult fill the model and clear inProgress. Month navigation only dispatches
 * LoadMonth from the loaded containers and pickupSchedule, and the month itself moves when
 * MonthLoaded arrives. Handlers read the device clock and log through Timber, and the
 * serviceInterrupted flag stored from SitesResult decides whether site selection also requests
 * statuses.
 */
package com.galtetia.myresource.pickupschedule.domain

import com.galtetia.myresource.common.domain.LoadingState
import com.galtetia.myresource.common.domain.NotificationsStore
import com.galtetia.myresource.common.domain.ServiceStatus

import com.spotify.mobius.Next
import com.spotify.mobius.Next.dispatch
import com.spotify.mobius.Next.next
import com.spotify.mobius.Next.noChange
import timber.log.Timber

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.YearMonth

/**
 * The when is used as an expression with no else, so every PickupEvent subtype must be listed here
 * or compilation fails. Handler names do not always match the event they receive; for example,
 * StartEvent toggles expanded and Start advances the month.
 */
fun reduce(
    model: PickupScheduleModel,
    event: PickupEvent
): Next<PickupScheduleModel, ScheduleEffect> =
    when (event) {
        is SitesResult -> reducePushReceived(model, event)
        is StartEvent -> reduceToggleExpanded(model)
        is PickupScheduleRequested -> reduceScheduleRequested(model, event)
        is ResumeEvent -> reduceReload(model)
        is ContainersResult -> reduceScheduleLoaded(model, event)
        is ServiceStatusResult -> reduceServiceStatusLoaded(model, event)
        is RefreshRequested -> reduceRefresh(model)
        is Start -> reduceNextMonth(model)
        is PreviousMonthRequested -> reducePreviousMonth(model)
        is MonthLoaded -> reduceMonthSelected(model, event)
        is Idle -> reduceAddress(model)
        is ShowPreferencesRequested -> reduceShowPreferences()
        is ReportSylaDorRequested -> reduceContainerSelected(model, event)
        is SchedulePickupRequested -> reduceServiceSelected(model, event)
        is SiteAccessRequested -> reduceContainerToggled(model, event)
    }

private fun reducePushReceived(
    last: PickupScheduleModel,
    event: SitesResult
): Next<PickupScheduleModel, ScheduleEffect> =
    when (event) {
        is SitesResult.Empty -> {
            // An empty result flags an error and clears inProgress, leaving the current site and
            // sites list untouched.
            next(last.copy(error = true, inProgress = false))
        }
        is SitesResult.SitesSuccess -> {
            val pushSource = event.pushSource
            // Prefer the site named by the push notification, else the first site
            val siteMatch = event.sites?.find {
                // Only a Tmt push source carries a siteId; any other source matches nothing, so
                // the fallback below picks the first site.
                when (pushSource) {
                    is NotificationsStore.PushSource.Tmt -> it.id == pushSource.siteId
                    else -> false
                }
            }
            val site = if (siteMatch == null) event.sites?.firstOrNull() else siteMatch
            val serviceInterrupted = event.serviceInterrupted
            // An empty list is stored as null, so this path never puts an empty sites list in the
            // model; inProgress is then false, and with no site no effects are sent.
            val sites = if (event.sites.isNullOrEmpty()) null else event.sites
            val inProgress = !sites.isNullOrEmpty()

            val effects = if (site != null) {
                // The schedule loads for the month already in the model, not the current calendar
                // month as in reduceScheduleRequested.
                var effects = setOf<ScheduleEffect>(LoadPickupSchedule(site, last.currentMonth))

                if (!serviceInterrupted) {
                    // The push containerId travels with the status request so the status result
                    // can preselect that container; without a Tmt source it is null.
                    val containerId = (pushSource as? NotificationsStore.PushSource.Tmt)?.containerId
                    effects = effects + LoadServiceStatuses(site.id, containerId)
                }
                effects
            } else {
                setOf()
            }

            // Statuses are marked in progress only when a status load is dispatched above; an
            // interrupted service or a missing site leaves them Idle.
            val serviceStatusesState = if (site != null) {
                if (serviceInterrupted) {
                    LoadingState.Idle<ScheduleState>()
                } else {
                    LoadingState.InProgress<ScheduleState>()
                }
            } else {
                LoadingState.Idle<ScheduleState>()
            }

            Timber.d("inProgress: $inProgress")
            next(
                last.copy(
                    serviceInterrupted = serviceInterrupted,
                    currentSite = site,
                    sites = sites,
                    inProgress = inProgress,
                    serviceStatusesState = serviceStatusesState
                ),
                effects
            )
        }
    }

private fun reduceToggleExpanded(last: PickupScheduleModel): Next<PickupScheduleModel, ScheduleEffect> {
    return next(
        last.copy(
            expanded = !last.expanded,
        )
    )
}

private fun reduceScheduleRequested(
    last: PickupScheduleModel,
    event: PickupScheduleRequested
): Next<PickupScheduleModel, ScheduleEffect> {
    // Ignored while a load is running, so repeated requests do not stack duplicate loads.
    return if (last.inProgress) {
        noChange()
    } else {
        val (site) = event
        // Restarts at the current calendar month, which is why previousMonthAvailable is reset to
        // false below.
        val currentMonth = YearMonth.from(LocalDate.now())
        val effects = if (last.serviceInterrupted) {
            setOf(LoadPickupSchedule(site, currentMonth))
        } else {
            setOf(
                LoadPickupSchedule(site, currentMonth),
                LoadServiceStatuses(site.id, null)
            )
        }

        val serviceStatusesState = if (last.serviceInterrupted) {
            LoadingState.Idle<ScheduleState>()
        } else {
            LoadingState.InProgress<ScheduleState>()
        }

        next(
            last.copy(
                currentMonth = currentMonth,
                previousMonthAvailable = false,
                currentSite = site,
                inProgress = true,
                serviceStatusesState = serviceStatusesState
            ),
            effects
        )
    }
}

private fun reduceReload(last: PickupScheduleModel): Next<PickupScheduleModel, ScheduleEffect> {
    // Does nothing until a site has been chosen; otherwise it reloads schedule and statuses for
    // the stored month without consulting serviceInterrupted.
    return last.currentSite?.let { site ->
        next(
            last.copy(
                inProgress = true,
                serviceStatusesState = LoadingState.InProgress()
            ),
            setOf<ScheduleEffect>(
                LoadPickupSchedule(site, last.currentMonth),
                LoadServiceStatuses(site.id, null)
            )
        )
    } ?: noChange()
}

private fun reduceScheduleLoaded(
    last: PickupScheduleModel,
    event: ContainersResult
): Next<PickupScheduleModel, ScheduleEffect> {
    return when (event) {
        is ContainersResult.ContainersEmpty -> {
            Timber.d("pickup schedule loaded error")
            // Marks the error and clears inProgress but keeps previously loaded containers and
            // schedules.
            next(
                last.copy(
                    error = true,
                    inProgress = false
                )
            )
        }
        is ContainersResult.ContainersSuccess -> {
            // A successful load replaces all three schedule fields and clears any earlier error.
            next(
                last.copy(
                    containers = event.containers,
                    holidaySchedule = event.holidaySchedule,
                    pickupSchedule = event.pickupSchedule,
                    error = false,
                    inProgress = false
                )
            )
        }
    }
}

private fun reduceServiceStatusLoaded(
    last: PickupScheduleModel,
    event: ServiceStatusResult
): Next<PickupScheduleModel, ScheduleEffect> {
    Timber.d("serviceStatusLoaded event: $event")
    return when (event) {
        is ServiceStatusResult.Idle -> {
            // The Idle result is treated as a failed status load.
            next(
                last.copy(
                    serviceStatusesState = LoadingState.Error()
                )
            )
        }
        is ServiceStatusResult.Success -> {
            // Classifies the statuses: an empty list stays Loading, any non-PENDING entry yields
            // Scheduled holding only the non-PENDING ones, and a list that is all PENDING becomes
            // Unavailable. For example, [PENDING, X] gives Scheduled([X]).
            val serviceState = when {
                event.serviceStatuses.isEmpty() -> {
                    ScheduleState.Loading
                }
                event.serviceStatuses.any { stopSchedule ->
                    stopSchedule.stopInfo.status !== ServiceStatus.Status.PENDING
                } -> {
                    ScheduleState.Scheduled(event.serviceStatuses
                        .filter { stopSchedule ->
                            stopSchedule.stopInfo.status !== ServiceStatus.Status.PENDING
                        })
                }
                else -> {
                    ScheduleState.Unavailable
                }
            }

            // One timestamp feeds both lastUpdated and lastUpdateRequested; reduceRefresh later
            // compares lastUpdated against a ten-minute window.
            val requestTimestamp = LocalDateTime.now()
            val selectedStatuses = (serviceState as? ScheduleState.Scheduled)?.statuses
            // Page of the container named by the event: with statuses [A, B, C] and containerId B
            // the index is 1, while a missing id (indexOfFirst gives -1) or a non-Scheduled state
            // falls back to 0.
            val selectedIndex = selectedStatuses
                ?.indexOfFirst { stopSchedule -> stopSchedule.containerInfo.id == event.containerId }
                ?.coerceAtLeast(0) ?: 0
            // Expanded only when exactly one status is scheduled and it is the requested
            // container; every other case sets expanded to false.
            val expanded = selectedStatuses?.size == 1 && selectedStatuses
                .indexOfFirst { stopSchedule -> stopSchedule.containerInfo.id == event.containerId } == 0

            Timber.d("serviceStatusesState: ${serviceState}")
            next(
                last.copy(
                    serviceStatusesState = LoadingState.Finished(serviceState),
                    lastUpdated = requestTimestamp,
                    lastUpdateRequested = requestTimestamp,
                    initialPage = selectedIndex,
                    expanded = expanded
                )
            )
        }
    }
}

private fun reduceRefresh(last: PickupScheduleModel): Next<PickupScheduleModel, ScheduleEffect> {
    // Refresh acts only after statuses have finished loading; any other loading state is ignored.
    return when (last.serviceStatusesState) {
        is LoadingState.Finished<*> -> {
            val minutesAgo = LocalDateTime.now().minusMinutes(10)
            // Within ten minutes of the last update only lastUpdateRequested moves: with
            // lastUpdated 10:55 and now 11:00 the cutoff is 10:50, so no reload is sent.
            if (last.lastUpdated.isAfter(minutesAgo)) {
                val requestTimestamp = LocalDateTime.now()
                next(
                    last.copy(
                        lastUpdateRequested = requestTimestamp
                    )
                )
            } else {
                // Older data triggers a status reload for the current site without changing the
                // model, so serviceStatusesState stays Finished until the result arrives.
                last.currentSite?.let { site ->
                    dispatch(
                        setOf(LoadServiceStatuses(site.id, null))
                    )
                } ?: noChange()
            }
        }
        else -> {
            noChange()
        }
    }
}

/**
 * Needs a chosen site to build ShowSylaDor; without one the event is dropped.
 */
private fun reduceContainerSelected(
    last: PickupScheduleModel,
    event: ReportSylaDorRequested
): Next<PickupScheduleModel, ScheduleEffect> =
    last.currentSite?.let { site ->
        dispatch(
            setOf(
                ShowSylaDor(site.id, event.containerId)
            )
        )
    } ?: noChange()

/**
 * Same rule as above: no current site means no ShowSchedulePickup effect.
 */
private fun reduceServiceSelected(
    last: PickupScheduleModel,
    event: SchedulePickupRequested
): Next<PickupScheduleModel, ScheduleEffect> =
    last.currentSite?.let { site ->
        dispatch(
            setOf(
                ShowSchedulePickup(site.id, event.containerId)
            )
        )
    } ?: noChange()

/**
 * Same rule again for ShowSiteAccess: the effect needs the current site's id.
 */
private fun reduceContainerToggled(
    last: PickupScheduleModel,
    event: SiteAccessRequested
): Next<PickupScheduleModel, ScheduleEffect> =
    last.currentSite?.let { site ->
        dispatch(
            setOf(
                ShowSiteAccess(site.id, event.containerId)
            )
        )
    } ?: noChange()

/**
 * Stores the month produced by LoadMonth; going back is allowed only while the shown month is
 * after the current calendar month. For example, if the current month is March, a shown month of
 * April gives true and March gives false.
 */
private fun reduceMonthSelected(
    last: PickupScheduleModel,
    event: MonthLoaded
): Next<PickupScheduleModel, ScheduleEffect> =
    next(
        last.copy(
            currentMonth = event.month,
            previousMonthAvailable = event.month > (YearMonth.from(LocalDate.now())),
            pickupSchedule = event.pickupSchedule
        )
    )

/**
 * Requires containers and pickupSchedule from a successful ContainersResult; holidaySchedule is
 * passed on without a check. currentMonth is not changed here, only when MonthLoaded returns.
 */
private fun reduceNextMonth(last: PickupScheduleModel): Next<PickupScheduleModel, ScheduleEffect> =
    if (last.containers != null && last.pickupSchedule != null) {
        val nextMonth = last.currentMonth.plusMonths(1)
        dispatch(
            setOf(
                LoadMonth(last.pickupSchedule, last.containers, last.holidaySchedule, nextMonth)
            )
        )
    } else {
        noChange()
    }

private fun reducePreviousMonth(last: PickupScheduleModel): Next<PickupScheduleModel, ScheduleEffect> =
    if (last.containers != null && last.pickupSchedule != null) {
        // Mirrors reduceNextMonth one month back; previousMonthAvailable is not consulted in this
        // handler.
        val previousMonth = last.currentMonth.minusMonths(1)
        dispatch(
            setOf(LoadMonth(last.pickupSchedule, last.containers, last.holidaySchedule, previousMonth))
        )
    } else {
        noChange()
    }

/**
 * Dispatches only when both a site and its address are present.
 */
private fun reduceAddress(last: PickupScheduleModel): Next<PickupScheduleModel, ScheduleEffect> =
    last.currentSite?.address?.let {
        dispatch(
            setOf(
                ScheduleDetailEvent(it)
            )
        )
    } ?: noChange()

/**
 * Ignores the model and dispatches RefreshPickupSchedule.INSTANCE on every call.
 */
private fun reduceShowPreferences(): Next<PickupScheduleModel, ScheduleEffect> =
    dispatch(
        setOf(
            RefreshPickupSchedule.INSTANCE
        )
    )
