/*
 * Supplies the DordeNex init function as a Function1, the type DordeNexLoopBuilderFactory takes
 * first, so a module returning null fails here.
 */
package app.dordenex.di;

import kotlin.jvm.functions.Function1;

import com.galtetia.myresource.dordenex.di.DordeNexModule;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public abstract class DordeNexStateFactory implements Provider {
  /**
   * Takes no arguments; returns DordeNexModule's init function through checkNotNull.
   */
  public static Function1 provideDordeNexState(
      ) {
    return Preconditions.checkNotNull(DordeNexModule.INSTANCE.provideInitFunction());
  }
}
