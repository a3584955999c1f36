/*
 * Supplies dependency-free SitesStoreImpl.InMemoryStore objects through one shared factory, while
 * get() still creates a new store on each call.
 */
package com.galtetia.myresource.common.data;

import javax.inject.Provider;

public final class SitesStoreImpl_InMemoryStore_Factory implements Provider {
  /**
   * Loaded only when create() first runs, giving a single factory instance that is built lazily.
   */
  private static final class InstanceHolder {
    private static final SitesStoreImpl_InMemoryStore_Factory INSTANCE = new SitesStoreImpl_InMemoryStore_Factory();
  }

  public static SitesStoreImpl_InMemoryStore_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SitesStoreImpl.InMemoryStore newInstance() {
    return new SitesStoreImpl.InMemoryStore();
  }

  @Override
  public SitesStoreImpl.InMemoryStore get() {
    return newInstance();
  }
}
