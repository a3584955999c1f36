/*
 * Builds a Mobius loop factory by passing an init function, an update function, an event subject,
 * an effect transformer and an Android context, in that order, to
 * NotificationsModule.INSTANCE.provideLoopFactory().
 */
package app.notifications.di;

import io.reactivex.ObservableTransformer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import android.content.Context;

import com.galtetia.myresource.notifications.di.NotificationsModule;
import com.spotify.mobius.MobiusLoop;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public abstract class MobiusLoopProvider implements Provider {

    // region Methods

    public static MobiusLoop.Factory provide(Function1 init, Function2 update, Subject eventSubject, ObservableTransformer handler, Context context) {
        // Dagger's checkNotNullFromProvides returns the value unchanged, or throws
        // NullPointerException when it is null.
        return Preconditions.checkNotNullFromProvides(NotificationsModule.INSTANCE.provideLoopFactory(init, update, eventSubject, handler, context));
    }

    // endregion
}
