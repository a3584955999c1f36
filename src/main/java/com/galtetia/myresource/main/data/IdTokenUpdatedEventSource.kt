package com.galtetia.myresource.main.data

import aa.k_2
import aa.q_2
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.galtetia.myresource.common.domain.TokensStore
import com.galtetia.myresource.main.domain.MainDomainEvent
import io.reactivex.subjects.b_2

/**
 * Republishes token store updates as MainDomainEvents through updates, subscribing on the
 * activity's start.
 */
class IdTokenUpdatedEventSource(
    private val tokensStore: TokensStore,
    activity: FragmentActivity,
    private val scheduler: q_2
) : LifecycleObserver {
    private val updatesSubject: b_2<MainDomainEvent> = io.reactivex.subjects.a_2.k0()
    val updates: k_2<MainDomainEvent> = updatesSubject
    private val disposables = ea.a_2()

    init {
        // Registering here makes onStart and onStop run on the activity's own start and stop
        // events.
        activity.lifecycle.addObserver(this)
    }

    private val mapper = UpdateToIdTokenEvent

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart(): Boolean {
        return disposables.d(tokensStore
            .updates()
            .N(mapper)
            .v(updatesSubject::onNext)
            .c0(scheduler)
            .Y())
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        disposables.e()
    }
}
