/*
 * Provides the two-argument update function from SylaDorModule, throwing NullPointerException if
 * the module returns null.
 */
package app.sylador.di;

import kotlin.jvm.functions.Function2;

import com.galtetia.myresource.servicerequest.sylador.di.SylaDorModule;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public abstract class SylaDorEventsFactory implements Provider {
    public static Function2 provideSylaDorEvents() {

        return (Function2) Preconditions.checkNotNull(SylaDorModule.INSTANCE.provideUpdateFunction());
    }
}
