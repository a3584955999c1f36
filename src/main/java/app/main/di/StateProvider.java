/*
 * Returns the Function2 from MainModule.INSTANCE.provideUpdateFunction, throwing via
 * Preconditions.checkNotNull if that call returns null.
 */
package app.main.di;

import kotlin.jvm.functions.Function2;

import com.galtetia.myresource.main.di.MainModule;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public abstract class StateProvider implements Provider {
  public static Function2 provide(){
    return (Function2) Preconditions.checkNotNull(MainModule.INSTANCE.provideUpdateFunction());
  }
}
