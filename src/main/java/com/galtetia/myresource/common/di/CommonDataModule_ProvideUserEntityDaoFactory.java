package com.galtetia.myresource.common.di;

import com.galtetia.myresource.common.data.db.GalteTiaDatabase;
import com.galtetia.myresource.common.data.db.UserEntityDao;

import pa.a_2;

import y9.d_2;

/**
 * Supplies a UserEntityDao and fetches the database from databaseProvider again on every get()
 * call.
 */
public final class CommonDataModule_ProvideUserEntityDaoFactory implements a_2 {
  private final a_2 databaseProvider;

  public CommonDataModule_ProvideUserEntityDaoFactory(
      a_2 databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public UserEntityDao get() {
    // If the provider yields anything but a GalteTiaDatabase, this cast throws
    // ClassCastException.
    return provideUserEntityDao((GalteTiaDatabase) databaseProvider.get());
  }

  public static CommonDataModule_ProvideUserEntityDaoFactory create(
      a_2 databaseProvider) {
    return new CommonDataModule_ProvideUserEntityDaoFactory(databaseProvider);
  }

  public static UserEntityDao provideUserEntityDao(GalteTiaDatabase database) {
    return (UserEntityDao) d_2.d(CommonDataModule.INSTANCE.provideUserEntityDao(database));
  }
}
