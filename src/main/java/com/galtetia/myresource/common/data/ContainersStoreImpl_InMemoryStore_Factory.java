/*
 * Produces a new no-argument ContainersStoreImpl.InMemoryStore on each get(), from one shared
 * factory.
 */
package com.galtetia.myresource.common.data;

import javax.inject.Provider;

public final class ContainersStoreImpl_InMemoryStore_Factory implements Provider {
  @Override
  public ContainersStoreImpl.InMemoryStore get() {
    return newInstance();
  }

  public static ContainersStoreImpl_InMemoryStore_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ContainersStoreImpl.InMemoryStore newInstance() {
    return new ContainersStoreImpl.InMemoryStore();
  }

  /**
   * Initialised on the first create() call only, so the single shared factory is built lazily and
   * once, guarded by JVM class initialisation.
   */
  private static final class InstanceHolder {
    private static final ContainersStoreImpl_InMemoryStore_Factory INSTANCE = new ContainersStoreImpl_InMemoryStore_Factory();
  }
}
