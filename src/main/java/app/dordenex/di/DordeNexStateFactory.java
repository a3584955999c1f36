package app.dordenex.di;

import functions.InitFunction;

import com.galtetia.myresource.dordenex.di.DordeNexModule;

import inject.Provider;

import checks.Preconditions;

public abstract class DordeNexStateFactory implements Provider {
  /**
   * Takes no arguments; returns DordeNexModule's init function through checkNotNull.
   */
  public static InitFunction provideDordeNexState(
      ) {
    return Preconditions.checkNotNull(DordeNexModule.instance.initFunction());
  }
}
