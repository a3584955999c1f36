package app.dordenex.di;

import functions.UpdateFunction;

import com.galtetia.myresource.dordenex.di.ReminderModule;

import inject.Provider;

import checks.Preconditions;

public abstract class ReminderEventSourceFactory implements Provider {
  /**
   * Takes no arguments; returns ReminderModule's update function through checkNotNull.
   */
  public static UpdateFunction provideReminderEventSource(
      ) {
    return Preconditions.checkNotNull(ReminderModule.instance.updateFunction());
  }
}
