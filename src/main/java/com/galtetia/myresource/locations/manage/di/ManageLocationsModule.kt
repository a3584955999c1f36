/*
 * Wires the manage-locations screen into a Mobius loop. It supplies the init and update functions,
 * builds an Rx effect handler that sends each effect subtype to its own handler, and builds the
 * controller with a fixed starting model. createLoop joins init, update and the effect handler
 * through the shared loopFactory, and createController then wraps that factory so the loop can be
 * started and stopped along with the screen.
 */
package com.galtetia.myresource.locations.manage.di

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.galtetia.myresource.common.di.MainThreadScheduler
import com.galtetia.myresource.common.domain.ServiceLocationsStore
import com.galtetia.myresource.common.domain.loopFactory
import com.galtetia.myresource.locations.manage.domain.LoadLocationsEffect
import com.galtetia.myresource.locations.manage.domain.ManageLocationsEffect
import app.locations.ManageLocationsEvent
import app.locations.ManageLocationsModel
import com.galtetia.myresource.locations.manage.domain.RemoveLocationContactEffect
import com.galtetia.myresource.locations.manage.domain.ShowUpdateContactEffect
import com.galtetia.myresource.locations.manage.domain.init
import com.galtetia.myresource.locations.manage.domain.loadLocationsHandler
import com.galtetia.myresource.locations.manage.domain.removeLocationContactHandler
import com.galtetia.myresource.locations.manage.domain.showUpdateContactHandler
import com.galtetia.myresource.locations.manage.domain.update
import com.spotify.mobius.First
import com.spotify.mobius.MobiusLoop
import com.spotify.mobius.Next
import com.spotify.mobius.android.MobiusAndroid
import com.spotify.mobius.rx2.RxMobius
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler

object ManageLocationsModule {

    /**
     * Returned as function references, so the loop builder receives plain functions.
     */
    fun provideInitFunction(): (ManageLocationsModel) -> First<ManageLocationsModel, ManageLocationsEffect> {
        return ::init
    }

    fun provideUpdateFunction(): (ManageLocationsModel, ManageLocationsEvent) -> Next<ManageLocationsModel, ManageLocationsEffect> {
        return ::update
    }

    /**
     * Load and remove effects run as Rx transformers that turn each effect into result events. The
     * show-update effect is a consumer with no result, run on the main-thread scheduler because it
     * commits a fragment transaction. The activity's support fragment manager is read once, when
     * this handler is built.
     */
    fun createEffectHandler(
        activity: FragmentActivity,
        serviceLocationsStore: ServiceLocationsStore,
        @MainThreadScheduler mainThreadScheduler: Scheduler
    ) = RxMobius.subtypeEffectHandler<ManageLocationsEffect, ManageLocationsEvent>()
        .addTransformer(
            LoadLocationsEffect::class.java,
            loadLocationsHandler(serviceLocationsStore)
        )
        .addTransformer(
            RemoveLocationContactEffect::class.java,
            removeLocationContactHandler(serviceLocationsStore)
        )
        .addConsumer(
            ShowUpdateContactEffect::class.java,
            showUpdateContactHandler(activity.supportFragmentManager),
            mainThreadScheduler
        )
        .build()

    fun createController(
        loopFactory: MobiusLoop.Factory<ManageLocationsModel, ManageLocationsEvent, ManageLocationsEffect>
    ): MobiusLoop.Controller<ManageLocationsModel, ManageLocationsEvent> {
        // The loop starts with no list and with loading flagged. Until a successful load result
        // fills locations, update ignores any removal request.
        val initialState = ManageLocationsModel(locations = null, locationsInProgress = true, locationsError = false, removeError = false)
        return MobiusAndroid.controller(loopFactory, initialState)
    }

    fun createLoop(
        init: (ManageLocationsModel) -> First<ManageLocationsModel, ManageLocationsEffect>,
        update: (ManageLocationsModel, ManageLocationsEvent) -> Next<ManageLocationsModel, ManageLocationsEffect>,
        effectHandler: ObservableTransformer<ManageLocationsEffect, ManageLocationsEvent>,
        context: Context
    ) = loopFactory(update, effectHandler, init, null, context)
}
