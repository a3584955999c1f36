/*
 * Hands out new ApptentiveEventTrackerImpl objects, which take no constructor arguments, from one
 * shared factory.
 */
package com.galtetia.myresource.common.data;

import javax.inject.Provider;

public final class ApptentiveEventTrackerImpl_Factory implements Provider {
  @Override
  public ApptentiveEventTrackerImpl get() {
    return newInstance();
  }

  public static ApptentiveEventTrackerImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ApptentiveEventTrackerImpl newInstance() {
    return new ApptentiveEventTrackerImpl();
  }

  /**
   * Loaded only when create() first touches it, so the shared factory is made lazily and exactly
   * once under the JVM's class-initialisation rules.
   */
  private static final class InstanceHolder {
    private static final ApptentiveEventTrackerImpl_Factory INSTANCE = new ApptentiveEventTrackerImpl_Factory();
  }
}
