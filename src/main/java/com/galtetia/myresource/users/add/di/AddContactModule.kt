/*
 * Builds the parts of the add-contact Mobius loop. It supplies the init and update functions, an
 * effect handler that routes each effect type, a loop factory that combines them, and an Android
 * controller. The handler and functions are needed first, then the factory, and then the
 * controller that owns the running loop.
 */
package com.galtetia.myresource.users.add.di

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.galtetia.myresource.common.domain.loopFactory
import com.galtetia.myresource.users.add.domain.AddContact
import com.galtetia.myresource.users.add.domain.AddContactEffect
import com.galtetia.myresource.users.add.domain.AddContactEvent
import com.galtetia.myresource.users.add.domain.AddContactModel
import com.galtetia.myresource.users.add.domain.ShowManageContacts
import com.galtetia.myresource.users.add.domain.addContactHandler
import com.galtetia.myresource.users.add.domain.start as init
import com.galtetia.myresource.users.add.domain.showManageContactsHandler
import com.galtetia.myresource.users.add.domain.update
import com.spotify.mobius.First
import com.spotify.mobius.MobiusLoop
import com.spotify.mobius.Next
import com.spotify.mobius.android.MobiusAndroid
import com.spotify.mobius.rx2.RxMobius
import com.galtetia.myresource.users.data.ContactsStore
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler

object AddContactModule {
  /**
   * Refers to the imported start function, renamed to init on import.
   */
  fun provideInitFunction(): (AddContactModel) -> First<AddContactModel, AddContactEffect> =
    ::init

  fun provideUpdateFunction(): (AddContactModel, AddContactEvent) -> Next<AddContactModel, AddContactEffect> =
    ::update

  fun provideController(
    loopFactory: MobiusLoop.Factory<AddContactModel, AddContactEvent, AddContactEffect>
  ): MobiusLoop.Controller<AddContactModel, AddContactEvent> {
    // The controller starts from a default model, with no field errors, no progress and no
    // submission error.
    return MobiusAndroid.controller(loopFactory, AddContactModel())
  }

  fun provideLoopFactory(
    init: (AddContactModel) -> First<AddContactModel, AddContactEffect>,
    update: (AddContactModel, AddContactEvent) -> Next<AddContactModel, AddContactEffect>,
    effectHandler: ObservableTransformer<AddContactEffect, AddContactEvent>,
    context: Context
  ): MobiusLoop.Factory<AddContactModel, AddContactEvent, AddContactEffect> {
    // Arguments are passed by position in the order loopFactory declares, which differs from this
    // method's parameter order. The fourth argument is null.
    return loopFactory(
      update,
      effectHandler,
      init,
      null,
      context
    )
  }

  /**
   * AddContact results flow back into the loop as events. ShowManageContacts only navigates and
   * emits no event.
   */
  fun createEffectHandler(
    contactsStore: ContactsStore,
    activity: FragmentActivity,
    mainThreadScheduler: Scheduler
  ): ObservableTransformer<AddContactEffect, AddContactEvent> {
    // Each AddContactEffect subclass needs exactly one registration here, or the subtype handler
    // fails. ShowManageContacts runs on mainThreadScheduler because fragment transactions need the
    // main thread.
    return RxMobius.subtypeEffectHandler<AddContactEffect, AddContactEvent>()
      .addTransformer(AddContact::class.java, addContactHandler(contactsStore))
      .addConsumer(
        ShowManageContacts::class.java,
        showManageContactsHandler(activity.supportFragmentManager),
        mainThreadScheduler
      )
      .build()
  }
}
