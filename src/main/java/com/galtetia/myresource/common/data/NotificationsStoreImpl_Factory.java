/*
 * Assembles NotificationsStoreImpl objects from an account store and the class's nested
 * InMemoryStore and RemoteStore, each from its own provider. The constructor only keeps the
 * providers; get() queries all three and passes their values to newInstance, which calls the
 * NotificationsStoreImpl constructor. newInstance can be used on its own when the three parts
 * already exist.
 */
package com.galtetia.myresource.common.data;

import com.galtetia.myresource.common.domain.AccountStore;

import javax.inject.Provider;

public final class NotificationsStoreImpl_Factory implements Provider {
  private final Provider accountStoreProvider;

  private final Provider inMemoryNotificationsStoreProvider;

  private final Provider remoteNotificationsStoreProvider;

  public NotificationsStoreImpl_Factory(Provider accountStoreProvider,
      Provider inMemoryNotificationsStoreProvider,
      Provider remoteNotificationsStoreProvider) {
    this.accountStoreProvider = accountStoreProvider;
    this.inMemoryNotificationsStoreProvider = inMemoryNotificationsStoreProvider;
    this.remoteNotificationsStoreProvider = remoteNotificationsStoreProvider;
  }

  @Override
  public NotificationsStoreImpl get() {
    // Nothing is cached between calls, so every get() queries each provider and returns a new
    // store; whether results share an in-memory store depends on
    // inMemoryNotificationsStoreProvider.
    return newInstance((AccountStore) accountStoreProvider.get(), (NotificationsStoreImpl.InMemoryStore) inMemoryNotificationsStoreProvider.get(), (NotificationsStoreImpl.RemoteStore) remoteNotificationsStoreProvider.get());
  }

  public static NotificationsStoreImpl_Factory create(Provider accountStoreProvider,
      Provider inMemoryNotificationsStoreProvider,
      Provider remoteNotificationsStoreProvider) {
    return new NotificationsStoreImpl_Factory(accountStoreProvider, inMemoryNotificationsStoreProvider, remoteNotificationsStoreProvider);
  }

  public static NotificationsStoreImpl newInstance(AccountStore accountStore,
      NotificationsStoreImpl.InMemoryStore inMemoryNotificationsStore,
      NotificationsStoreImpl.RemoteStore remoteNotificationsStore) {
    return new NotificationsStoreImpl(accountStore, inMemoryNotificationsStore, remoteNotificationsStore);
  }
}
