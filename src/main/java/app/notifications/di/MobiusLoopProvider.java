package app.notifications.di;

import effects.EffectHandler;

import loop.InitFunction;
import loop.UpdateFunction;

import android.content.Context;

import com.galtetia.myresource.notifications.di.NotificationsModule;
import com.spotify.mobius.MobiusLoop;

import io.reactivex.subjects.b_2;

import inject.Provider;

import checks.Preconditions;

public abstract class MobiusLoopProvider implements Provider {

    // region Methods

    public static MobiusLoop.h_2 provide(InitFunction init, UpdateFunction update, b_2 eventSubject, EffectHandler handler, Context context) {
        // Joins the outputs of the subject, handler, store and effect-handler providers. Its
        // result is the only input to MobiusControllerProvider.
        return Preconditions.requireNonNull(NotificationsModule.INSTANCE.provideLoopFactory(init, update, eventSubject, handler, context));
    }

    // endregion
}
