/*
 * Turns a NotificationsStore and a Context into an ObservableTransformer through
 * NotificationsModule.INSTANCE.createEffectHandler(). The result has the type that
 * MobiusLoopProvider.provide takes as its handler argument, and a null result throws
 * NullPointerException.
 */
package app.notifications.di;

import io.reactivex.ObservableTransformer;

import android.content.Context;

import com.galtetia.myresource.common.domain.NotificationsStore;
import com.galtetia.myresource.notifications.di.NotificationsModule;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public abstract class NotificationsStoreProvider implements Provider {

    // region Methods

    public static ObservableTransformer provide(NotificationsStore store, Context context) {
        return Preconditions.checkNotNullFromProvides(NotificationsModule.INSTANCE.createEffectHandler(store, context));
    }

    // endregion
}
