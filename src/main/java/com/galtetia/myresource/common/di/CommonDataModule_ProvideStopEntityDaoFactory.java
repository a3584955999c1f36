/*
 * Provides a StopEntityDao by resolving a GalteTiaDatabase from the injected provider and passing
 * it to CommonDataModule.INSTANCE. Both get() and the static provideStopEntityDao end in the same
 * null-checked module call.
 */
package com.galtetia.myresource.common.di;

import com.galtetia.myresource.common.data.db.GalteTiaDatabase;
import com.galtetia.myresource.common.data.db.StopEntityDao;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class CommonDataModule_ProvideStopEntityDaoFactory implements Provider<StopEntityDao> {
  /**
   * Read on every get(); the factory keeps neither the database nor the DAO.
   */
  private final Provider<GalteTiaDatabase> databaseProvider;

  public CommonDataModule_ProvideStopEntityDaoFactory(
      Provider<GalteTiaDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public StopEntityDao get() {
    return provideStopEntityDao(databaseProvider.get());
  }

  public static CommonDataModule_ProvideStopEntityDaoFactory create(
      Provider<GalteTiaDatabase> databaseProvider) {
    return new CommonDataModule_ProvideStopEntityDaoFactory(databaseProvider);
  }

  public static StopEntityDao provideStopEntityDao(GalteTiaDatabase database) {
    // NullPointerException is thrown if the module hands back null.
    return Preconditions.checkNotNullFromProvides(CommonDataModule.INSTANCE.provideStopEntityDao(database));
  }
}
