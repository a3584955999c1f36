/*
 * Returns the Scheduler that CommonDataModule.INSTANCE labels for computation work, needing no
 * inputs. The factory keeps no fields, so create() always returns one shared instance from
 * InstanceHolder.
 */
package com.galtetia.myresource.common.di;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class CommonDataModule_ProvideComputationSchedulerFactory implements Provider<Scheduler> {
  @Override
  public Scheduler get() {
    // The Scheduler type alone does not tell this apart from the other scheduler factories; only
    // this class calls the computation method.
    return provideComputationScheduler();
  }

  public static CommonDataModule_ProvideComputationSchedulerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Scheduler provideComputationScheduler() {
    // Fails with NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(CommonDataModule.INSTANCE.provideComputationScheduler());
  }

  private static final class InstanceHolder {
    private static final CommonDataModule_ProvideComputationSchedulerFactory INSTANCE = new CommonDataModule_ProvideComputationSchedulerFactory();
  }
}
