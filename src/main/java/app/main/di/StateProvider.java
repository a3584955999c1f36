package app.main.di;

import functions.UpdateFunction;

import com.galtetia.myresource.main.di.MainModule;

import inject.Provider;

import checks.Preconditions;

public abstract class StateProvider implements Provider {
  public static UpdateFunction provide(){
    // Takes no arguments; yields the UpdateFunction that LoopProvider accepts.
    return (UpdateFunction) Preconditions.checkNotNull(MainModule.INSTANCE.provideUpdateFunction());
  }
}
