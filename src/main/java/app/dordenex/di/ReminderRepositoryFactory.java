package app.dordenex.di;

import reactive.EffectHandler;

import androidx.fragment.app.h_2;

import com.galtetia.myresource.dordenex.di.ReminderModule;
import com.galtetia.myresource.dordenex.domain.ReminderNotifications;

import inject.Provider;

import checks.Preconditions;

public abstract class ReminderRepositoryFactory implements Provider {
  /**
   * Forwards the notifications and activity to ReminderModule.instance.createEffectHandler, in
   * order, and checks the result for null.
   */
  public static EffectHandler provideReminderRepository(
      ReminderNotifications reminderNotifications, h_2 fragmentActivity) {
    return Preconditions.checkNotNull(ReminderModule.instance.createEffectHandler(reminderNotifications, fragmentActivity));
  }
}
