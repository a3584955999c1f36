/*
 * Gets the ReminderNotifications for a context from ReminderNotificationsModule.instance rather
 * than DordeNexModule, and throws through checkNotNull if it is null.
 */
package app.dordenex.di;

import android.content.Context;

import com.galtetia.myresource.dordenex.domain.ReminderNotifications;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public abstract class DordeNexRepositoryFactory implements Provider {
  public static ReminderNotifications provideDordeNexRepository(Context context) {
    return Preconditions.checkNotNull(ReminderNotificationsModule.instance.provideReminderNotifications(context));
  }
}
