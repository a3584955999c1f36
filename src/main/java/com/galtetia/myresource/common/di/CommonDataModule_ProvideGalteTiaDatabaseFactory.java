/*
 * Produces the GalteTiaDatabase from a Context taken from the injected provider, through
 * CommonDataModule's provider method. The DAO factories in this package all depend on a
 * Provider<GalteTiaDatabase> and call its get() every time they build a DAO.
 */
package com.galtetia.myresource.common.di;

import android.content.Context;

import com.galtetia.myresource.common.data.db.GalteTiaDatabase;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class CommonDataModule_ProvideGalteTiaDatabaseFactory implements Provider<GalteTiaDatabase> {
  private final Provider<Context> contextProvider;

  public CommonDataModule_ProvideGalteTiaDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GalteTiaDatabase get() {
    // Every call resolves the Context and runs the module method again; this factory does not
    // remember a database.
    return provideGalteTiaDatabase(contextProvider.get());
  }

  public static CommonDataModule_ProvideGalteTiaDatabaseFactory create(
      Provider<Context> contextProvider) {
    return new CommonDataModule_ProvideGalteTiaDatabaseFactory(contextProvider);
  }

  public static GalteTiaDatabase provideGalteTiaDatabase(Context context) {
    // A null database from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(CommonDataModule.INSTANCE.provideGalteTiaDatabase(context));
  }
}
