package app.dordenex.di;

import io.reactivex.ObservableTransformer;

import androidx.fragment.app.FragmentActivity;

import com.galtetia.myresource.dordenex.di.ReminderModule;
import com.galtetia.myresource.dordenex.domain.ReminderNotifications;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public abstract class ReminderRepositoryFactory implements Provider {
  /**
   * Forwards the notifications and activity to ReminderModule.INSTANCE.createEffectHandler, in
   * order, and checks the result for null.
   */
  public static ObservableTransformer provideReminderRepository(
      ReminderNotifications reminderNotifications, FragmentActivity fragmentActivity) {
    return Preconditions.checkNotNull(ReminderModule.INSTANCE.createEffectHandler(reminderNotifications, fragmentActivity));
  }
}
