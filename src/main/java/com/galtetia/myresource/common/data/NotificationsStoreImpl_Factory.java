package com.galtetia.myresource.common.data;

import com.galtetia.myresource.common.domain.AccountStore;

import pa.a_2;

/**
 * Combines the account store with separate in-memory and remote notification stores. Each get()
 * creates a new NotificationsStoreImpl.
 */
public final class NotificationsStoreImpl_Factory implements a_2 {
  private final a_2 accountStoreProvider;

  private final a_2 inMemoryNotificationsStoreProvider;

  private final a_2 remoteNotificationsStoreProvider;

  /**
   * All three parameters share one type, so a misordered call compiles and only fails at the casts
   * in get().
   */
  public NotificationsStoreImpl_Factory(a_2 accountStoreProvider,
      a_2 inMemoryNotificationsStoreProvider,
      a_2 remoteNotificationsStoreProvider) {
    this.accountStoreProvider = accountStoreProvider;
    this.inMemoryNotificationsStoreProvider = inMemoryNotificationsStoreProvider;
    this.remoteNotificationsStoreProvider = remoteNotificationsStoreProvider;
  }

  @Override
  public NotificationsStoreImpl get() {
    // InMemoryStore and RemoteStore are distinct nested types, so swapped suppliers throw
    // ClassCastException here. A null passes unchecked.
    return newInstance((AccountStore) accountStoreProvider.get(), (NotificationsStoreImpl.InMemoryStore) inMemoryNotificationsStoreProvider.get(), (NotificationsStoreImpl.RemoteStore) remoteNotificationsStoreProvider.get());
  }

  public static NotificationsStoreImpl_Factory create(a_2 accountStoreProvider,
      a_2 inMemoryNotificationsStoreProvider,
      a_2 remoteNotificationsStoreProvider) {
    return new NotificationsStoreImpl_Factory(accountStoreProvider, inMemoryNotificationsStoreProvider, remoteNotificationsStoreProvider);
  }

  public static NotificationsStoreImpl newInstance(AccountStore accountStore,
      NotificationsStoreImpl.InMemoryStore inMemoryNotificationsStore,
      NotificationsStoreImpl.RemoteStore remoteNotificationsStore) {
    return new NotificationsStoreImpl(accountStore, inMemoryNotificationsStore, remoteNotificationsStore);
  }
}
