/*
 * Returns the one-argument function from NotificationsModule.INSTANCE.provideInitFunction(), which
 * fits the init parameter of MobiusLoopProvider.provide, and throws NullPointerException instead
 * of returning null.
 */
package app.notifications.di;

import kotlin.jvm.functions.Function1;

import com.galtetia.myresource.notifications.di.NotificationsModule;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public abstract class NotificationsHandlerProvider implements Provider {

    // region Methods

    public static Function1 provide() {
        return Preconditions.checkNotNullFromProvides(NotificationsModule.INSTANCE.provideInitFunction());
    }

    // endregion
}
