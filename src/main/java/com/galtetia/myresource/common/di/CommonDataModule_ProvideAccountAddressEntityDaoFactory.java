/*
 * Supplies an AccountAddressEntityDao by asking its database provider for a GalteTiaDatabase and
 * handing it to CommonDataModule's matching provider method. Both get() and the static
 * provideAccountAddressEntityDao go through the same null check, so injected and direct calls
 * behave alike.
 */
package com.galtetia.myresource.common.di;

import com.galtetia.myresource.common.data.db.AccountAddressEntityDao;
import com.galtetia.myresource.common.data.db.GalteTiaDatabase;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class CommonDataModule_ProvideAccountAddressEntityDaoFactory implements Provider<AccountAddressEntityDao> {
  /**
   * Asked again on every get(); this factory stores no DAO between calls.
   */
  private final Provider<GalteTiaDatabase> databaseProvider;

  public CommonDataModule_ProvideAccountAddressEntityDaoFactory(
      Provider<GalteTiaDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AccountAddressEntityDao get() {
    return provideAccountAddressEntityDao(databaseProvider.get());
  }

  public static CommonDataModule_ProvideAccountAddressEntityDaoFactory create(
      Provider<GalteTiaDatabase> databaseProvider) {
    return new CommonDataModule_ProvideAccountAddressEntityDaoFactory(databaseProvider);
  }

  public static AccountAddressEntityDao provideAccountAddressEntityDao(
      GalteTiaDatabase database) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // a null DAO never reaches the caller.
    return Preconditions.checkNotNullFromProvides(CommonDataModule.INSTANCE.provideAccountAddressEntityDao(database));
  }
}
