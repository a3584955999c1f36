/*
 * Yields a PaymentMethodEntityDao by getting a GalteTiaDatabase from the injected provider and
 * forwarding it to CommonDataModule's provider method. The static providePaymentMethodEntityDao
 * can also be called with a database already in hand, and it applies the same non-null rule.
 */
package com.galtetia.myresource.common.di;

import com.galtetia.myresource.common.data.db.PaymentMethodEntityDao;
import com.galtetia.myresource.common.data.db.GalteTiaDatabase;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class CommonDataModule_ProvidePaymentMethodEntityDaoFactory implements Provider<PaymentMethodEntityDao> {
  /**
   * Consulted once per get(); this factory keeps no database or DAO.
   */
  private final Provider<GalteTiaDatabase> databaseProvider;

  public CommonDataModule_ProvidePaymentMethodEntityDaoFactory(
      Provider<GalteTiaDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PaymentMethodEntityDao get() {
    return providePaymentMethodEntityDao(databaseProvider.get());
  }

  public static CommonDataModule_ProvidePaymentMethodEntityDaoFactory create(
      Provider<GalteTiaDatabase> databaseProvider) {
    return new CommonDataModule_ProvidePaymentMethodEntityDaoFactory(databaseProvider);
  }

  public static PaymentMethodEntityDao providePaymentMethodEntityDao(
      GalteTiaDatabase database) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(CommonDataModule.INSTANCE.providePaymentMethodEntityDao(database));
  }
}
