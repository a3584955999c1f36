/*
 * Yields an AccountPermissionsEntityDao by resolving a GalteTiaDatabase from the injected provider
 * and passing it to CommonDataModule.INSTANCE. get() and the static
 * provideAccountPermissionsEntityDao share one path, so the non-null rule holds whichever entry
 * point is used.
 */
package com.galtetia.myresource.common.di;

import com.galtetia.myresource.common.data.db.AccountPermissionsEntityDao;
import com.galtetia.myresource.common.data.db.GalteTiaDatabase;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class CommonDataModule_ProvideAccountPermissionsEntityDaoFactory implements Provider<AccountPermissionsEntityDao> {
  /**
   * Resolved once per get(), never held as a database instance.
   */
  private final Provider<GalteTiaDatabase> databaseProvider;

  public CommonDataModule_ProvideAccountPermissionsEntityDaoFactory(
      Provider<GalteTiaDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AccountPermissionsEntityDao get() {
    return provideAccountPermissionsEntityDao(databaseProvider.get());
  }

  public static CommonDataModule_ProvideAccountPermissionsEntityDaoFactory create(
      Provider<GalteTiaDatabase> databaseProvider) {
    return new CommonDataModule_ProvideAccountPermissionsEntityDaoFactory(databaseProvider);
  }

  public static AccountPermissionsEntityDao provideAccountPermissionsEntityDao(
      GalteTiaDatabase database) {
    // If the module method returns null, checkNotNullFromProvides throws NullPointerException
    // instead of handing back null.
    return Preconditions.checkNotNullFromProvides(CommonDataModule.INSTANCE.provideAccountPermissionsEntityDao(database));
  }
}
