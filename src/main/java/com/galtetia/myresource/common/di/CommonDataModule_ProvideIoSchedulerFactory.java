/*
 * Returns the Scheduler that CommonDataModule.INSTANCE gives for I/O work, with no inputs.
 * create() always hands back the one factory object kept in InstanceHolder.
 */
package com.galtetia.myresource.common.di;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class CommonDataModule_ProvideIoSchedulerFactory implements Provider<Scheduler> {
  @Override
  public Scheduler get() {
    // Of the scheduler factories, only this class calls the I/O provider method.
    return provideIoScheduler();
  }

  public static CommonDataModule_ProvideIoSchedulerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Scheduler provideIoScheduler() {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(CommonDataModule.INSTANCE.provideIoScheduler());
  }

  private static final class InstanceHolder {
    private static final CommonDataModule_ProvideIoSchedulerFactory INSTANCE = new CommonDataModule_ProvideIoSchedulerFactory();
  }
}
