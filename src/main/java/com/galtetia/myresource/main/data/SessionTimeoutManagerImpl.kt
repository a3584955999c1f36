/*
 * Emits ContactSupportRequested through getTicker once the wall-clock time reaches an expiration
 * given in epoch seconds. setDelay cancels any running check and launches a main-thread coroutine
 * in the activity's lifecycleScope that checks once a second, and stop cancels it. The coroutine
 * also ends when that scope is cancelled. Because the subject is a PublishSubject, a subscriber
 * that attaches after the event misses it.
 */
package com.galtetia.myresource.main.data

import io.reactivex.Observable
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.galtetia.myresource.main.domain.ContactSupportRequested
import com.galtetia.myresource.main.domain.PickupTimer
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import timber.log.Timber
class SessionTimeoutManagerImpl(
    private val activity: FragmentActivity
) : PickupTimer {

    private val subject: Subject<ContactSupportRequested> = PublishSubject.create()

    private val timeoutEvents: Observable<ContactSupportRequested> = subject

    override fun getTicker(): Observable<ContactSupportRequested>
        = timeoutEvents

    private var job: Job? = null

    override fun setDelay(expirationSecs: Long) {
        this.stop()
        job = activity.lifecycleScope.launch(Dispatchers.Main) {
            // Check the expiration once per second until the session has expired
            while (true) {
                // Integer division truncates to whole seconds.
                val nowSecs = System.currentTimeMillis() / 1000
                Timber.i("expiration secs: $expirationSecs, now secs: $nowSecs")
                if (nowSecs >= expirationSecs) {
                    subject.onNext(ContactSupportRequested)
                    // Example: with expirationSecs 1000 and a first check at 998, the event fires
                    // on the third check; stop cancels this job, so the following delay throws
                    // CancellationException and the event is emitted only once.
                    stop()
                }
                delay(1000)
            }
        }
    }

    override fun stop() {
        job?.cancel()
        job = null
    }
}
