/*
 * Turns LOGOUT broadcasts into SessionTimeoutRequested items on events, following the activity's
 * lifecycle. The receiver is registered, not exported, on ON_START and unregistered on ON_STOP, so
 * broadcasts sent while stopped are lost. The PublishSubject also replays nothing to late
 * subscribers. getLogoutPendingIntent builds a matching broadcast aimed at this app's package.
 */
package com.galtetia.myresource.main.data

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.galtetia.myresource.main.domain.ContactSupportRequested as SessionTimeoutRequested
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class SessionTimeoutRequestedEventSource(private val activity: FragmentActivity) :
    BroadcastReceiver(), LifecycleObserver {

    companion object {
        fun Context.getLogoutPendingIntent(): PendingIntent {
            val broadcastIntent = Intent("LOGOUT")
            broadcastIntent.setPackage(packageName)
            // Request code 0 and FLAG_UPDATE_CURRENT make repeated calls return the same
            // PendingIntent with its data updated.
            return PendingIntent.getBroadcast(
                this,
                0,
                broadcastIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
    }

    private val subject: Subject<SessionTimeoutRequested> = PublishSubject.create()

    init {
        // subject is set up before this line because addObserver can call onStart at once when the
        // activity is already started.
        activity.lifecycle.addObserver(this)
    }

    val events: Observable<SessionTimeoutRequested> =
        subject

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart(): Intent? {
        return ContextCompat.registerReceiver(
            activity,
            this,
            IntentFilter("LOGOUT"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        activity.unregisterReceiver(this)
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == "LOGOUT") {
            subject.onNext(SessionTimeoutRequested)
        }
    }

}
