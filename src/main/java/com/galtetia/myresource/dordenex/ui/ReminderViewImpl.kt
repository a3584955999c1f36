/*
 * Provides an Android view for editing a solid-waste or recycling reminder, covering weekdays,
 * start date, time and frequency; it draws from a stream of ReminderModel and reports edits as
 * ReminderEvent. render subscribes to the models and keeps the latest reminder type. It sets the
 * icon and subtitle, then either restores saved notification values into the fields or fills them
 * with the current date and time. events() merges time picks, frequency text changes, checkbox
 * toggles and save clicks into one observable. A save click also pushes tracking events onto the
 * shared mainEventSubject and navigates back.
 */
package com.galtetia.myresource.dordenex.ui

import io.reactivex.Observable
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.galtetia.myresource.common.ui.ButtonClicks
import com.galtetia.myresource.common.ui.EventProducer
import com.galtetia.myresource.common.ui.ModelRenderer
import com.galtetia.myresource.common.ui.widget.SpinnerAdapter
import com.galtetia.myresource.deprecated.data.LocalNotifications
import com.galtetia.myresource.main.domain.TrackApptentiveEventRequested
import com.galtetia.myresource.main.domain.TrackButtonTapRequested
import com.galtetia.myresource.dordenex.domain.dateFormatter
import com.galtetia.myresource.dordenex.domain.timeFormatter
import com.galtetia.myresource.dordenex.domain.Reminder
import com.galtetia.myresource.dordenex.domain.ReminderApptentiveEvent
import com.galtetia.myresource.dordenex.domain.ReminderModel
import com.galtetia.myresource.dordenex.domain.ReminderEvent
import com.galtetia.myresource.dordenex.domain.SaveReminderRequested
import com.galtetia.myresource.dordenex.domain.UpdateReminderStatusRequested
import dagger.hilt.android.internal.managers.ViewComponentManager
import app.ui.binding.ReminderSettingsBinding
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import com.galtetia.myresource.R

class ReminderViewImpl @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ReminderViewBase(context, attrs, defStyleAttr),
    ModelRenderer<ReminderModel>,
    EventProducer<ReminderEvent> {

    /**
     * Must be injected before events() is called; a lateinit property read earlier throws.
     */
    @Inject
    lateinit var buttonClicks: ButtonClicks

    /**
     * Shared bus for tracking requests; save clicks and handleSaveEvent push onto it, so it must
     * be injected before the first click.
     */
    @Inject
    lateinit var mainEventSubject: Subject<Any>

    private val binding = ReminderSettingsBinding.inflate(LayoutInflater.from(context), this)
    /**
     * A PublishSubject only delivers to observers subscribed at emission time, so edits made
     * before events() is subscribed are dropped.
     */
    private val changeSubject: Subject<UpdateReminderStatusRequested> = PublishSubject.create()
    /**
     * Holds the type from the latest rendered model and is null until the first render;
     * handleSaveEvent relies on it.
     */
    private var reminder: Reminder? = null

    /**
     * The default frequency is set before any TextWatcher is attached, so this initial text never
     * emits a change.
     */
    init {
        binding.dropdownField.setText(context.getString(R.string.reminder_frequency_default))
        setupFrequencyAdapter()
        binding.dropdownField.setOnClickListener { binding.dropdownField.showDropDown() }
        binding.saveButton.setOnClickListener(::onSaveClicked)
    }

    /**
     * Builds the list in Sunday-to-Saturday order using localized strings, and returns an empty
     * list when no box is checked; applyNotifications matches saved days against these same
     * strings.
     */
    private fun getSelectedDays(): List<String> {
        val list = mutableListOf<String>()
        if (binding.sundayCheckBox.isChecked) list.add(context.getString(R.string.sunday))
        if (binding.mondayCheckBox.isChecked) list.add(context.getString(R.string.monday))
        if (binding.tuesdayCheckBox.isChecked) list.add(context.getString(R.string.tuesday))
        if (binding.wednesdayCheckBox.isChecked) list.add(context.getString(R.string.wednesday))
        if (binding.thursdayCheckBox.isChecked) list.add(context.getString(R.string.thursday))
        if (binding.fridayCheckBox.isChecked) list.add(context.getString(R.string.friday))
        if (binding.saturdayCheckBox.isChecked) list.add(context.getString(R.string.saturday))
        return list
    }

    /**
     * Snapshots the current form as a change event; unlike buildSaveRequest it leaves out the date
     * field.
     */
    private fun buildReminderModel() = UpdateReminderStatusRequested(
        getSelectedDays(),
        binding.timeField.text.toString(),
        binding.dropdownField.text.toString()
    )

    private fun buildSaveRequest() = SaveReminderRequested(
        getSelectedDays(),
        binding.leadField.text.toString(),
        binding.timeField.text.toString(),
        binding.dropdownField.text.toString()
    )

    private fun setupFrequencyAdapter() {
        val frequencies = context.resources.getStringArray(R.array.reminder_frequencies)
        binding.dropdownField.setAdapter(SpinnerAdapter(context, frequencies))
    }

    /**
     * Attached only in applyNotifications, so frequency edits emit changes only after a model with
     * saved notifications has been rendered.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
        override fun afterTextChanged(p0: Editable?) {
            changeSubject.onNext(buildReminderModel())
        }
    }

    /**
     * The date and time are captured once here, so the pickers open at this moment's values rather
     * than at whatever the fields show later; the fields are filled only when they are still
     * empty.
     */
    private fun setupDateTimePickers() {
        val date = LocalDate.now()
        val time = LocalTime.now()
        binding.leadField.setOnClickListener { showDatePicker(date, it) }
        binding.timeField.setOnClickListener { showTimePicker(time, it) }
        if (binding.leadField.text.isNullOrEmpty()) {
            binding.leadField.setText(date.format(dateFormatter))
        }
        if (binding.timeField.text.isNullOrEmpty()) {
            binding.timeField.setText(time.format(timeFormatter))
        }
    }

    private fun showDatePicker(date: LocalDate, view: View) {
        // LocalDate months run 1–12 while DatePickerDialog expects 0–11; for March, monthValue 3
        // is passed as 2.
        createDatePicker(date.year, date.monthValue - 1, date.dayOfMonth).show()
    }

    private fun createDatePicker(year: Int, month: Int, day: Int) =
        DatePickerDialog(
            context,
            dateSetListener,
            year,
            month,
            day
        ).apply {
            // Today's midnight in the device zone, converted from epoch seconds to the
            // milliseconds minDate expects, so earlier days cannot be picked.
            datePicker.minDate = LocalDate.now().atStartOfDay(ZoneId.systemDefault())
                .toEpochSecond() * 1000 // seconds converted to milliseconds
        }

    /**
     * Reverses the 0-based month: a picked month of 2 becomes LocalDate month 3, March. This
     * listener only rewrites the field and emits no change; the date reaches consumers through the
     * save request.
     */
    private val dateSetListener = DatePickerDialog.OnDateSetListener { _, year, month, day ->
        val date = LocalDate.of(year, month + 1, day)
        binding.leadField.setText(date.format(dateFormatter))
    }

    private fun showTimePicker(time: LocalTime, view: View) {
        createTimePicker(time.hour, time.minute).show()
    }

    /**
     * Under Hilt, a fragment-hosted view's context is a FragmentContextWrapper whose base is the
     * activity. For any other context type nothing happens.
     */
    private fun navigateBack() {
        val context = context
        when {
            context is ViewComponentManager.FragmentContextWrapper ->
                (context.baseContext as FragmentActivity).onBackPressed()
            context is FragmentActivity -> context.onBackPressed()
        }
    }

    /**
     * The false argument asks for a 12-hour clock display.
     */
    private fun createTimePicker(hour: Int, minute: Int) =
        TimePickerDialog(
            context,
            timeSetListener,
            hour,
            minute,
            false
        )

    private val timeSetListener =
        TimePickerDialog.OnTimeSetListener { _, hour, minute ->
            val time = LocalTime.of(hour, minute)
            binding.timeField.setText(time.format(timeFormatter))
            // Unlike date picks, a time pick is pushed straight onto changeSubject.
            changeSubject.onNext(buildReminderModel())
        }
    /**
     * Runs on every render, so saved values overwrite whatever the user has typed each time a
     * model arrives.
     */
    private fun applyNotifications(model: ReminderModel) {
        val notifications = model.reminder
        if (notifications != null) {
            binding.leadField.setOnClickListener { v ->
                showNotificationDatePicker(
                    notifications,
                    v
                )
            }
            binding.timeField.setOnClickListener { v ->
                showNotificationTimePicker(
                    notifications,
                    v
                )
            }
            // The stored month is 0-based, the same form the date picker uses, hence the +1 for
            // LocalDate.
            binding.leadField.setText(
                LocalDate.of(notifications.year, notifications.month + 1, notifications.day)
                    .format(dateFormatter)
            )
            binding.timeField.setText(
                LocalTime.of(notifications.hour, notifications.minute)
                    .format(timeFormatter)
            )
            // Set the saved frequency without emitting a change
            binding.dropdownField.removeTextChangedListener(textWatcher)
            binding.dropdownField.setText(notifications.frequency)
            setupFrequencyAdapter()
            binding.dropdownField.addTextChangedListener(textWatcher)
            // Boxes are only ever checked here, never cleared, so a day missing from the saved
            // list keeps its current state. A string matching no weekday is ignored.
            for (selectedDay in notifications.selectedDays) {
                when {
                    selectedDay == context.getString(R.string.sunday) -> binding.sundayCheckBox.isChecked = true
                    selectedDay == context.getString(R.string.monday) -> binding.mondayCheckBox.isChecked = true
                    selectedDay == context.getString(R.string.tuesday) -> binding.tuesdayCheckBox.isChecked = true
                    selectedDay == context.getString(R.string.wednesday) -> binding.wednesdayCheckBox.isChecked = true
                    selectedDay == context.getString(R.string.thursday) -> binding.thursdayCheckBox.isChecked = true
                    selectedDay == context.getString(R.string.friday) -> binding.fridayCheckBox.isChecked = true
                    selectedDay == context.getString(R.string.saturday) -> binding.saturdayCheckBox.isChecked = true
                }
            }
        } else {
            // With no saved notifications, the fields fall back to the current date and time.
            setupDateTimePickers()
        }
    }

    /**
     * Passes the stored 0-based month straight through, since the dialog uses the same convention.
     */
    private fun showNotificationDatePicker(notifications: LocalNotifications, view: View) {
        createDatePicker(notifications.year, notifications.month, notifications.day).show()
    }

    private fun showNotificationTimePicker(notifications: LocalNotifications, view: View) {
        createTimePicker(notifications.hour, notifications.minute).show()
    }

    /**
     * Only the two listed types get an icon and subtitle.
     */
    private fun applyReminderType(model: ReminderModel) {
        when (model.type) {
            Reminder.SOLID_WASTE -> {
                binding.iconView.setImageResource(R.drawable.ic_solid_waste)
                binding.subtitleView.text = context.getString(R.string.solid_waste_reminder)
            }
            Reminder.RECYCLING -> {
                binding.iconView.setImageResource(R.drawable.ic_recycling)
                binding.subtitleView.text = context.getString(R.string.recycling_reminder)
            }
        }
    }

    /**
     * Only navigates back and tracks the tap; the save request itself is emitted through the
     * buttonClicks stream in events().
     */
    private fun onSaveClicked(view: View?) {
        navigateBack()
        mainEventSubject.onNext(TrackButtonTapRequested(binding.saveButton.text.toString()))
    }


    private fun handleSaveEvent(request: SaveReminderRequested) {
        // If no model has been rendered yet, the type is unknown and no tracking event is sent.
        val reminder = reminder ?: return
        val event = when (reminder) {
            Reminder.SOLID_WASTE -> ReminderApptentiveEvent.SaveSolidWasteReminder
            Reminder.RECYCLING -> ReminderApptentiveEvent.SaveRecyclingReminder
        }
        mainEventSubject.onNext(TrackApptentiveEventRequested(event))
    }

    /**
     * The save stream runs handleSaveEvent as a side effect before each SaveReminderRequested
     * reaches subscribers. Every checkbox toggle emits a full snapshot from buildReminderModel
     * rather than a delta.
     */
    override fun events() = Observable.mergeArray(
        changeSubject,
        buttonClicks(binding.saveButton)
            .map { buildSaveRequest() }
            .doOnNext { handleSaveEvent(it) },
        binding.sundayCheckBox.checkedChangeEvents.map { buildReminderModel() },
        binding.mondayCheckBox.checkedChangeEvents.map { buildReminderModel() },
        binding.tuesdayCheckBox.checkedChangeEvents.map { buildReminderModel() },
        binding.wednesdayCheckBox.checkedChangeEvents.map { buildReminderModel() },
        binding.thursdayCheckBox.checkedChangeEvents.map { buildReminderModel() },
        binding.fridayCheckBox.checkedChangeEvents.map { buildReminderModel() },
        binding.saturdayCheckBox.checkedChangeEvents.map { buildReminderModel() }
    )

    /**
     * Returns the subscription; the caller owns it and must dispose it to stop rendering.
     */
    override fun render(models: Observable<ReminderModel>) =
        models.subscribe { model ->
            reminder = model.type
            // The type is applied before the notifications, and reminder is stored first so that a
            // later save can be tracked.
            applyReminderType(model)
            applyNotifications(model)
            // INVISIBLE rather than GONE keeps the label's space in the layout when there is no
            // error.
            binding.timeLabel.visibility =
                if (model.missingDayError) View.VISIBLE else View.INVISIBLE
            binding.titleView.apply {
                visibility = View.INVISIBLE
                // A null status becomes a single space instead of empty text.
                text = model.status ?: " "
                visibility = View.VISIBLE
            }
        }
}
