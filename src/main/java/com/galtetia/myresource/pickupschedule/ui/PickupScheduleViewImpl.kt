package com.galtetia.myresource.pickupschedule.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.SiteSearchBinding
import app.ui.binding.TitleRowBinding
import timber.log.Timber as Logger
import res.ColorIds
import app.di.Id
import app.di.LayoutIds2
import app.di.ResourceIds

import io.reactivex.Observable

import com.galtetia.myresource.common.data.analytics.adobe.Analytics
import com.galtetia.myresource.common.domain.Container
import com.galtetia.myresource.common.domain.LoadingState
import com.galtetia.myresource.common.domain.Site
import com.galtetia.myresource.common.ui.ButtonClicks
import com.galtetia.myresource.common.ui.EventProducer
import com.galtetia.myresource.common.ui.ModelRenderer
import com.galtetia.myresource.pickupschedule.domain.HolidayScheduleRequested
import com.galtetia.myresource.pickupschedule.domain.PickupSchedule
import com.galtetia.myresource.pickupschedule.domain.PickupScheduleModel
import com.galtetia.myresource.pickupschedule.domain.PickupScheduleRequested
import com.galtetia.myresource.pickupschedule.domain.PreviousMonthRequested
import com.galtetia.myresource.pickupschedule.domain.ReportSylaDorRequested
import com.galtetia.myresource.pickupschedule.domain.RefreshRequested
import com.galtetia.myresource.pickupschedule.domain.ResumeEvent
import com.galtetia.myresource.pickupschedule.domain.ScheduleState
import com.galtetia.myresource.pickupschedule.domain.SchedulePickupRequested
import com.galtetia.myresource.pickupschedule.domain.ShowPreferencesRequested
import com.galtetia.myresource.pickupschedule.domain.SiteAccessRequested
import com.galtetia.myresource.pickupschedule.domain.Start
import com.galtetia.myresource.pickupschedule.domain.StartEvent

import io.reactivex.subjects.PublishSubject

import java.util.Locale

import org.threeten.bp.LocalDate
import org.threeten.bp.format.TextStyle

/**
 * Renders PickupScheduleModel values and emits user intents; both selections from the site
 * dropdown and callbacks from the Compose stops pager go out through subject.
 */
class PickupScheduleViewImpl @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    PickupScheduleViewBase(context, attrs, defStyleAttr), ModelRenderer, EventProducer {

    /**
     * Everything not tied to a plain button click is pushed here and merged into events().
     */
    private val subject: PublishSubject<Any?> = PublishSubject.create()
    private val binding = SiteSearchBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Must be assigned before events() is called, or the lateinit access throws.
     */
    lateinit var buttonClicks: ButtonClicks

    init {
        // Opens the suggestion list on a plain tap, so the sites can be picked without typing.
        binding.searchInput.run {
            setOnClickListener {
                showDropDown()
            }
        }

        // Starts hidden; render shows the progress bar or the retry button only once a model
        // arrives.
        binding.pickupScheduleTryAgainProgressBar.hide()
    }

    /**
     * The try-again button maps to ResumeEvent; every other intent comes from the buttons below or
     * from subject.
     */
    override fun events(): Observable<Any?> {
        return Observable.mergeArray(
            subject,
            buttonClicks(binding.pickupScheduleTryAgainProgressBar.binding.tryAgainButton)
                .map { ResumeEvent },

            buttonClicks(binding.nextMonthButton)
                .map { Start },

            buttonClicks(binding.previousMonthButton)
                .map { PreviousMonthRequested },

            buttonClicks(binding.holidayScheduleButton)
                .map { HolidayScheduleRequested }
        )
    }

    /**
     * Each emission must be a PickupScheduleModel, or the cast throws. Progress is checked before
     * error, so a model that is both loading and failed shows the progress bar.
     */
    override fun render(models: Observable<Any?>) = models.subscribe {
        val model = it as PickupScheduleModel
        if (model.inProgress || model.serviceStatusesState is LoadingState.InProgress) {
            binding.pickupScheduleTryAgainProgressBar.showProgressBar()
        } else if (model.error|| model.serviceStatusesState is LoadingState.Error) {
            Logger.d("pickup schedule model error: ${model.error}")
            Logger.d("pickup schedule service statuses state: ${model.serviceStatusesState}")
            binding.pickupScheduleTryAgainProgressBar.showTryAgain()
        } else {
            // Site and stop views update even without a current site; the month header and entries
            // need one.
            updateSites(model)
            prepareStops(model)

            if (model.currentSite != null) {
                updateMonthHeader(model)
                updateEntries(model)
            }

            binding.pickupScheduleTryAgainProgressBar.hide()
            binding.scrollContainer.visibility = VISIBLE
        }
    }

    private fun updateMonthHeader(model: PickupScheduleModel) {
        binding.filterDivider.visibility = View.VISIBLE
        binding.filterContainer.visibility = View.VISIBLE
        // INVISIBLE rather than GONE keeps the button's space, so the month title does not shift
        // when it hides.
        binding.previousMonthButton.visibility = if (model.previousMonthAvailable) VISIBLE else INVISIBLE
        val monthName = model.currentMonth.month.getDisplayName(TextStyle.FULL, Locale.getDefault())
        // Month name in the default locale, then the year, for example the full month name
        // followed by 2025.
        binding.emptyText.text = String.format("%s %d", monthName, model.currentMonth.year)
        binding.headerDivider.visibility = View.VISIBLE
    }

    private fun updateEntries(model: PickupScheduleModel) {
        // Set up only once; adding the divider on every render would stack another decoration each
        // time.
        if (binding.resultsList.layoutManager == null) {
            val lm = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            binding.resultsList.layoutManager = lm
            binding.resultsList.addItemDecoration(
                DividerItemDecoration(
                    context,
                    lm.orientation
                )
            )
        }

        val monthEntries = model.pickupSchedule?.calendar?.get(model.currentMonth)
        // With no entries for the month, the empty message is shown only when a site list exists;
        // otherwise the list stays visible.
        if (monthEntries == null || monthEntries.isEmpty()) {
            if (model.sites != null) {
                binding.resultsList.visibility = View.GONE
                binding.resultCountText.visibility = View.VISIBLE
            } else {
                binding.resultCountText.visibility = View.GONE
                binding.resultsList.visibility = View.VISIBLE
            }
        } else {
            if (binding.resultsList.adapter == null) {
                binding.resultsList.adapter = PickupScheduleEntriesAdapter(monthEntries.entries.toList())
            } else {
                // Reuses the adapter made on the first render, swapping its data and rebinding
                // every row.
                val adapter = binding.resultsList.adapter as PickupScheduleEntriesAdapter
                adapter.monthEntries = monthEntries.entries.toList()
                adapter.notifyDataSetChanged()
            }

            binding.resultCountText.visibility = View.GONE
            binding.resultsList.visibility = View.VISIBLE
        }
    }

    private fun updateSites(model: PickupScheduleModel) {
        if (model.sites != null) {
            // The dropdown is built only once, so later models do not reset its text or entries.
            // With no current site the first site's name is shown, and an empty list would make
            // first() throw.
            if (binding.searchInput.adapter == null) {
                val name = model.currentSite?.name ?: model.sites.first().name

                binding.searchInput.setDropDownBackgroundResource(ColorIds.dropdown_background)
                binding.searchInput.setText(name)

                val adapter = SiteArrayAdapter(context, model.sites)
                binding.searchInput.setAdapter(adapter)
                binding.searchInput.setOnItemClickListener { _, _, position, _ ->
                    adapter.getItem(position)?.let { subject.onNext(PickupScheduleRequested(it)) }
                }

                binding.errorText.visibility = View.GONE
                binding.searchInputLayout.visibility = View.VISIBLE
                // Holiday schedules need the address hash, so the button hides without one.
                binding.holidayScheduleButton.visibility = if (model.currentSite?.address?.hash != null) View.VISIBLE else View.GONE
            }
        } else if (model.currentSite != null) {
            binding.errorText.setTextColor(ContextCompat.getColor(context, ColorIds.site_name_text))
            binding.errorText.text = model.currentSite.name
            binding.searchInputLayout.visibility = View.GONE
            binding.errorText.visibility = View.VISIBLE
            binding.holidayScheduleButton.visibility = if (model.currentSite.address.hash != null) View.VISIBLE else View.GONE
        } else {
            binding.errorText.setTextColor(ContextCompat.getColor(context, ColorIds.no_site_text))
            binding.errorText.text = context.getString(ResourceIds.no_site_message)
            binding.searchInputLayout.visibility = View.GONE
            binding.errorText.visibility = View.VISIBLE
            binding.holidayScheduleButton.visibility = View.GONE
        }
    }

    private fun prepareStops(model: PickupScheduleModel) {
        // Stops are shown only with containers, finished service statuses and no interruption;
        // otherwise composeView is not given new content.
        if (model.containers.isNullOrEmpty()) return
        val serviceStatusState = model.serviceStatusesState
        if (serviceStatusState is LoadingState.Error){
            return
        }
        if (serviceStatusState !is LoadingState.Finished) return
        if (model.serviceInterrupted) return

        binding.composeView.setContent {
            // Report the TmT exposure once when scheduled stops are shown
            LaunchedEffect(true) {
                if (serviceStatusState.value is ScheduleState.Scheduled) {
                    Analytics.trackAction(
                        "TmT Exposed",
                        mapOf(
                            "&&events" to "event15",
                            "rs.tmtAction" to "TmT Exposed"
                        )
                    )
                }
            }
            serviceStatusState.value.let { scheduleState ->

                when (scheduleState) {
                    is ScheduleState.Scheduled -> {
                        // Requires currentSite to be non-null whenever statuses are Scheduled.
                        StopsPager(
                            model.currentSite!!,
                            scheduleState.statuses,
                            model.lastUpdateRequested,
                            onTriggerRefresh = {
                                Analytics.trackAction(
                                    "TmT Refreshed",
                                    mapOf(
                                        "&&events" to "event15",
                                        "rs.tmtAction" to "TmT Refreshed"
                                    )
                                )
                                subject.onNext(RefreshRequested)
                            },
                            onShowPreferences = {
                                subject.onNext(ShowPreferencesRequested)
                            },
                            onReportSylaDor = {
                                subject.onNext(ReportSylaDorRequested(it))
                            },
                            onSchedulePickup = {
                                subject.onNext(SchedulePickupRequested(it))
                            },
                            onSiteAccessRequested = {
                                subject.onNext(SiteAccessRequested(it))
                            },
                            model.initialPage,
                            model.expanded
                        ) { subject.onNext(StartEvent) }
                    }
                    ScheduleState.Loading -> {
                        ServiceStatusMessage { Text(stringResource(ResourceIds.service_status_loading)) }
                    }
                    ScheduleState.Unavailable -> {
                        ServiceStatusMessage { Text(stringResource(ResourceIds.service_status_unavailable)) }
                    }
                }

            }
        }
    }




    inner class PickupScheduleEntriesAdapter(var monthEntries: List<Map.Entry<LocalDate, List<PickupSchedule.ScheduleDay>>>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private val layoutInflater = LayoutInflater.from(context)

        init {
            // Ids come from each day's date, so a row keeps its id across notifyDataSetChanged.
            setHasStableIds(true)
        }

        override fun getItemCount(): Int {
            return monthEntries.size
        }

        override fun getItemId(position: Int): Long {
            return monthEntries[position].key.hashCode().toLong()
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val rowBinding = (holder as EntryViewHolder).binding
            // Holders are recycled, so the previous row's container views must be cleared before
            // adding this day's.
            rowBinding.pickupContainersLayout.removeAllViews()

            for (scheduleDay in monthEntries[position].value) {
                val date = monthEntries[position].key

                // Only Pickup and Holiday days add views and set the label; a date with neither
                // keeps an empty container list.
                if (scheduleDay is PickupSchedule.ScheduleDay.Pickup) {
                    rowBinding.label.text = date.format(dateFormatter)
                    // Exhaustive over Container.Type, so adding a type will not compile until it
                    // gets a layout here.
                    val layout = when (scheduleDay.container.type) {
                        Container.Type.RECYCLING -> LayoutIds2.recycling_container_item
                        Container.Type.ORGANICS -> LayoutIds2.organics_container_item
                        Container.Type.WASTE -> LayoutIds2.waste_container_item
                        Container.Type.YARD -> LayoutIds2.yard_container_item
                        Container.Type.BULK -> LayoutIds2.bulk_container_item
                    }
                    // Inflated against the row for layout params but not attached; addView
                    // attaches it to the container layout.
                    val layoutView = layoutInflater.inflate(layout, rowBinding.root, false)

                    (layoutView.findViewById<TextView>(Id.name_text)).text = scheduleDay.container.name
                    rowBinding.pickupContainersLayout.addView(layoutView)
                } else if (scheduleDay is PickupSchedule.ScheduleDay.Holiday) {
                    rowBinding.label.text = date.format(dateFormatter)
                    val holidayView = layoutInflater.inflate(LayoutIds2.holiday_item, rowBinding.root, false)

                    (holidayView.findViewById<TextView>(Id.name_text)).text = scheduleDay.name
                    rowBinding.pickupContainersLayout.addView(holidayView)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = TitleRowBinding.inflate(layoutInflater)

            return EntryViewHolder(binding)
        }

    }

    inner class SiteArrayAdapter(context: Context, sites: List<Site>) : ArrayAdapter<Site>(context, LayoutIds2.site_dropdown_item, sites) {
        private val inflater = LayoutInflater.from(context)

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // Reuses convertView when given; the dropdown item layout's root must be a TextView
            // for the cast below.
            val view = convertView ?: inflater.inflate(LayoutIds2.site_dropdown_item, parent, false)

            getItem(position)?.let {
                (view as TextView).text = it.name
            }

            return view
        }
    }

    class EntryViewHolder(val binding: TitleRowBinding) : RecyclerView.ViewHolder(binding.root)
}
