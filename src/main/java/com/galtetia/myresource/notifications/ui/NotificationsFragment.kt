/*
 * Connects NotificationsView to the notifications base fragment. events() hands out the view's
 * event stream, render() sends models through the injected transformer into the view, and submit()
 * pushes each given event into the injected subject in list order. The injected lateinit fields
 * must be set before render or submit runs, or access throws.
 */
package com.galtetia.myresource.notifications.ui

import io.reactivex.Observable
import android.view.LayoutInflater
import android.view.ViewGroup
import com.galtetia.myresource.R
import com.galtetia.myresource.common.ui.FragmentEventSource
import app.ui.binding.NotificationsBinding as FragmentNotificationsBinding
import com.galtetia.myresource.main.domain.Section
import com.galtetia.myresource.main.domain.TrackApptentiveEventRequested
import com.galtetia.myresource.notifications.domain.NotificationsApptentiveEvent
import com.galtetia.myresource.notifications.domain.NotificationsEvent
import com.galtetia.myresource.notifications.domain.NotificationsModel
import io.reactivex.subjects.Subject
import javax.inject.Inject

class NotificationsFragment :
    BaseNotificationsFragment<NotificationsModel, NotificationsEvent, FragmentNotificationsBinding>(),
    FragmentEventSource<NotificationsEvent> {

    @Inject
    lateinit var eventSubject: Subject<NotificationsEvent>

    @Inject
    lateinit var modelTransformer: NotificationsModelTransformer

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentNotificationsBinding =
        FragmentNotificationsBinding::inflate

    override val section: Section = Section.NOTIFICATIONS

    override val toolbar = true

    override val back = true

    /**
     * Null while the fragment has no context, so the title is read fresh on each access.
     */
    override val title: String?
        get() {
            return context?.getString(R.string.notifications)
        }

    /**
     * Swipe deletes, delete-button taps and try-again taps all arrive through this one stream.
     */
    override fun events() = binding.notificationsView.events()

    override fun onBackPressed(): Boolean {
        timber.log.Timber.i("notifications onBackPressed")
        // Reports the back press as a tracking event through mainSubject before returning false.
        mainSubject.onNext(TrackApptentiveEventRequested(NotificationsApptentiveEvent.BackPressed))
        return false
    }

    override fun render(models: Observable<NotificationsModel>) =
        binding.notificationsView.render(models.compose(modelTransformer))

    override fun submit(events: List<NotificationsEvent>) {
        for (event in events) {
            eventSubject.onNext(event)
        }
    }

    companion object {
        fun newInstance(): NotificationsFragment {
            return NotificationsFragment()
        }
    }
}
