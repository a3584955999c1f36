/*
 * Supplies a new dependency-free AnalyticsImpl on each get(), while create() hands out one shared
 * factory kept in a lazily initialised holder class.
 */
package com.galtetia.myresource.common.data;

import javax.inject.Provider;

public final class AnalyticsImpl_Factory implements Provider {
  @Override
  public AnalyticsImpl get() {
    return newInstance();
  }

  public static AnalyticsImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AnalyticsImpl newInstance() {
    return new AnalyticsImpl();
  }

  private static final class InstanceHolder {
    private static final AnalyticsImpl_Factory INSTANCE = new AnalyticsImpl_Factory();
  }
}
