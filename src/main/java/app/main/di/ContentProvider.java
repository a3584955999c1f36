/*
 * Hands out the Function1 built by MainModule.INSTANCE.provideInitFunction, which
 * Preconditions.checkNotNull rejects with an exception when null.
 */
package app.main.di;

import kotlin.jvm.functions.Function1;

import com.galtetia.myresource.main.di.MainModule;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public abstract class ContentProvider implements Provider {
    public static Function1 provide(){
        return (Function1) Preconditions.checkNotNull(MainModule.INSTANCE.provideInitFunction());
    }
}
