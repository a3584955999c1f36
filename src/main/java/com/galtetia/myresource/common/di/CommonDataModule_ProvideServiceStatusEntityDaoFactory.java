/*
 * Supplies a ServiceStatusEntityDao built from the GalteTiaDatabase that the injected provider
 * returns, through CommonDataModule.INSTANCE. get() resolves the database and then calls the
 * static method, the one place where the module result is checked for null.
 */
package com.galtetia.myresource.common.di;

import com.galtetia.myresource.common.data.db.GalteTiaDatabase;
import com.galtetia.myresource.common.data.db.ServiceStatusEntityDao;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class CommonDataModule_ProvideServiceStatusEntityDaoFactory implements Provider<ServiceStatusEntityDao> {
  private final Provider<GalteTiaDatabase> databaseProvider;

  public CommonDataModule_ProvideServiceStatusEntityDaoFactory(
      Provider<GalteTiaDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ServiceStatusEntityDao get() {
    // Database resolution happens on each call, so repeated gets reach the provider repeatedly.
    return provideServiceStatusEntityDao(databaseProvider.get());
  }

  public static CommonDataModule_ProvideServiceStatusEntityDaoFactory create(
      Provider<GalteTiaDatabase> databaseProvider) {
    return new CommonDataModule_ProvideServiceStatusEntityDaoFactory(databaseProvider);
  }

  public static ServiceStatusEntityDao provideServiceStatusEntityDao(
      GalteTiaDatabase database) {
    // A null DAO from the module causes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(CommonDataModule.INSTANCE.provideServiceStatusEntityDao(database));
  }
}
