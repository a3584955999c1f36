/*
 * Builds the Mobius loop for a screen that shows one reminder. The starting model holds the
 * Reminder value named by the fragment's "REMINDER" argument. Init and reduce come from the domain
 * package, and createLoopFactory joins them with the effect handler through the shared
 * loopFactory. Effects go by subtype to load and save handlers over ReminderNotifications, and to
 * a notification consumer on the main thread. Calls must come in this order: createEffectHandler,
 * then createLoopFactory, then createLoopController.
 */
package com.galtetia.myresource.dordenex.di

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.galtetia.myresource.common.domain.loopFactory
import com.galtetia.myresource.main.ui.MainActivity
import com.galtetia.myresource.dordenex.domain.Reminder
import com.galtetia.myresource.dordenex.domain.LoadReminder
import com.galtetia.myresource.dordenex.domain.DordeNexEffectBase as ReminderEffect
import com.galtetia.myresource.dordenex.domain.ReminderEvent
import com.galtetia.myresource.dordenex.domain.ReminderEventOption
import com.galtetia.myresource.dordenex.domain.ReminderModel
import com.galtetia.myresource.dordenex.domain.ReminderNotifications
import com.galtetia.myresource.dordenex.domain.SaveReminder
import com.galtetia.myresource.dordenex.domain.initialize as init
import com.galtetia.myresource.dordenex.domain.loadReminderHandler
import com.galtetia.myresource.dordenex.domain.saveReminderHandler
import com.galtetia.myresource.dordenex.domain.showNotifications
import com.galtetia.myresource.dordenex.domain.reduce as update
import com.spotify.mobius.First
import com.spotify.mobius.MobiusLoop
import com.spotify.mobius.Next
import com.spotify.mobius.android.MobiusAndroid
import com.spotify.mobius.rx2.RxMobius
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Holds no state, so every call makes new objects.
 */
object ReminderModule {

    /**
     * The argument must match a Reminder constant name exactly, case included, because valueOf
     * maps a string such as a constant's own name to that constant. Missing arguments or a missing
     * key throw IllegalStateException with "reminder type is null". A string that names no
     * constant makes valueOf throw IllegalArgumentException. Both failures happen when the
     * controller is created.
     */
    fun createLoopController(
        loopFactory: MobiusLoop.Factory<ReminderModel, ReminderEvent, ReminderEffect>,
        fragment: Fragment
    ): MobiusLoop.Controller<ReminderModel, ReminderEvent> =
        MobiusAndroid.controller(
            loopFactory,
            ReminderModel(
                // converts string to enum
                fragment.arguments?.getString("REMINDER")?.let { reminderString ->
                    Reminder.valueOf(reminderString)
                } ?: throw IllegalStateException("reminder type is null")
            )
        )

    /**
     * Same wiring as the DordeNex factory: the shared loopFactory gets update, effectHandler and
     * init in that order, with null as the fourth argument.
     */
    fun createLoopFactory(
        init: (ReminderModel) -> First<ReminderModel, ReminderEffect>,
        update: (ReminderModel, ReminderEvent) -> Next<ReminderModel, ReminderEffect>,
        effectHandler: ObservableTransformer<ReminderEffect, ReminderEvent>,
        context: Context
    ): MobiusLoop.Factory<ReminderModel, ReminderEvent, ReminderEffect> =
        loopFactory(
            update,
            effectHandler,
            init,
            null,
            context
        )

    /**
     * The activity is cast to MainActivity while the handler is built, so any other
     * FragmentActivity throws ClassCastException here, before any effect runs. Only the
     * ReminderEventOption consumer is given a scheduler, the Android main thread.
     */
    fun createEffectHandler(
        reminderStore: ReminderNotifications,
        activity: FragmentActivity
    ): ObservableTransformer<ReminderEffect, ReminderEvent> =
        RxMobius.subtypeEffectHandler<ReminderEffect, ReminderEvent>()
            .addTransformer(LoadReminder::class.java, loadReminderHandler(reminderStore))
            .addTransformer(SaveReminder::class.java, saveReminderHandler(reminderStore, activity as MainActivity))
            .addConsumer(ReminderEventOption::class.java, showNotifications(activity), AndroidSchedulers.mainThread())
            .build()

    /**
     * initialize resolves to the overload that takes a ReminderModel, chosen by the declared
     * return type.
     */
    fun provideInitFunction(): (ReminderModel) -> First<ReminderModel, ReminderEffect> = ::init

    /**
     * The domain reduce is imported under the name update, so this returns reduce.
     */
    fun provideUpdateFunction(): (ReminderModel, ReminderEvent) -> Next<ReminderModel, ReminderEffect> = ::update

}
