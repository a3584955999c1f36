/*
 * Builds an AccountDetailsEntityDao from a GalteTiaDatabase that the injected provider supplies,
 * delegating the real work to CommonDataModule.INSTANCE. get() resolves the database first and
 * then calls the static provider method, which rejects a null result.
 */
package com.galtetia.myresource.common.di;

import com.galtetia.myresource.common.data.db.AccountDetailsEntityDao;
import com.galtetia.myresource.common.data.db.GalteTiaDatabase;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class CommonDataModule_ProvideAccountDetailsEntityDaoFactory implements Provider<AccountDetailsEntityDao> {
  private final Provider<GalteTiaDatabase> databaseProvider;

  public CommonDataModule_ProvideAccountDetailsEntityDaoFactory(
      Provider<GalteTiaDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AccountDetailsEntityDao get() {
    // The database is fetched fresh on every call, so any reuse of one database depends on the
    // provider passed in.
    return provideAccountDetailsEntityDao(databaseProvider.get());
  }

  public static CommonDataModule_ProvideAccountDetailsEntityDaoFactory create(
      Provider<GalteTiaDatabase> databaseProvider) {
    return new CommonDataModule_ProvideAccountDetailsEntityDaoFactory(databaseProvider);
  }

  public static AccountDetailsEntityDao provideAccountDetailsEntityDao(
      GalteTiaDatabase database) {
    // A null DAO from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(CommonDataModule.INSTANCE.provideAccountDetailsEntityDao(database));
  }
}
