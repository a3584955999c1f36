/*
 * Supplies an ObligationEntityDao by resolving a GalteTiaDatabase from the injected provider and
 * passing it to CommonDataModule.INSTANCE. get() and the static provideObligationEntityDao share
 * one path, so the null check applies either way.
 */
package com.galtetia.myresource.common.di;

import com.galtetia.myresource.common.data.db.ObligationEntityDao;
import com.galtetia.myresource.common.data.db.GalteTiaDatabase;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class CommonDataModule_ProvideObligationEntityDaoFactory implements Provider<ObligationEntityDao> {
  /**
   * Asked for a database on every get(); nothing is kept between calls.
   */
  private final Provider<GalteTiaDatabase> databaseProvider;

  public CommonDataModule_ProvideObligationEntityDaoFactory(
      Provider<GalteTiaDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ObligationEntityDao get() {
    return provideObligationEntityDao(databaseProvider.get());
  }

  public static CommonDataModule_ProvideObligationEntityDaoFactory create(
      Provider<GalteTiaDatabase> databaseProvider) {
    return new CommonDataModule_ProvideObligationEntityDaoFactory(databaseProvider);
  }

  public static ObligationEntityDao provideObligationEntityDao(GalteTiaDatabase database) {
    // If the module returns null, NullPointerException is thrown rather than a null DAO being
    // returned.
    return Preconditions.checkNotNullFromProvides(CommonDataModule.INSTANCE.provideObligationEntityDao(database));
  }
}
