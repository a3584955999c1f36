package app.notifications.di;

import loop.UpdateFunction;

import com.galtetia.myresource.notifications.di.NotificationsModule;

import inject.Provider;

import checks.Preconditions;

public abstract class NotificationsEffectHandlerProvider implements Provider {

    // region Methods

    public static UpdateFunction provide() {
        // Supplies the update function, whatever the class name says. MobiusLoopProvider takes it
        // as update.
        return Preconditions.requireNonNull(NotificationsModule.INSTANCE.provideUpdateFunction());
    }

    // endregion
}
