/*
 * Supplies the Dagger bindings that build the Mobius loop for the login screen. The init and
 * update functions, an event subject, a Context and one effect handler go into loopFactory. The
 * controller wraps that factory with an empty LoginModel. The effect handler sends each
 * LoginEffect subtype to its own handler, and handlers that return events feed them back into the
 * update function. The biometric bindings build the prompt that the fingerprint-login effect
 * shows.
 */
package com.galtetia.myresource.login.di

import android.content.Context
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import biometric.BiometricCallback
import com.galtetia.myresource.R
import com.galtetia.myresource.common.di.IoScheduler
import com.galtetia.myresource.common.di.MainThreadScheduler
import com.galtetia.myresource.common.domain.ApptentiveEventTracker
import com.galtetia.myresource.common.domain.EmailStore
import com.galtetia.myresource.common.domain.NotificationsStore
import com.galtetia.myresource.common.domain.PasswordStore
import com.galtetia.myresource.common.domain.RememberMeStore
import com.galtetia.myresource.common.domain.loopFactory
import com.galtetia.myresource.login.domain.AttemptLoginWithEmailAndPassword
import com.galtetia.myresource.login.domain.AttemptLoginWithFingerprint
import com.galtetia.myresource.login.domain.CheckFingerprintStatus
import com.galtetia.myresource.login.domain.CheckRememberMeStatus
import com.galtetia.myresource.login.domain.CheckSavedEmail
import com.galtetia.myresource.login.domain.FingerprintService
import com.galtetia.myresource.login.domain.LoginEffect
import com.galtetia.myresource.login.domain.LoginEvent
import com.galtetia.myresource.login.domain.LoginModel
import com.galtetia.myresource.login.domain.LoginService
import com.galtetia.myresource.login.domain.ShowDashboard
import com.galtetia.myresource.login.domain.ShowDashboardAndNotifications
import com.galtetia.myresource.login.domain.ShowForgotPassword
import com.galtetia.myresource.login.domain.ShowSignUp
import com.galtetia.myresource.login.domain.ShowUpdateUser
import com.galtetia.myresource.login.domain.ShowVerifyEmail
import com.galtetia.myresource.login.domain.TrackLoginAttempt
import com.galtetia.myresource.login.domain.TrackLoginMethod
import com.galtetia.myresource.login.domain.attemptLoginWithEmailAndPasswordHandler
import com.galtetia.myresource.login.domain.attemptLoginWithFingerprintHandler
import com.galtetia.myresource.login.domain.checkFingerprintStatusHandler
import com.galtetia.myresource.login.domain.checkForSavedEmailHandler
import com.galtetia.myresource.login.domain.checkRememberMeStatusHandler
import com.galtetia.myresource.login.domain.init
import com.galtetia.myresource.login.domain.showDashboardAndNotificationsHandler
import com.galtetia.myresource.login.domain.showDashboardHandler
import com.galtetia.myresource.login.domain.showForgotPasswordHandler
import com.galtetia.myresource.login.domain.showSignUpHandler
import com.galtetia.myresource.login.domain.showUpdateUserHandler
import com.galtetia.myresource.login.domain.showVerifyEmailHandler
import com.galtetia.myresource.login.domain.trackLoginAttemptHandler
import com.galtetia.myresource.login.domain.trackLoginMethodHandler
import com.galtetia.myresource.login.domain.update
import com.spotify.mobius.First
import com.spotify.mobius.MobiusLoop
import com.spotify.mobius.Next
import com.spotify.mobius.android.MobiusAndroid
import com.spotify.mobius.rx2.RxMobius
import dagger.Module
import dagger.Provides
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

@Module
object LoginModule {

    /**
     * Init runs once when the loop starts and may change the starting model and emit effects, such
     * as the status checks.
     */
    @Provides
    fun provideInitFunction(): (LoginModel) -> First<LoginModel, LoginEffect> =
        ::init

    /**
     * A PublishSubject replays nothing, so events sent before anything subscribes are lost. This
     * binding has no scope annotation, so Dagger makes a new subject for each request.
     */
    @Provides
    fun provideEventSourceSubject(): Subject<LoginEvent> =
        PublishSubject.create<LoginEvent>()

    /**
     * MobiusAndroid.controller keeps the loop's model while the view connects and disconnects. An
     * empty LoginModel() is the model used the first time the loop starts.
     */
    @Provides
    fun provideLoopController(loopFactory: MobiusLoop.Factory<LoginModel, LoginEvent, LoginEffect>): MobiusLoop.Controller<LoginModel, LoginEvent> =
        MobiusAndroid.controller(loopFactory, LoginModel())

    /**
     * The argument order of loopFactory differs from the parameter order here: update first, then
     * effectHandler, then init. Changing that helper's signature means changing this call too.
     */
    @Provides
    fun provideLoopFactory(
        init: (LoginModel) -> First<LoginModel, LoginEffect>,
        update: (LoginModel, LoginEvent) -> Next<LoginModel, LoginEffect>,
        effectHandler: ObservableTransformer<LoginEffect, LoginEvent>,
        eventSourceSubject: Subject<LoginEvent>,
        context: Context
    ): MobiusLoop.Factory<LoginModel, LoginEvent, LoginEffect> =
        loopFactory(update, effectHandler, init, eventSourceSubject, context)

    /**
     * A pure step from the current model and an event to the next model plus effects. All
     * LoginEffect values handled below come from here or from init.
     */
    @Provides
    fun provideUpdateFunction(): (LoginModel, LoginEvent) -> Next<LoginModel, LoginEffect> =
        ::update

    /**
     * Returns a factory, not a prompt, so each call builds a new BiometricPrompt tied to the
     * activity. The main executor makes BiometricCallback run on the UI thread. The callback gets
     * the email, password and remember-me stores plus an event subject, so results can become
     * LoginEvents.
     */
    @Provides
    fun provideBiometricPromptFactory(
        emailStore: EmailStore,
        passwordStore: PasswordStore,
        rememberMeStore: RememberMeStore,
        activity: FragmentActivity,
        eventSourceSubject: Subject<LoginEvent>
    ): () -> BiometricPrompt =
        {
            BiometricPrompt(activity, ContextCompat.getMainExecutor(activity),
                BiometricCallback(emailStore, passwordStore, rememberMeStore, eventSourceSubject))
        }

    /**
     * AndroidX requires negative button text when device credentials are not allowed; without
     * setNegativeButtonText, build() throws.
     */
    @Provides
    fun providePromptInfo(context: Context): BiometricPrompt.PromptInfo =
        BiometricPrompt.PromptInfo.Builder()
            .setTitle(context.getString(R.string.biometric_title))
            .setSubtitle(context.getString(R.string.biometric_subtitle))
            .setNegativeButtonText(context.getString(R.string.cancel))
            .build()


    /**
     * RxMobius routes each effect by its class to exactly one registered handler, and an
     * unregistered effect type is reported as an error. Transformers map effects to follow-up
     * events. Actions run with no input on the given scheduler, and consumers take the effect
     * without returning anything. Tracking and the fingerprint prompt launch run on the IO
     * scheduler. The navigation actions (forgot password, sign-up, dashboard, verify email, update
     * user) use the main-thread scheduler, because fragment transactions on the nullable
     * FragmentManager must run there.
     */
    @Provides
    fun provideEffectHandler(
        loginService: LoginService,
        fingerprintService: FingerprintService,
        rememberMeStore: RememberMeStore,
        emailStore: EmailStore,
        passwordStore: PasswordStore,
        notificationsStore: NotificationsStore,
        apptentiveEventTracker: ApptentiveEventTracker,
        promptInfo: BiometricPrompt.PromptInfo,
        biometricPromptFactory: () -> BiometricPrompt,
        manager: FragmentManager?,
        context: Context,
        @IoScheduler ioScheduler: Scheduler,
        @MainThreadScheduler mainThreadScheduler: Scheduler
    ): ObservableTransformer<LoginEffect, LoginEvent> =
        RxMobius.subtypeEffectHandler<LoginEffect, LoginEvent>()
            .addTransformer(AttemptLoginWithEmailAndPassword::class.java, attemptLoginWithEmailAndPasswordHandler(loginService, notificationsStore, context))
            .addAction(AttemptLoginWithFingerprint::class.java, attemptLoginWithFingerprintHandler(promptInfo, biometricPromptFactory), ioScheduler)
            .addTransformer(CheckFingerprintStatus::class.java, checkFingerprintStatusHandler(fingerprintService, rememberMeStore, emailStore, passwordStore))
            .addTransformer(CheckRememberMeStatus::class.java, checkRememberMeStatusHandler(rememberMeStore))
            .addTransformer(CheckSavedEmail::class.java, checkForSavedEmailHandler(rememberMeStore, emailStore))
            .addConsumer(TrackLoginMethod::class.java, trackLoginMethodHandler(), ioScheduler)
            .addConsumer(TrackLoginAttempt::class.java, trackLoginAttemptHandler(apptentiveEventTracker), ioScheduler)
            .addAction(ShowForgotPassword::class.java, showForgotPasswordHandler(manager), mainThreadScheduler)
            .addAction(ShowSignUp::class.java, showSignUpHandler(manager), mainThreadScheduler)
            .addAction(ShowDashboard::class.java, showDashboardHandler(manager), mainThreadScheduler)
            .addAction(ShowDashboardAndNotifications::class.java, showDashboardAndNotificationsHandler(manager), mainThreadScheduler)
            .addAction(ShowVerifyEmail::class.java, showVerifyEmailHandler(manager), mainThreadScheduler)
            .addAction(ShowUpdateUser::class.java, showUpdateUserHandler(manager), mainThreadScheduler)
            .build()

}
