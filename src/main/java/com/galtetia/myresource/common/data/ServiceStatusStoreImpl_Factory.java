/*
 * Builds ServiceStatusStoreImpl from a local and a remote status store, each resolved from its own
 * provider only when get() runs. newInstance takes the two stores directly, and get() goes through
 * it, so both entry points construct the store the same way.
 */
package com.galtetia.myresource.common.data;

import javax.inject.Provider;

public final class ServiceStatusStoreImpl_Factory implements Provider {
  private final Provider localServiceStatusStoreProvider;

  private final Provider remoteServiceStatusStoreProvider;

  public ServiceStatusStoreImpl_Factory(Provider localServiceStatusStoreProvider,
      Provider remoteServiceStatusStoreProvider) {
    this.localServiceStatusStoreProvider = localServiceStatusStoreProvider;
    this.remoteServiceStatusStoreProvider = remoteServiceStatusStoreProvider;
  }

  public static ServiceStatusStoreImpl_Factory create(Provider localServiceStatusStoreProvider,
      Provider remoteServiceStatusStoreProvider) {
    return new ServiceStatusStoreImpl_Factory(
        localServiceStatusStoreProvider, remoteServiceStatusStoreProvider);
  }

  public static ServiceStatusStoreImpl newInstance(
      ServiceStatusStoreImpl.LocalStore localStore,
      ServiceStatusStoreImpl.RemoteStore remoteStore) {
    return new ServiceStatusStoreImpl(localStore, remoteStore);
  }

  /**
   * Resolves the local provider before the remote one, matching the constructor's parameter order;
   * each call yields a new ServiceStatusStoreImpl.
   */
  @Override
  public ServiceStatusStoreImpl get() {
    return newInstance(
        (ServiceStatusStoreImpl.LocalStore) localServiceStatusStoreProvider.get(),
        (ServiceStatusStoreImpl.RemoteStore) remoteServiceStatusStoreProvider.get());
  }
}
