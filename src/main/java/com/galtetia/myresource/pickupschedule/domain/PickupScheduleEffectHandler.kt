/*
 * Builds the effect handlers for the pickup-schedule screen: most take an Rx Observable of one
 * effect type and map each effect to PickupEvent results, while the rest are plain lambdas that
 * navigate or open a URL. The loaders read from the account, sites, containers and service-status
 * stores, and use concatMap so effects are handled one at a time, in arrival order. Most turn
 * store errors into an empty or idle event instead of ending the stream. loadSitesHandler first
 * acts on a pending push source, switching the current account and publishing name and account
 * changes on the main event subject before loading sites.
 */
package com.galtetia.myresource.pickupschedule.domain

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.galtetia.myresource.R
import com.galtetia.myresource.common.domain.Account
import com.galtetia.myresource.common.domain.AccountStore
import com.galtetia.myresource.common.domain.Address
import com.galtetia.myresource.common.domain.AppUrl
import com.galtetia.myresource.common.domain.AppUrls
import com.galtetia.myresource.common.domain.Container
import com.galtetia.myresource.common.domain.ContainersStore
import com.galtetia.myresource.common.domain.NotificationsStore
import com.galtetia.myresource.common.domain.Obligations
import com.galtetia.myresource.common.domain.ObligationsStore
import com.galtetia.myresource.common.domain.Result
import com.galtetia.myresource.common.domain.ServiceStatus
import com.galtetia.myresource.common.domain.ServiceStatusStore
import com.galtetia.myresource.common.domain.Site
import com.galtetia.myresource.common.domain.SitesStore
import com.galtetia.myresource.common.domain.User
import com.galtetia.myresource.common.domain.UserStore
import com.galtetia.myresource.common.ui.AnimationType
import com.galtetia.myresource.common.ui.openExternalUrl
import com.galtetia.myresource.common.ui.setFadeAnimations
import com.galtetia.myresource.common.ui.setSlideAnimations
import com.galtetia.myresource.container.schedulepickup.ui.SchedulePickupFragment
import com.galtetia.myresource.container.schedulepickup.ui.SchedulePickupView
import com.galtetia.myresource.main.domain.AccountChanged
import com.galtetia.myresource.main.domain.MainDomainEvent as MainEvent
import com.galtetia.myresource.main.domain.UserNameChanged
import com.galtetia.myresource.servicerequest.sylador.ui.SylaDorFragment
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.Subject
import kotlinx.coroutines.launch
import org.threeten.bp.YearMonth
import java.math.BigDecimal
import java.net.URLEncoder
import timber.log.Timber
import com.galtetia.myresource.pickupschedule.domain.PickupScheduleDataEvent as UpdateMain
/**
 * Both Singles run together through zip. The result is a Success pair only when both results
 * succeed; otherwise it is a Result.Error built with no arguments, so neither input's error is
 * passed on.
 */
private fun getAccountAndSites(accountStore: AccountStore, sitesStore: SitesStore) =
  Single.zip(accountStore.getCurrent(), sitesStore.get(),
    BiFunction<Result<Account>, Result<List<Site>>, Result<Pair<Account, List<Site>>>> { accountResult, sitesResult ->
      when (accountResult) {
        is Result.Success -> when (sitesResult) {
          is Result.Success -> {
            val account = accountResult.data
            val sites = sitesResult.data
            Result.Success(account to sites)
          }
          else -> Result.Error()
        }
        else -> Result.Error()
      }
    })

/**
 * Recomputes the schedule from the effect's own schedule, containers and holiday schedule, with no
 * store access.
 */
fun loadMonthHandler() = { effect: Observable<LoadMonth> ->
  effect.concatMap { loadMonth ->
    Observable.just<PickupEvent>(
      MonthLoaded(loadMonth.pickupSchedule.updateMonth(loadMonth.month, loadMonth.containers, loadMonth.holidaySchedule),
        loadMonth.month)
    )
  }
}

fun loadPickupScheduleHandler(containersStore: ContainersStore) =
  { effect: Observable<LoadPickupSchedule> ->
    effect.concatMap {
      // filter turns a Result.Error into an empty Maybe, and toSingle fails on empty, so a store
      // error ends up as ContainersEmpty through the onErrorReturn below. Holidays are always
      // EMPTY on this path.
      containersStore.get(it.site.id)
        .filter { it is Result.Success }
        .cast(Result.Success::class.java)
        .map { it.data as List<Container> }
        .toSingle()
        .map { containers ->
          createMonthLoaded(containers, HolidaySchedule.EMPTY, it.month)
        }.onErrorReturn { ex ->
          Timber.e(ex)
          ContainersResult.ContainersEmpty
        }
        .toObservable()
    }.onErrorReturn { ContainersResult.ContainersEmpty }
  }

/**
 * Builds a fresh PickupSchedule for the month from the same containers and holidays it wraps, so
 * the event and its schedule agree.
 */
private fun createMonthLoaded(
  containers: List<Container>,
  holidaySchedule: HolidaySchedule,
  month: YearMonth
): PickupEvent =
  ContainersResult.ContainersSuccess(containers,
    holidaySchedule,
    PickupSchedule.create(month,
      containers,
      holidaySchedule))

fun loadServiceStatusesHandler(
  containersStore: ContainersStore,
  serviceStatusStore: ServiceStatusStore
) = { effect: Observable<LoadServiceStatuses> ->
  effect.concatMap {
    // A store-level Error for the site yields Idle, and no status lookups are made.
    containersStore.get(it.siteId).toObservable().flatMap { result ->
      when (result) {
        is Result.Error -> Observable.just<PickupEvent>(ServiceStatusResult.Idle)
        is Result.Success -> {
          val containers = result.data as List<Container>
          // Each container's status is fetched through flatMap, so lookups can overlap and stops
          // are collected in completion order, not container order. Only successful statuses
          // flagged as scheduled today are kept.
          Observable.fromIterable(containers)
            .flatMap { container ->
              serviceStatusStore.get(container.infoproId).toObservable()
                .filter { it is Result.Success }
                .ofType(Result.Success::class.java)
                .filter { result ->
                  Timber.i("service status: ${result.data}")
                  (result.data as ServiceStatus).isScheduledToday
                }
                .flatMap {
                  // Each stop becomes one update, paired with the container it came from.
                  Observable.fromIterable((it.data as ServiceStatus).stops)
                }.map { stop ->
                  ServiceStatusUpdate(
                    stop,
                    container
                  )
                }
            }
            .toList()
            .map { stops ->
              stops.forEach { Timber.i("status: $it") }
              // toList waits for every container's stream to finish. containerId comes from the
              // LoadServiceStatuses effect, not from any container.
              ServiceStatusResult.Success(stops,
                containerId = it.containerId)
            }
            .toObservable()
            .onErrorReturn { ex ->
              Timber.e(ex)
              // Any single lookup failure discards everything gathered so far. For example, with
              // three containers where one status call errors, the result is an empty list with a
              // null containerId, even if the other two had stops.
              ServiceStatusResult.Success(emptyList(), null)
            }
        }
      }
    }
  }
}

fun loadSitesHandler(
  userStore: UserStore,
  accountStore: AccountStore,
  notificationsStore: NotificationsStore,
  sitesStore: SitesStore,
  obligationsStore: ObligationsStore,
  mainEventSubject: Subject<MainEvent>
) = { effect: Observable<LoadPickupSchedule2> ->
  effect.concatMap {
    // Read once per effect, so the whole chain uses the same push source even if the store's value
    // changes meanwhile.
    val pushSource = notificationsStore.pushSource
    when (pushSource) {
      is NotificationsStore.PushSource.Tmt -> {
        Timber.i("ods account id find")
        // Publishes the user's full name before switching accounts. A user Error is ignored, and
        // the chain continues either way.
        userStore.get()
          .map { result ->
            when (result) {
              is Result.Error -> Unit
              is Result.Success -> {
                val user = result.data as User
                mainEventSubject.onNext(UserNameChanged("${user.firstName} ${user.lastName}"))
                Unit
              }
            }
          }
          .flatMap {
            // Looks up the account the push refers to. An Error result skips the switch but still
            // loads sites below.
            accountStore.findByOdsAccountId(pushSource.accountId)
          }
          .flatMap {
            Timber.i("ods account id result: $it")
            when (it) {
              is Result.Error -> Single.just(Unit)
              is Result.Success -> {
                val account = it.data as Account
                // An account without an id is not switched to. After setCurrent completes, the
                // current account is re-read along with the obligations, and AccountChanged is
                // sent only if both reads succeed.
                account.id?.let { accountId ->
                  accountStore.setCurrent(accountId)
                    .andThen(Single.zip(accountStore.getCurrent(),
                      obligationsStore.get(),
                      BiFunction<Result<Account>, Result<Obligations>, Unit> { accountResult, obligationsResult ->
                        if (accountResult is Result.Success && obligationsResult is Result.Success) {
                          val tmtAccount = accountResult.data as Account
                          val obligations = obligationsResult.data as Obligations
                          // balanceDue null counts as zero, so only amounts of at least one count.
                          // For example, 0.50 gives false unless obligations have open amounts,
                          // while 1.00 gives true.
                          val hasBalanceDue =
                            obligations.hasOpenAmounts || (tmtAccount.balanceDue ?: BigDecimal.ZERO) >= BigDecimal.ONE
                          mainEventSubject.onNext(AccountChanged(tmtAccount, hasBalanceDue))
                          Unit
                        }
                      }))
                } ?: Single.just(Unit)
              }
            }
          }
          .flatMap {
            // Runs whether or not the switch happened, so it returns whichever account is current
            // at this point.
            getAccountAndSites(accountStore, sitesStore)
          }
          .filter { it is Result.Success }
          .cast(Result.Success::class.java)
          .toSingle()
          .map { it.data as Pair<Account, List<Site>> }
          .map<PickupEvent> {
            // The push source travels with the sites. It is cleared only after success, so a
            // failed load leaves it pending for the next LoadPickupSchedule2.
            SitesResult.SitesSuccess(it.second, pushSource, it.first.serviceInterrupted)
          }
          .doOnSuccess { notificationsStore.pushSource = null }  //Consume the push source.
          .onErrorReturn { SitesResult.Empty }
          .toObservable()
      }
      else -> {
        // Without a Tmt push source, sites load directly and the event carries no push source.
        getAccountAndSites(accountStore, sitesStore)
          .filter { it is Result.Success }
          .cast(Result.Success::class.java)
          .toSingle()
          .map { it.data as Pair<Account, List<Site>> }
          .map<PickupEvent> {
            SitesResult.SitesSuccess(it.second, null, it.first.serviceInterrupted)
          }
          .onErrorReturn { SitesResult.Empty }
          .toObservable()
      }
    }
  }.onErrorReturn { SitesResult.Empty }
}

/**
 * Launched in the view lifecycle scope, so the URL lookup is cancelled if the view is destroyed
 * first.
 */
fun showHolidayScheduleHandler(fragment: Fragment, appUrls: AppUrls): (ScheduleDetailEvent) -> Unit =
  { effect: ScheduleDetailEvent ->
    fragment.viewLifecycleOwner.lifecycleScope.launch {
      val result = appUrls.holidaySchedule()
      when (result) {
        is Result.Error -> Timber.e(result.throwable)
        is Result.Success -> {
          val url = result.data as AppUrl
          // The URL value is used as a format template, and the encoded address replaces its
          // placeholder.
          openExternalUrl(fragment.context, String.format(url.value, effect.address.format()))
        }
      }
    }
  }

/**
 * Optional parts that are null are skipped, and empty strings are dropped before joining with
 * commas.
 */
private fun Address.format(): String {
  val addressParts = ArrayList<String>().apply {
    add(line1)
    line2?.let { add(it) }
    line3?.let { add(it) }
    add(city)
    state?.let { add(it) }
    zipCode?.let { add(it) }
  }

  // Encoding covers the whole joined string. For example, "1 Main St", "Springfield", "IL" becomes
  // "1+Main+St%2CSpringfield%2CIL".
  return URLEncoder.encode(addressParts
    .filter { it.isNotEmpty() }
    .joinToString(separator = ","), Charsets.UTF_8.name())
}

/**
 * A null FragmentManager makes the effect a no-op.
 */
fun showSylaDorHandler(fragmentManager: FragmentManager?) =
  { effect: ShowSylaDor ->
    if (fragmentManager != null) {
      val type = AnimationType.SLIDE
      val transaction = fragmentManager.beginTransaction()
      when (type) {
        AnimationType.FADE -> transaction.setFadeAnimations()
        AnimationType.SLIDE -> transaction.setSlideAnimations()
        else -> {
        }
      }
      // Replaces whatever fills R.id.container. The back-stack entry is named after the fragment
      // class, so Back returns to the previous screen.
      transaction.replace(R.id.container,
        SylaDorFragment.newInstance(effect.siteId.value, effect.containerId.value))
      transaction.addToBackStack(SylaDorFragment::class.simpleName)
      transaction.setReorderingAllowed(true)
      transaction.commit()
    }
  }

/**
 * Takes no effect argument and only shows the empty state.
 */
fun showPreferencesHandler(navigator: SchedulePickupView) =
  {
    navigator.showEmpty()
  }

/**
 * Same transaction sequence as showSylaDorHandler, but it opens the schedule-pickup screen for the
 * effect's site and container.
 */
fun showSchedulePickupHandler(fragmentManager: FragmentManager?) =
  { effect: ShowSchedulePickup ->
    if (fragmentManager != null) {
      val type = AnimationType.SLIDE
      val transaction = fragmentManager.beginTransaction()
      when (type) {
        AnimationType.FADE -> transaction.setFadeAnimations()
        AnimationType.SLIDE -> transaction.setSlideAnimations()
        else -> {
        }
      }
      transaction.replace(R.id.container,
        SchedulePickupFragment.newInstance(effect.siteId.value, effect.containerId.value))
      transaction.addToBackStack(SchedulePickupFragment::class.simpleName)
      transaction.setReorderingAllowed(true)
      transaction.commit()
    }
  }

/**
 * Passes the raw site and container id values to the view's confirmation.
 */
fun showSiteAccessHandler(navigator: SchedulePickupView) =
  { effect: ShowSiteAccess ->
    navigator.showConfirmation(effect.siteId.value, effect.containerId.value)
  }

fun updateMainHandler(eventSubject: Subject<MainEvent>) =
  { effect: UpdateMain -> }
