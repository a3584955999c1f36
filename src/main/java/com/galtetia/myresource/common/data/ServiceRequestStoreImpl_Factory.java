/*
 * Builds ServiceRequestStoreImpl around a single remote store obtained from one provider; get()
 * resolves that provider and passes the result to newInstance, creating a new store on each call.
 */
package com.galtetia.myresource.common.data;

import javax.inject.Provider;

public final class ServiceRequestStoreImpl_Factory implements Provider {
  private final Provider remoteServiceRequestStoreProvider;

  public ServiceRequestStoreImpl_Factory(Provider remoteServiceRequestStoreProvider) {
    this.remoteServiceRequestStoreProvider = remoteServiceRequestStoreProvider;
  }

  public static ServiceRequestStoreImpl_Factory create(
      Provider remoteServiceRequestStoreProvider) {
    return new ServiceRequestStoreImpl_Factory(remoteServiceRequestStoreProvider);
  }

  /**
   * Lets callers supply an already built RemoteStore without going through any provider.
   */
  public static ServiceRequestStoreImpl newInstance(
      ServiceRequestStoreImpl.RemoteStore remoteStore) {
    return new ServiceRequestStoreImpl(remoteStore);
  }

  @Override
  public ServiceRequestStoreImpl get() {
    return newInstance(
        (ServiceRequestStoreImpl.RemoteStore) remoteServiceRequestStoreProvider.get());
  }
}
