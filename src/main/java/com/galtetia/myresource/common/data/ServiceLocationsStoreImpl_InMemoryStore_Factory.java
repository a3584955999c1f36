/*
 * Hands out ServiceLocationsStoreImpl.InMemoryStore objects, which need no dependencies, so one
 * shared factory instance serves every caller while get() still creates a new store per call.
 */
package com.galtetia.myresource.common.data;

import javax.inject.Provider;

public final class ServiceLocationsStoreImpl_InMemoryStore_Factory implements Provider {
  /**
   * This holder class loads only on the first create() call, so the single factory is built lazily
   * and once.
   */
  private static final class InstanceHolder {
    private static final ServiceLocationsStoreImpl_InMemoryStore_Factory INSTANCE = new ServiceLocationsStoreImpl_InMemoryStore_Factory();
  }

  public static ServiceLocationsStoreImpl_InMemoryStore_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ServiceLocationsStoreImpl.InMemoryStore newInstance() {
    return new ServiceLocationsStoreImpl.InMemoryStore();
  }

  @Override
  public ServiceLocationsStoreImpl.InMemoryStore get() {
    return newInstance();
  }
}
