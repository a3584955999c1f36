/*
 * Builds the Mobius loop for the settings screen. The init and update functions and the effect
 * handler go into loopFactory to make a loop factory, and provideController wraps that factory in
 * an Android controller. Of these pieces, only the effect handler takes the RememberMeStore and
 * FingerprintService.
 */
package com.galtetia.myresource.settings.di

import android.content.Context
import com.galtetia.myresource.common.domain.RememberMeStore
import com.galtetia.myresource.common.domain.loopFactory
import com.galtetia.myresource.login.domain.FingerprintService
import com.galtetia.myresource.settings.domain.LoadSettingsDetails
import com.galtetia.myresource.settings.domain.SaveSettingsEffect
import com.galtetia.myresource.settings.domain.SettingsEffect
import com.galtetia.myresource.settings.domain.SettingsEvent
import com.galtetia.myresource.settings.domain.SettingsModel
import com.galtetia.myresource.settings.domain.createLoadSettingsDetailsHandler
import com.galtetia.myresource.settings.domain.createUpdateRememberMeOptionHandler
import com.galtetia.myresource.settings.domain.init
import com.galtetia.myresource.settings.domain.update
import com.spotify.mobius.First
import com.spotify.mobius.MobiusLoop
import com.spotify.mobius.Next
import com.spotify.mobius.android.MobiusAndroid
import com.spotify.mobius.rx2.RxMobius
import io.reactivex.ObservableTransformer

object SettingsModule {

  /**
   * The argument order differs from this method's parameters: loopFactory takes update, then the
   * effect handler, then init, then null, then context.
   */
  fun createLoop(
    init: (SettingsModel) -> First<SettingsModel, SettingsEffect>,
    update: (SettingsModel, SettingsEvent) -> Next<SettingsModel, SettingsEffect>,
    effectHandler: ObservableTransformer<SettingsEffect, SettingsEvent>,
    context: Context
  ): MobiusLoop.Factory<SettingsModel, SettingsEvent, SettingsEffect> =
    loopFactory<SettingsModel, SettingsEvent, SettingsEffect>(update, effectHandler, init, null, context)

  /**
   * Returns the domain-level init and update as function references, in the exact shapes that
   * createLoop expects.
   */
  fun provideInitFunction(): (SettingsModel) -> First<SettingsModel, SettingsEffect> = ::init

  fun provideUpdateFunction(): (SettingsModel, SettingsEvent) -> Next<SettingsModel, SettingsEffect> = ::update

  fun provideController(loopFactory: MobiusLoop.Factory<SettingsModel, SettingsEvent, SettingsEffect>): MobiusLoop.Controller<SettingsModel, SettingsEvent> {
    // SettingsModel() with no arguments is the starting model the controller holds before the loop
    // first runs. MobiusAndroid.controller delivers models to the view on the Android main thread.
    return MobiusAndroid.controller(loopFactory, SettingsModel());
  }

  /**
   * Routes each effect by its class. LoadSettingsDetails goes through a transformer, which can
   * send SettingsEvent values back into the loop. SaveSettingsEffect goes to a consumer, which
   * emits no events.
   */
  fun createEffectHandler(rememberMeStore: RememberMeStore, fingerprintService: FingerprintService): ObservableTransformer<SettingsEffect, SettingsEvent> {
    return RxMobius.subtypeEffectHandler<SettingsEffect, SettingsEvent>()
        .addTransformer(LoadSettingsDetails::class.java, createLoadSettingsDetailsHandler(rememberMeStore, fingerprintService))
        .addConsumer(SaveSettingsEffect::class.java, createUpdateRememberMeOptionHandler(rememberMeStore))
        .build()
  }
}
