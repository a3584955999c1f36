/*
 * Hands out a new CreditLimitStoreImpl.InMemoryStore, built with no arguments, on each get().
 */
package com.galtetia.myresource.common.data;

import javax.inject.Provider;

public final class CreditLimitStoreImpl_InMemoryStore_Factory implements Provider {
  @Override
  public CreditLimitStoreImpl.InMemoryStore get() {
    return newInstance();
  }

  public static CreditLimitStoreImpl_InMemoryStore_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CreditLimitStoreImpl.InMemoryStore newInstance() {
    return new CreditLimitStoreImpl.InMemoryStore();
  }

  /**
   * Reached only through create(), so building the single shared factory waits until first use,
   * and JVM class initialisation makes that happen once.
   */
  private static final class InstanceHolder {
    private static final CreditLimitStoreImpl_InMemoryStore_Factory INSTANCE = new CreditLimitStoreImpl_InMemoryStore_Factory();
  }
}
