/*
 * Supplies DordeNexModule's update function as a Function2, the type DordeNexLoopBuilderFactory
 * takes as its update argument, so a null from the module fails here instead.
 */
package app.dordenex.di;

import kotlin.jvm.functions.Function2;

import com.galtetia.myresource.dordenex.di.DordeNexModule;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public abstract class DordeNexEventSourceFactory implements Provider {
  /**
   * Takes no arguments; returns DordeNexModule's update function through checkNotNull.
   */
  public static Function2 provideDordeNexEventSource(
      ) {
    return Preconditions.checkNotNull(DordeNexModule.INSTANCE.provideUpdateFunction());
  }
}
