/*
 * Republishes TokensStore updates as MainDomainEvents while the activity is started. The
 * constructor registers the object as a lifecycle observer. onStart subscribes to
 * tokensStore.updates(), maps each update through UpdateToIdTokenEvent and pushes it into a
 * PublishSubject exposed as updates. onStop drops the subscription, so updates that arrive while
 * stopped are not forwarded, and subscribers only receive events emitted after they subscribe.
 */
package com.galtetia.myresource.main.data

import io.reactivex.Observable
import io.reactivex.Scheduler
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.galtetia.myresource.common.domain.TokensStore
import com.galtetia.myresource.main.domain.MainDomainEvent
import io.reactivex.subjects.Subject
class IdTokenUpdatedEventSource(
    private val tokensStore: TokensStore,
    activity: FragmentActivity,
    private val scheduler: Scheduler
) : LifecycleObserver {
    private val updatesSubject: Subject<MainDomainEvent> = io.reactivex.subjects.PublishSubject.create()
    val updates: Observable<MainDomainEvent> = updatesSubject
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    init {
        activity.lifecycle.addObserver(this)
    }

    private val mapper = UpdateToIdTokenEvent

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart(): Boolean {
        return disposables.add(tokensStore
            .updates()
            .map(mapper)
            .doOnNext(updatesSubject::onNext)
            .subscribeOn(scheduler)
            .subscribe())
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        // clear disposes the current subscription but leaves the composite usable, so the next
        // onStart can add a new one.
        disposables.clear()
    }
}
