/*
 * Builds the pieces of the contact-update Mobius loop. createEffectHandler routes each effect type
 * to its handler, and createLoopFactory joins that handler with the init and update functions
 * through the shared loopFactory helper. createController then starts the loop from a model
 * holding only the location id read from the fragment's arguments. The effect handler must exist
 * before the loop factory, and the factory before the controller.
 */
package com.galtetia.myresource.locations.update.di

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.galtetia.myresource.common.di.MainThreadScheduler
import com.galtetia.myresource.common.domain.ServiceLocationId
import com.galtetia.myresource.common.domain.ServiceLocationsStore
import com.galtetia.myresource.common.domain.loopFactory
import com.galtetia.myresource.locations.update.domain.LoadLocationEffect
import com.galtetia.myresource.locations.update.domain.ShowManageLocationsEffect
import com.galtetia.myresource.locations.update.domain.UpdateContactEffect
import com.galtetia.myresource.locations.update.domain.UpdateContactEvent
import com.galtetia.myresource.locations.update.domain.UpdateContactModel
import com.galtetia.myresource.locations.update.domain.UpdateLocationEffect
import com.galtetia.myresource.locations.update.domain.init
import com.galtetia.myresource.locations.update.domain.loadLocationHandler
import com.galtetia.myresource.locations.update.domain.showManageLocationsHandler
import com.galtetia.myresource.locations.update.domain.update
import com.galtetia.myresource.locations.update.domain.updateContactHandler
import com.spotify.mobius.First
import com.spotify.mobius.MobiusLoop
import com.spotify.mobius.Next
import com.spotify.mobius.android.MobiusAndroid
import com.spotify.mobius.rx2.RxMobius
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler

object UpdateContactModule {

    // MOBIUS

    fun createEffectHandler(
        serviceLocationsStore: ServiceLocationsStore,
        activity: FragmentActivity,
        @MainThreadScheduler mainThreadScheduler: Scheduler
    ): ObservableTransformer<UpdateContactEffect, UpdateContactEvent> {
        // Effects are dispatched by class. Loading and updating become event streams from the
        // store, while showing the locations screen is a consumer run on the main-thread scheduler
        // because it performs fragment transactions, which Android requires on the main thread.
        return RxMobius
            .subtypeEffectHandler<UpdateContactEffect, UpdateContactEvent>()
            .addTransformer(LoadLocationEffect::class.java, loadLocationHandler(serviceLocationsStore))
            .addTransformer(UpdateLocationEffect::class.java, updateContactHandler(serviceLocationsStore))
            .addConsumer(ShowManageLocationsEffect::class.java, showManageLocationsHandler(activity.supportFragmentManager), mainThreadScheduler)
            .build()
    }

    fun createController(
        loopFactory: MobiusLoop.Factory<UpdateContactModel, UpdateContactEvent, UpdateContactEffect>,
        fragment: Fragment
    ): MobiusLoop.Controller<UpdateContactModel, UpdateContactEvent> {
        // The double-bang throws if the fragment has no arguments or no LOCATION_ID string, so the
        // fragment must be created with that argument.
        val locationId = ServiceLocationId(fragment.arguments?.getString("LOCATION_ID")!!)
        return MobiusAndroid.controller(loopFactory, UpdateContactModel(locationId))
    }

    fun createLoopFactory(
        init: (UpdateContactModel) -> First<UpdateContactModel, UpdateContactEffect>,
        update: (UpdateContactModel, UpdateContactEvent) -> Next<UpdateContactModel, UpdateContactEffect>,
        effectHandler: ObservableTransformer<UpdateContactEffect, UpdateContactEvent>,
        context: Context
    ): MobiusLoop.Factory<UpdateContactModel, UpdateContactEvent, UpdateContactEffect> {
        // The helper takes update first and init third, unlike the order of this function's
        // parameters.
        return loopFactory(update, effectHandler, init, null, context)
    }

    // DI

    fun provideInitFunction(): (UpdateContactModel) -> First<UpdateContactModel, UpdateContactEffect> {
        // Function references let the top-level init and update of the domain package be injected
        // as plain values.
        return ::init
    }

    fun provideUpdateFunction(): (UpdateContactModel, UpdateContactEvent) -> Next<UpdateContactModel, UpdateContactEffect> {
        return ::update
    }

}
