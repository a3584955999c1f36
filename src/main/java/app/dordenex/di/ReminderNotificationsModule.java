// Provides the reminder store to the DordeNex factories.
package app.dordenex.di;

import android.content.Context;

import com.galtetia.myresource.dordenex.domain.ReminderNotifications;

public final class ReminderNotificationsModule {
  /**
   * Shared module object that holds no state, so any caller can use it without creating its own.
   */
  public static final ReminderNotificationsModule instance = new ReminderNotificationsModule();

  /**
   * Returns a new store wrapper on every call; the data sits in the shared "reminders"
   * preferences, so every wrapper reads and writes the same values.
   */
  public ReminderNotifications provideReminderNotifications(Context context) {
    return ReminderStores.get(context);
  }
}
