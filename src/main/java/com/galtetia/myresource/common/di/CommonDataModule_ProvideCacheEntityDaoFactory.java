/*
 * Provides a CacheEntityDao by resolving a GalteTiaDatabase from the injected provider and
 * forwarding it to CommonDataModule's provider method. The static provideCacheEntityDao takes an
 * existing database, so it can be used without a provider.
 */
package com.galtetia.myresource.common.di;

import com.galtetia.myresource.common.data.db.CacheEntityDao;
import com.galtetia.myresource.common.data.db.GalteTiaDatabase;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class CommonDataModule_ProvideCacheEntityDaoFactory implements Provider<CacheEntityDao> {
  private final Provider<GalteTiaDatabase> databaseProvider;

  public CommonDataModule_ProvideCacheEntityDaoFactory(
      Provider<GalteTiaDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CacheEntityDao get() {
    // The database provider is consulted on every call; this factory keeps no reference to a
    // database.
    return provideCacheEntityDao(databaseProvider.get());
  }

  public static CommonDataModule_ProvideCacheEntityDaoFactory create(
      Provider<GalteTiaDatabase> databaseProvider) {
    return new CommonDataModule_ProvideCacheEntityDaoFactory(databaseProvider);
  }

  public static CacheEntityDao provideCacheEntityDao(GalteTiaDatabase database) {
    // A null return from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(CommonDataModule.INSTANCE.provideCacheEntityDao(database));
  }
}
