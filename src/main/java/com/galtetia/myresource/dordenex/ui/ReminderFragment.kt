/*
 * Shows the notification settings screen for one reminder type, with a toolbar and back button, by
 * wiring the view's events into the base fragment and handing it the model stream to render. On
 * back press it sends a tracking event matching the current model's reminder type and returns
 * false. The factory passes the reminder as a string argument.
 */
package com.galtetia.myresource.dordenex.ui

import io.reactivex.Observable
import android.os.Bundle
import com.galtetia.myresource.R
import com.galtetia.myresource.main.domain.Section
import com.galtetia.myresource.main.domain.TrackApptentiveEventRequested
import com.galtetia.myresource.dordenex.domain.Reminder
import com.galtetia.myresource.dordenex.domain.ReminderApptentiveEvent
import com.galtetia.myresource.dordenex.domain.ReminderEvent
import com.galtetia.myresource.dordenex.domain.ReminderModel
import app.ui.binding.ReminderViewBinding
import io.reactivex.disposables.Disposable
class ReminderFragment : ReminderBaseFragment<ReminderModel, ReminderEvent, ReminderViewBinding>() {

    override val bindingInflater = ReminderViewBinding::inflate

    override val toolbar = true

    override val back = true

    override val section = Section.NOTIFICATIONS

    override fun events(): Observable<ReminderEvent> = binding.reminderView.events()

    override val title: String get() = getString(R.string.notifications)

    override fun onBackPressed(): Boolean
    {
        timber.log.Timber.i("reminder onBackPressed")
        val type = (controller.getModel() as ReminderModel).type
        // This `when` is an expression with no else branch, so it must cover every Reminder value;
        // adding a value means adding a case here.
        val event = when (type) {
            Reminder.SOLID_WASTE -> ReminderApptentiveEvent.SolidWasteBackPressed
            Reminder.RECYCLING -> ReminderApptentiveEvent.RecyclingBackPressed
        }
        mainSubject.onNext(TrackApptentiveEventRequested(event))
        return false
    }

    override fun render(models: Observable<ReminderModel>): Disposable = binding.reminderView.render(models)

    companion object Factory {
        fun newInstance(reminder: Reminder): ReminderFragment {
            val bundle = Bundle()
            // Whatever reads this argument must parse the reminder's toString text stored under
            // the key "REMINDER".
            bundle.putString("REMINDER", reminder.toString())
            val fragment = ReminderFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
