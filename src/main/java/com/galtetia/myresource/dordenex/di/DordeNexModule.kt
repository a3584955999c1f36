/*
 * Builds the Mobius loop for the DordeNex screen: init and update come from the domain package,
 * and createLoopFactory joins them with an RxJava effect handler through the shared loopFactory.
 * createLoopController then wraps that factory in an Android controller with a fixed starting
 * model. The effects that update emits go by subtype to handlers over the reminder store, the
 * option store, tracking and permission requests. Calls must come in this order:
 * createPermissionLauncher while the fragment is being created, then createEffectHandler, which
 * needs that launcher, then createLoopFactory, then createLoopController.
 */
package com.galtetia.myresource.dordenex.di

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.galtetia.myresource.common.domain.DordeNexStore
import com.galtetia.myresource.common.domain.loopFactory
import com.galtetia.myresource.dordenex.domain.ChangeDordeNexOption
import com.galtetia.myresource.dordenex.domain.ClearReminder
import com.galtetia.myresource.dordenex.domain.DismissReminders
import com.galtetia.myresource.dordenex.domain.LoadDordeNex
import com.galtetia.myresource.dordenex.domain.NotificationsStatus
import com.galtetia.myresource.dordenex.domain.RefreshDordeNex
import com.galtetia.myresource.dordenex.domain.ReminderNotifications
import com.galtetia.myresource.dordenex.domain.DordeNexDismissOption
import com.galtetia.myresource.dordenex.domain.ReminderEffect as DordeNexEffect
import com.galtetia.myresource.dordenex.domain.DordeNexEvent
import com.galtetia.myresource.dordenex.domain.DordeNexModel
import com.galtetia.myresource.dordenex.domain.DordeNexTrackingOption
import com.galtetia.myresource.dordenex.domain.clearReminderHandler
import com.galtetia.myresource.dordenex.domain.initialize as init
import com.galtetia.myresource.dordenex.domain.loadRemindersHandler
import com.galtetia.myresource.dordenex.domain.loadDordeNexOptionHandler
import com.galtetia.myresource.dordenex.domain.saveDordeNexOptionHandler
import com.galtetia.myresource.dordenex.domain.trackPersonDataHandler
import com.galtetia.myresource.dordenex.domain.turnOnNotificationsHandler
import com.galtetia.myresource.dordenex.domain.turnOnRemindersHandler
import com.galtetia.myresource.dordenex.domain.update
import com.galtetia.myresource.dordenex.ui.DordeNexFragment
import com.spotify.mobius.First
import com.spotify.mobius.MobiusLoop
import com.spotify.mobius.Next
import com.spotify.mobius.android.MobiusAndroid
import com.spotify.mobius.rx2.RxMobius
import io.reactivex.ObservableTransformer

/**
 * Holds no state, so each call builds new instances and callers own what they get back.
 */
object DordeNexModule {

    /**
     * The expected function type picks which overload of the imported initialize the reference
     * binds to. Mobius calls it with the controller's starting model when the loop starts, and the
     * First it returns can change that model and start the first effects.
     */
    fun provideInitFunction(): (DordeNexModel) -> First<DordeNexModel, DordeNexEffect> =
        ::init

    /**
     * Reference to the domain update, which gets the current model and one event and returns a
     * Next holding an optional new model and any effects, which then go to the effect handler.
     */
    fun provideUpdateFunction(): (DordeNexModel, DordeNexEvent) -> Next<DordeNexModel, DordeNexEffect> =
        ::update

    /**
     * Every controller starts with dordeNexInProgress set to true, and all other model fields
     * keep their defaults.
     */
    fun createLoopController(loopFactory: MobiusLoop.Factory<DordeNexModel, DordeNexEvent, DordeNexEffect>):
            MobiusLoop.Controller<DordeNexModel, DordeNexEvent> =
        MobiusAndroid.controller(
            loopFactory,
            DordeNexModel(
                dordeNexInProgress = true
            )
        )

    /**
     * The shared loopFactory takes update, effectHandler and init in a different order from this
     * method's parameters, and the fourth argument is always null here.
     */
    fun createLoopFactory(
        init: (DordeNexModel) -> First<DordeNexModel, DordeNexEffect>,
        update: (DordeNexModel, DordeNexEvent) -> Next<DordeNexModel, DordeNexEffect>,
        effectHandler: ObservableTransformer<DordeNexEffect, DordeNexEvent>,
        context: Context
    ): MobiusLoop.Factory<DordeNexModel, DordeNexEvent, DordeNexEffect> =
        loopFactory(
            update,
            effectHandler,
            init,
            null,
            context
        )

    /**
     * Each effect subtype is sent by its class to exactly one handler. DordeNexTrackingOption
     * and DordeNexDismissOption never produce events, because they are registered as a
     * consumer and an action. DismissReminders depends on the launcher from
     * createPermissionLauncher. Loading and clearing reminders get context, while
     * turnOnRemindersHandler gets activityContext.
     */
    fun createEffectHandler(
        reminderStore: ReminderNotifications,
        dordeNexStore: DordeNexStore,
        context: Context,
        activityContext: Context,
        activity: FragmentActivity,
        requestPermissionLauncher: ActivityResultLauncher<String>
    ): ObservableTransformer<DordeNexEffect, DordeNexEvent> =
        RxMobius.subtypeEffectHandler<DordeNexEffect, DordeNexEvent>()
            .addTransformer(
                LoadDordeNex::class.java,
                loadRemindersHandler(reminderStore, context)
            )
            .addTransformer(
                ClearReminder::class.java,
                clearReminderHandler(reminderStore, context)
            )
            .addTransformer(
                RefreshDordeNex::class.java,
                loadDordeNexOptionHandler(dordeNexStore)
            )
            .addTransformer(
                ChangeDordeNexOption::class.java,
                saveDordeNexOptionHandler(dordeNexStore)
            )
            .addConsumer(
                DordeNexTrackingOption::class.java,
                trackPersonDataHandler()
            )
            .addAction(DordeNexDismissOption::class.java, turnOnRemindersHandler(activityContext))
            .addTransformer(DismissReminders::class.java, turnOnNotificationsHandler(activity, requestPermissionLauncher))
            .build()

    /**
     * registerForActivityResult must be called before the fragment reaches STARTED, so this must
     * run while the fragment is being created, or it throws IllegalStateException. The fragment
     * must be a DordeNexFragment, but that cast is only checked when a permission result
     * arrives, where it throws ClassCastException.
     */
    fun createPermissionLauncher(context: Context, fragment: Fragment): ActivityResultLauncher<String> =
        fragment.registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            val subject = (fragment as DordeNexFragment).fragmentEventsSubject
            // The event carries the grant result: true when the user grants the requested
            // permission, and false when it is denied or the dialog is dismissed without a choice.
            if (isGranted) {
                subject.onNext(NotificationsStatus(true))
            } else {
                subject.onNext(NotificationsStatus(false))
            }
        }
}
