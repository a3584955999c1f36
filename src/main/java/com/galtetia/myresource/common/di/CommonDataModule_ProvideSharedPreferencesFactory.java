/*
 * Produces SharedPreferences from a Context taken from the injected provider by calling
 * CommonDataModule's provider method. Which preferences file the module opens is not decided here.
 */
package com.galtetia.myresource.common.di;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class CommonDataModule_ProvideSharedPreferencesFactory implements Provider<SharedPreferences> {
  private final Provider<Context> contextProvider;

  public CommonDataModule_ProvideSharedPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // Each get() resolves the Context and calls the module again; this factory caches no
    // preferences object.
    return provideSharedPreferences(contextProvider.get());
  }

  public static CommonDataModule_ProvideSharedPreferencesFactory create(
      Provider<Context> contextProvider) {
    return new CommonDataModule_ProvideSharedPreferencesFactory(contextProvider);
  }

  public static SharedPreferences provideSharedPreferences(Context context) {
    // checkNotNullFromProvides makes a null return from the module throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(CommonDataModule.INSTANCE.provideSharedPreferences(context));
  }
}
