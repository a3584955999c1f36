/*
 * Provides FirebaseMessaging by calling CommonDataModule.INSTANCE with no arguments. With no
 * dependencies to hold, the factory is a single shared object that create() returns from a lazily
 * loaded holder.
 */
package com.galtetia.myresource.common.di;

import com.google.firebase.messaging.FirebaseMessaging;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class CommonDataModule_ProvideFirebaseMessagingFactory implements Provider<FirebaseMessaging> {
  @Override
  public FirebaseMessaging get() {
    // No caching here; the module is asked again on each call.
    return provideFirebaseMessaging();
  }

  public static CommonDataModule_ProvideFirebaseMessagingFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseMessaging provideFirebaseMessaging() {
    // NullPointerException is thrown if the module returns null instead of a FirebaseMessaging.
    return Preconditions.checkNotNullFromProvides(CommonDataModule.INSTANCE.provideFirebaseMessaging());
  }

  private static final class InstanceHolder {
    /**
     * Built the first time create() reads this field, which triggers holder class initialization.
     */
    private static final CommonDataModule_ProvideFirebaseMessagingFactory INSTANCE = new CommonDataModule_ProvideFirebaseMessagingFactory();
  }
}
