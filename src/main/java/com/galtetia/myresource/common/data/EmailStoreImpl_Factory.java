package com.galtetia.myresource.common.data;

import android.content.SharedPreferences;

import pa.a_2;

/**
 * Each get() fetches the SharedPreferences again and wraps it in a new EmailStoreImpl.
 */
public final class EmailStoreImpl_Factory implements a_2 {
  private final a_2 sharedPrefsProvider;

  public EmailStoreImpl_Factory(a_2 sharedPrefsProvider) {
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  @Override
  public EmailStoreImpl get() {
    // A null preferences object passes the cast and reaches the constructor unchecked.
    return newInstance((SharedPreferences) sharedPrefsProvider.get());
  }

  public static EmailStoreImpl_Factory create(a_2 sharedPrefsProvider) {
    return new EmailStoreImpl_Factory(sharedPrefsProvider);
  }

  public static EmailStoreImpl newInstance(SharedPreferences sharedPrefs) {
    return new EmailStoreImpl(sharedPrefs);
  }
}
