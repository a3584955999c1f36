/*
 * Creates EmailStoreImpl objects backed by SharedPreferences, obtained from the stored provider
 * each time get() runs.
 */
package com.galtetia.myresource.common.data;

import android.content.SharedPreferences;

import javax.inject.Provider;

public final class EmailStoreImpl_Factory implements Provider {
  private final Provider sharedPrefsProvider;

  public EmailStoreImpl_Factory(Provider sharedPrefsProvider) {
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  @Override
  public EmailStoreImpl get() {
    // Which preferences file is used is decided entirely by sharedPrefsProvider; this factory
    // casts whatever it returns.
    return newInstance((SharedPreferences) sharedPrefsProvider.get());
  }

  public static EmailStoreImpl_Factory create(Provider sharedPrefsProvider) {
    return new EmailStoreImpl_Factory(sharedPrefsProvider);
  }

  public static EmailStoreImpl newInstance(SharedPreferences sharedPrefs) {
    return new EmailStoreImpl(sharedPrefs);
  }
}
