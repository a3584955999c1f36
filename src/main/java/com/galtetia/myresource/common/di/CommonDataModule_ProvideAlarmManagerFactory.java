/*
 * Produces an AlarmManager from a Context that the injected provider supplies, passing it to
 * CommonDataModule's provider method. get() resolves the Context and then calls the static
 * provideAlarmManager, which both injection and direct callers use.
 */
package com.galtetia.myresource.common.di;

import android.app.AlarmManager;
import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class CommonDataModule_ProvideAlarmManagerFactory implements Provider<AlarmManager> {
  /**
   * Queried anew on each get(); the Context is never stored here.
   */
  private final Provider<Context> contextProvider;

  public CommonDataModule_ProvideAlarmManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AlarmManager get() {
    return provideAlarmManager(contextProvider.get());
  }

  public static CommonDataModule_ProvideAlarmManagerFactory create(
      Provider<Context> contextProvider) {
    return new CommonDataModule_ProvideAlarmManagerFactory(contextProvider);
  }

  public static AlarmManager provideAlarmManager(Context context) {
    // The module's result is checked, and a null AlarmManager ends in NullPointerException rather
    // than being returned.
    return Preconditions.checkNotNullFromProvides(CommonDataModule.INSTANCE.provideAlarmManager(context));
  }
}
