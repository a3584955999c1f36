/*
 * Builds a Mobius loop controller by passing the given loop factory to
 * NotificationsModule.INSTANCE.provideController(), and throws NullPointerException instead of
 * returning a null result.
 */
package app.notifications.di;

import com.galtetia.myresource.notifications.di.NotificationsModule;
import com.spotify.mobius.MobiusLoop;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public abstract class MobiusControllerProvider implements Provider {

    // region Methods

    public static MobiusLoop.Controller provide(MobiusLoop.Factory controllerFactory) {
        return Preconditions.checkNotNullFromProvides(NotificationsModule.INSTANCE.provideController(controllerFactory));
    }

    // endregion
}
