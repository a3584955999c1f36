/*
 * Provides the loop factory that SylaDorModule builds from the init function, update function,
 * event subject, effect handler and context.
 */
package app.sylador.di;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import io.reactivex.ObservableTransformer;

import android.content.Context;

import com.galtetia.myresource.servicerequest.sylador.di.SylaDorModule;
import com.spotify.mobius.MobiusLoop;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public abstract class SylaDorControllerFactory implements Provider {
    public static MobiusLoop.Factory provideSylaDorController(Function1 initFunction, Function2 updateFunction, Subject eventSubject, ObservableTransformer effectHandler, Context context) {

        // Dagger's checkNotNull throws NullPointerException if the module returns null, so this
        // binding never yields null.
        return (MobiusLoop.Factory) Preconditions.checkNotNull(
                SylaDorModule.INSTANCE.createLoopFactory(initFunction, updateFunction, eventSubject, effectHandler, context));
    }
}
