package app.notifications.di;

import loop.InitFunction;

import com.galtetia.myresource.notifications.di.NotificationsModule;

import inject.Provider;

import checks.Preconditions;

public abstract class NotificationsHandlerProvider implements Provider {

    // region Methods

    public static InitFunction provide() {
        // Supplies the init function, not a handler. MobiusLoopProvider takes it as init.
        return Preconditions.requireNonNull(NotificationsModule.INSTANCE.provideInitFunction());
    }

    // endregion
}
