package app.dordenex.di;

import functions.UpdateFunction;

import com.galtetia.myresource.dordenex.di.DordeNexModule;

import inject.Provider;

import checks.Preconditions;

public abstract class DordeNexEventSourceFactory implements Provider {
  /**
   * Takes no arguments; returns DordeNexModule's update function through checkNotNull.
   */
  public static UpdateFunction provideDordeNexEventSource(
      ) {
    return Preconditions.checkNotNull(DordeNexModule.instance.updateFunction());
  }
}
