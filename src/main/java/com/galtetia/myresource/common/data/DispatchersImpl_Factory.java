/*
 * Supplies a new DispatchersImpl on each get(); the factory itself is one shared object, created
 * lazily through the holder class on the first create() call.
 */
package com.galtetia.myresource.common.data;

import javax.inject.Provider;

public final class DispatchersImpl_Factory implements Provider {
  @Override
  public DispatchersImpl get() {
    return newInstance();
  }

  public static DispatchersImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DispatchersImpl newInstance() {
    return new DispatchersImpl();
  }

  private static final class InstanceHolder {
    private static final DispatchersImpl_Factory INSTANCE = new DispatchersImpl_Factory();
  }
}
