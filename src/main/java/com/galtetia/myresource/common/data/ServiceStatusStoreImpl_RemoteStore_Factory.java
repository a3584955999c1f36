/*
 * Builds ServiceStatusStoreImpl.RemoteStore, whose only dependency is an MrApiClient taken from
 * one provider. get() resolves it and constructs a new RemoteStore through newInstance.
 */
package com.galtetia.myresource.common.data;

import com.galtetia.myresource.common.data.api.mr.MrApiClient;

import javax.inject.Provider;

public final class ServiceStatusStoreImpl_RemoteStore_Factory implements Provider {
  private final Provider mrApiClientProvider;

  public ServiceStatusStoreImpl_RemoteStore_Factory(Provider mrApiClientProvider) {
    this.mrApiClientProvider = mrApiClientProvider;
  }

  public static ServiceStatusStoreImpl_RemoteStore_Factory create(Provider mrApiClientProvider) {
    return new ServiceStatusStoreImpl_RemoteStore_Factory(mrApiClientProvider);
  }

  /**
   * Direct path for callers that already hold an MrApiClient.
   */
  public static ServiceStatusStoreImpl.RemoteStore newInstance(MrApiClient mrApiClient) {
    return new ServiceStatusStoreImpl.RemoteStore(mrApiClient);
  }

  @Override
  public ServiceStatusStoreImpl.RemoteStore get() {
    return newInstance((MrApiClient) mrApiClientProvider.get());
  }
}
