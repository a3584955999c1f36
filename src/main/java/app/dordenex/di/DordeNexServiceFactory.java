/*
 * Builds the DordeNex effect handler, an RxJava ObservableTransformer, from reminder
 * notifications, the DordeNex store, two contexts, an activity and a launcher, forwarded in that
 * order to DordeNexModule.createEffectHandler. Its result has the type DordeNexLoopBuilderFactory
 * takes as its effect handler; a null result throws.
 */
package app.dordenex.di;

import io.reactivex.ObservableTransformer;

import android.content.Context;

import androidx.activity.result.ActivityResultLauncher;

import androidx.fragment.app.FragmentActivity;

import com.galtetia.myresource.common.domain.DordeNexStore;
import com.galtetia.myresource.dordenex.di.DordeNexModule;
import com.galtetia.myresource.dordenex.domain.ReminderNotifications;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public abstract class DordeNexServiceFactory implements Provider {
  public static ObservableTransformer provideDordeNexService(
      ReminderNotifications reminderNotifications, DordeNexStore dordeNexStore,
      Context mainActivityContext, Context appContext, FragmentActivity activity,
      ActivityResultLauncher launcher) {
    return Preconditions.checkNotNull(DordeNexModule.INSTANCE.createEffectHandler(reminderNotifications, dordeNexStore, mainActivityContext, appContext, activity, launcher));
  }
}
