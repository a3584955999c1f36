/*
 * Supplies a UserEntityDao to the dependency graph by taking a GalteTiaDatabase from the injected
 * provider and handing it to CommonDataModule.INSTANCE.provideUserEntityDao. get() asks the
 * provider again on every call. The static provideUserEntityDao can be called directly when a
 * database is already in hand.
 */
package com.galtetia.myresource.common.di;

import com.galtetia.myresource.common.data.db.GalteTiaDatabase;
import com.galtetia.myresource.common.data.db.UserEntityDao;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class CommonDataModule_ProvideUserEntityDaoFactory implements Provider {
  private final Provider databaseProvider;

  public CommonDataModule_ProvideUserEntityDaoFactory(
      Provider databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public UserEntityDao get() {
    // If the provider yields anything but a GalteTiaDatabase, this cast throws
    // ClassCastException.
    return provideUserEntityDao((GalteTiaDatabase) databaseProvider.get());
  }

  public static CommonDataModule_ProvideUserEntityDaoFactory create(
      Provider databaseProvider) {
    return new CommonDataModule_ProvideUserEntityDaoFactory(databaseProvider);
  }

  /**
   * Throws if the module method returns null, so callers never receive a null DAO.
   */
  public static UserEntityDao provideUserEntityDao(GalteTiaDatabase database) {
    return (UserEntityDao) Preconditions.checkNotNullFromProvides(CommonDataModule.INSTANCE.provideUserEntityDao(database));
  }
}
