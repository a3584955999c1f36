package app.dordenex.di;

import reactive.EffectHandler;

import android.content.Context;

import androidx.activity.result.c_2;

import androidx.fragment.app.h_2;

import com.galtetia.myresource.common.domain.DordeNexStore;
import com.galtetia.myresource.dordenex.di.DordeNexModule;
import com.galtetia.myresource.dordenex.domain.ReminderNotifications;

import inject.Provider;

import checks.Preconditions;

public abstract class DordeNexServiceFactory implements Provider {
  /**
   * Six arguments go to createEffectHandler in this exact order. Both contexts share a type, so
   * mainActivityContext and appContext must not be swapped.
   */
  public static EffectHandler provideDordeNexService(
      ReminderNotifications reminderNotifications, DordeNexStore dordeNexStore,
      Context mainActivityContext, Context appContext, h_2 activity,
      c_2 launcher) {
    return Preconditions.checkNotNull(DordeNexModule.instance.createEffectHandler(reminderNotifications, dordeNexStore, mainActivityContext, appContext, activity, launcher));
  }
}
