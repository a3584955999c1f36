/*
 * Wires the notifications Mobius loop for Dagger. The reduce and start functions, an event
 * subject, an effect handler and the shared loopFactory helper are combined into a
 * MobiusLoop.Factory. A MobiusAndroid controller wraps that factory and starts from a default
 * NotificationsModel(). Each event goes through update to produce a new model plus effects, and
 * each effect is routed by its class to a handler built on NotificationsStore or the application
 * context. Every provider here is unscoped, so Dagger calls it again for each injection.
 */
package com.galtetia.myresource.notifications.di

import android.content.Context
import com.galtetia.myresource.common.domain.NotificationsStore
import com.galtetia.myresource.common.domain.loopFactory
import com.galtetia.myresource.notifications.domain.DeleteNotification as DeleteNotificationEffect
import com.galtetia.myresource.notifications.domain.NotificationsEffect
import com.galtetia.myresource.notifications.domain.NotificationsErrorState
import com.galtetia.myresource.notifications.domain.NotificationsEvent
import com.galtetia.myresource.notifications.domain.NotificationsIdleState
import com.galtetia.myresource.notifications.domain.NotificationsModel
import com.galtetia.myresource.notifications.domain.UpdateNotificationsAsReadRequested as UpdateNotificationsAsReadEffect
import com.galtetia.myresource.notifications.domain.deleteNotificationHandler
import com.galtetia.myresource.notifications.domain.start as init
import com.galtetia.myresource.notifications.domain.loadNotificationsHandler
import com.galtetia.myresource.notifications.domain.trackDeleteNotificationButtonTapHandler
import com.galtetia.myresource.notifications.domain.reduce as update
import com.galtetia.myresource.notifications.domain.updateNotificationsAsReadHandler
import com.spotify.mobius.First
import com.spotify.mobius.MobiusLoop
import com.spotify.mobius.Next
import com.spotify.mobius.android.MobiusAndroid
import com.spotify.mobius.rx2.RxMobius
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.ObservableTransformer
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

@Module
object NotificationsModule {

	/**
	 * A PublishSubject replays nothing, so events emitted before a subscriber attaches are
	 * dropped; because the provider is unscoped, each injection point gets its own subject.
	 */
	@Provides
	fun provideEventSubject(): Subject<NotificationsEvent> =
		PublishSubject.create()

	/**
	 * The imported start and reduce are aliased as init and update and exposed as function types,
	 * so the loop factory can receive them by injection.
	 */
	@Provides
	fun provideInitFunction(): (NotificationsModel) -> First<NotificationsModel, NotificationsEffect> =
		::init

	@Provides
	fun provideUpdateFunction(): (NotificationsModel, NotificationsEvent) -> Next<NotificationsModel, NotificationsEffect> =
		::update

	/**
	 * The controller starts from NotificationsModel() and lets a view connect and disconnect;
	 * MobiusAndroid delivers model updates on the Android main thread.
	 */
	@Provides
	fun provideController(
		loopFactory: MobiusLoop.Factory<NotificationsModel, NotificationsEvent, NotificationsEffect>
	): MobiusLoop.Controller<NotificationsModel, NotificationsEvent> =
		MobiusAndroid.controller(loopFactory, NotificationsModel())

	/**
	 * Its parameters come from the other providers in this module; loopFactory takes update first,
	 * then the effect handler, init, the subject and the context.
	 */
	@Provides
	fun provideLoopFactory(
		init: (NotificationsModel) -> First<NotificationsModel, NotificationsEffect>,
		update: (NotificationsModel, NotificationsEvent) -> Next<NotificationsModel, NotificationsEffect>,
		eventSubject: Subject<NotificationsEvent>,
		effectHandler: ObservableTransformer<NotificationsEffect, NotificationsEvent>,
		@ApplicationContext context: Context
	): MobiusLoop.Factory<NotificationsModel, NotificationsEvent, NotificationsEffect> =
		loopFactory(
			update,
			effectHandler,
			init,
			eventSubject,
			context
		)

	/**
	 * subtypeEffectHandler sends each effect to the handler registered for its class: a
	 * NotificationsIdleState effect triggers loading, deletes and read updates go to the store,
	 * and addAction runs the NotificationsErrorState side action without emitting any event.
	 */
	@Provides
	fun createEffectHandler(
		notificationsStore: NotificationsStore,
		@ApplicationContext context: Context
	): ObservableTransformer<NotificationsEffect, NotificationsEvent> =
		RxMobius.subtypeEffectHandler<NotificationsEffect, NotificationsEvent>()
			.addTransformer(NotificationsIdleState::class.java, loadNotificationsHandler(notificationsStore))
			.addTransformer(DeleteNotificationEffect::class.java, deleteNotificationHandler(notificationsStore))
			.addTransformer(UpdateNotificationsAsReadEffect::class.java, updateNotificationsAsReadHandler(notificationsStore))
			.addAction(NotificationsErrorState::class.java, trackDeleteNotificationButtonTapHandler(context))
			.build()
}
