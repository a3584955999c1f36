/*
 * Provides the one-argument init function from SylaDorModule, throwing NullPointerException
 * instead of returning null.
 */
package app.sylador.di;

import kotlin.jvm.functions.Function1;

import com.galtetia.myresource.servicerequest.sylador.di.SylaDorModule;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public abstract class SylaDorStateFactory implements Provider {
    public static Function1 provideSylaDorState() {

        return (Function1) Preconditions.checkNotNull(SylaDorModule.INSTANCE.provideInitFunction());
    }
}
