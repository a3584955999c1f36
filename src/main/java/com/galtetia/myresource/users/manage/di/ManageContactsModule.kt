package com.galtetia.myresource.users.manage.di

import io.reactivex.ObservableTransformer
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.galtetia.myresource.common.domain.UserStore
import com.galtetia.myresource.common.domain.loopFactory
import com.galtetia.myresource.users.manage.domain.LoadContacts
import com.galtetia.myresource.users.manage.domain.ManageEffect as ManageContactsEffect
import com.galtetia.myresource.users.manage.domain.ManageEvent as ManageContactsEvent
import com.galtetia.myresource.users.manage.domain.ManageContactsModel
import com.galtetia.myresource.users.manage.domain.RemoveContactEffect
import com.galtetia.myresource.users.manage.domain.ResendInviteEffect
import com.galtetia.myresource.users.manage.domain.ShowAddContact as ShowAddContactEffect
import com.galtetia.myresource.users.manage.domain.loadContacts as init
import com.galtetia.myresource.users.manage.domain.loadContactsHandler
import com.galtetia.myresource.users.manage.domain.removeContactHandler
import com.galtetia.myresource.users.manage.domain.resendInviteHandler
import com.galtetia.myresource.users.manage.domain.showAddContactHandler
import com.galtetia.myresource.users.manage.domain.update
import com.spotify.mobius.First
import com.spotify.mobius.MobiusLoop
import com.spotify.mobius.Next
import com.spotify.mobius.android.MobiusAndroid
import com.spotify.mobius.rx2.RxMobius
import com.galtetia.myresource.users.data.ContactsStore

/**
 * Comprise entire module of the manage contacts
 */
object ManageContactsModule {

    /**
     * Create manage loop factory
     *
     * @param init manage contacts mobius loop initiate function.
     * @param update manage contacts mobius loop update function.
     * @param effectHandler manage contacts mobius loop effect handler.
     * @param context Android context.
     * @return mobius loop factory
     */
    fun createLoopFactory(
        init: (ManageContactsModel) -> First<ManageContactsModel, ManageContactsEffect>,
        update: (ManageContactsModel, ManageContactsEvent) -> Next<ManageContactsModel, ManageContactsEffect>,
        effectHandler: ObservableTransformer<ManageContactsEffect, ManageContactsEvent>,
        context: Context
    ) = loopFactory(
        update,
        effectHandler,
        init,
        null,
        context
    )

    /**
     * Create manage contacts mobius loop controller
     *
     * @param loopFactory manage contacts mobius loop factory.
     * @return mobius Loop Controller
     */
    fun createController(loopFactory: MobiusLoop.Factory<ManageContactsModel, ManageContactsEvent, ManageContactsEffect>) =
        MobiusAndroid.controller(loopFactory, ManageContactsModel(contactsInProgress = true))

    /**
     * Provide all contacts effects handlers
     *
     * @param activity associated host activity.
     * @param userStore user profile store.
     * @param contactsStore contacts data store.
     */
    fun createEffectHandler(
        activity: FragmentActivity,
        userStore: UserStore,
        contactsStore: ContactsStore
    ) = RxMobius.subtypeEffectHandler<ManageContactsEffect, ManageContactsEvent>()
        .addTransformer<LoadContacts>(LoadContacts::class.java, loadContactsHandler(userStore, contactsStore))
        .addTransformer<RemoveContactEffect>(RemoveContactEffect::class.java, removeContactHandler(userStore, contactsStore))
        .addTransformer<ResendInviteEffect>(ResendInviteEffect::class.java, resendInviteHandler(contactsStore))
        .addConsumer(ShowAddContactEffect::class.java, showAddContactHandler(activity.supportFragmentManager))
        .build()

    /**
     * Provide Mobius init function.
     *
     * @return initiate contacts function
     */
    fun provideInitFunction(): (ManageContactsModel) -> First<ManageContactsModel, ManageContactsEffect> = ::init

    /**
     * Provide Mobius update function.
     *
     * @return update contacts function
     */
    fun provideUpdateFunction(): (ManageContactsModel, ManageContactsEvent) -> Next<ManageContactsModel, ManageContactsEffect> =
        ::update
}
