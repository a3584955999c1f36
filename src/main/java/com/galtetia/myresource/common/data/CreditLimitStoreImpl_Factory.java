/*
 * Builds CreditLimitStoreImpl objects out of an account store and the class's nested InMemoryStore
 * and RemoteStore, one provider each. The nested stores have their own factories in this package;
 * the remote part needs a token store and the MR API client, the in-memory part nothing. get()
 * resolves the three providers left to right and hands the values to newInstance.
 */
package com.galtetia.myresource.common.data;

import com.galtetia.myresource.common.domain.AccountStore;

import javax.inject.Provider;

public final class CreditLimitStoreImpl_Factory implements Provider {
  private final Provider accountStoreProvider;

  private final Provider inMemoryCreditLimitStoreProvider;

  private final Provider remoteCreditLimitStoreProvider;

  public CreditLimitStoreImpl_Factory(Provider accountStoreProvider,
      Provider inMemoryCreditLimitStoreProvider,
      Provider remoteCreditLimitStoreProvider) {
    this.accountStoreProvider = accountStoreProvider;
    this.inMemoryCreditLimitStoreProvider = inMemoryCreditLimitStoreProvider;
    this.remoteCreditLimitStoreProvider = remoteCreditLimitStoreProvider;
  }

  @Override
  public CreditLimitStoreImpl get() {
    // A fresh CreditLimitStoreImpl results from every call; any sharing of the nested stores
    // between results is decided by their providers.
    return newInstance((AccountStore) accountStoreProvider.get(), (CreditLimitStoreImpl.InMemoryStore) inMemoryCreditLimitStoreProvider.get(), (CreditLimitStoreImpl.RemoteStore) remoteCreditLimitStoreProvider.get());
  }

  public static CreditLimitStoreImpl_Factory create(Provider accountStoreProvider,
      Provider inMemoryCreditLimitStoreProvider,
      Provider remoteCreditLimitStoreProvider) {
    return new CreditLimitStoreImpl_Factory(accountStoreProvider, inMemoryCreditLimitStoreProvider, remoteCreditLimitStoreProvider);
  }

  public static CreditLimitStoreImpl newInstance(AccountStore accountStore,
      CreditLimitStoreImpl.InMemoryStore inMemoryCreditLimitStore,
      CreditLimitStoreImpl.RemoteStore remoteCreditLimitStore) {
    return new CreditLimitStoreImpl(accountStore, inMemoryCreditLimitStore, remoteCreditLimitStore);
  }
}
