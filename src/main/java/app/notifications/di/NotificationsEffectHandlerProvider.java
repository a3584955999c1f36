/*
 * Returns the two-argument function from NotificationsModule.INSTANCE.provideUpdateFunction(),
 * which fits the update parameter of MobiusLoopProvider.provide, and throws NullPointerException
 * instead of returning null.
 */
package app.notifications.di;

import kotlin.jvm.functions.Function2;

import com.galtetia.myresource.notifications.di.NotificationsModule;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public abstract class NotificationsEffectHandlerProvider implements Provider {

    // region Methods

    public static Function2 provide() {
        return Preconditions.checkNotNullFromProvides(NotificationsModule.INSTANCE.provideUpdateFunction());
    }

    // endregion
}
