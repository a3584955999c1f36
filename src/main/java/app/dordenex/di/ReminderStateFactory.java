package app.dordenex.di;

import functions.InitFunction;

import com.galtetia.myresource.dordenex.di.ReminderModule;

import inject.Provider;

import checks.Preconditions;

public abstract class ReminderStateFactory implements Provider {
  /**
   * Takes no arguments; returns ReminderModule's init function through checkNotNull.
   */
  public static InitFunction provideReminderState() {
    return Preconditions.checkNotNull(ReminderModule.instance.initFunction());
  }
}
