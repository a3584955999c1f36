package com.galtetia.myresource.main.data

import io.reactivex.Observable as k_2
import io.reactivex.Scheduler as q_2
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.galtetia.myresource.common.domain.TokensStore
import com.galtetia.myresource.main.domain.MainDomainEvent
import io.reactivex.subjects.Subject as b_2
/**
 * Republishes token store updates as MainDomainEvents through updates, subscribing on the
 * activity's start.
 */
class IdTokenUpdatedEventSource(
    private val tokensStore: TokensStore,
    activity: FragmentActivity,
    private val scheduler: q_2
) : LifecycleObserver {
    private val updatesSubject: b_2<MainDomainEvent> = io.reactivex.subjects.PublishSubject.create()
    val updates: k_2<MainDomainEvent> = updatesSubject
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    init {
        // Registering here makes onStart and onStop run on the activity's own start and stop
        // events.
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
        disposables.clear()
    }
}
