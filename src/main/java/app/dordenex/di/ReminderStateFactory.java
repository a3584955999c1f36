/*
 * Returns ReminderModule's init function as a Function1, the type the Reminder loop builder takes
 * first, throwing if it is null.
 */
package app.dordenex.di;

import kotlin.jvm.functions.Function1;

import com.galtetia.myresource.dordenex.di.ReminderModule;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public abstract class ReminderStateFactory implements Provider {
  public static Function1 provideReminderState() {
    return Preconditions.checkNotNull(ReminderModule.INSTANCE.provideInitFunction());
  }
}
