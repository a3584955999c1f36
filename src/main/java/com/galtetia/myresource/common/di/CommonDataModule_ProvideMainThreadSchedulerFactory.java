/*
 * Supplies the Scheduler that CommonDataModule.INSTANCE gives for main-thread work, with no
 * dependencies. Because the factory holds no state, create() always returns one shared instance
 * loaded on first use.
 */
package com.galtetia.myresource.common.di;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class CommonDataModule_ProvideMainThreadSchedulerFactory implements Provider<Scheduler> {
  @Override
  public Scheduler get() {
    // Runs the module method on each call; any reuse of the scheduler depends on the module.
    return provideMainThreadScheduler();
  }

  public static CommonDataModule_ProvideMainThreadSchedulerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Scheduler provideMainThreadScheduler() {
    // A null scheduler from the module leads to NullPointerException.
    return Preconditions.checkNotNullFromProvides(CommonDataModule.INSTANCE.provideMainThreadScheduler());
  }

  private static final class InstanceHolder {
    private static final CommonDataModule_ProvideMainThreadSchedulerFactory INSTANCE = new CommonDataModule_ProvideMainThreadSchedulerFactory();
  }
}
