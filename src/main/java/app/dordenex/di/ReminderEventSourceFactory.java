/*
 * Returns ReminderModule's update function as a Function2, the type the Reminder loop builder
 * takes second; checkNotNull throws on null.
 */
package app.dordenex.di;

import kotlin.jvm.functions.Function2;

import com.galtetia.myresource.dordenex.di.ReminderModule;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public abstract class ReminderEventSourceFactory implements Provider {
  public static Function2 provideReminderEventSource(
      ) {
    return Preconditions.checkNotNull(ReminderModule.INSTANCE.provideUpdateFunction());
  }
}
