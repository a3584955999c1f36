/*
 * Turns a GalteTiaDatabase from the injected provider into an AccountEntityDao through
 * CommonDataModule's provider method. The static provideAccountEntityDao can also be called
 * directly with a database already in hand, skipping the provider.
 */
package com.galtetia.myresource.common.di;

import com.galtetia.myresource.common.data.db.AccountEntityDao;
import com.galtetia.myresource.common.data.db.GalteTiaDatabase;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class CommonDataModule_ProvideAccountEntityDaoFactory implements Provider<AccountEntityDao> {
  private final Provider<GalteTiaDatabase> databaseProvider;

  public CommonDataModule_ProvideAccountEntityDaoFactory(
      Provider<GalteTiaDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AccountEntityDao get() {
    // Each call asks the database provider again and runs the module method again; nothing is
    // cached here.
    return provideAccountEntityDao(databaseProvider.get());
  }

  public static CommonDataModule_ProvideAccountEntityDaoFactory create(
      Provider<GalteTiaDatabase> databaseProvider) {
    return new CommonDataModule_ProvideAccountEntityDaoFactory(databaseProvider);
  }

  public static AccountEntityDao provideAccountEntityDao(GalteTiaDatabase database) {
    // Rejects a null return from the module with NullPointerException.
    return Preconditions.checkNotNullFromProvides(CommonDataModule.INSTANCE.provideAccountEntityDao(database));
  }
}
