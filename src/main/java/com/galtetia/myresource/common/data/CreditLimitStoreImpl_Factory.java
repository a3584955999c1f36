package com.galtetia.myresource.common.data;

import com.galtetia.myresource.common.domain.AccountStore;

import pa.a_2;

/**
 * Combines the account store with separate in-memory and remote credit-limit stores. Each get()
 * creates a new CreditLimitStoreImpl.
 */
public final class CreditLimitStoreImpl_Factory implements a_2 {
  private final a_2 accountStoreProvider;

  private final a_2 inMemoryCreditLimitStoreProvider;

  private final a_2 remoteCreditLimitStoreProvider;

  /**
   * The two store suppliers have the same declared type. Swapping them compiles but fails at the
   * casts in get().
   */
  public CreditLimitStoreImpl_Factory(a_2 accountStoreProvider,
      a_2 inMemoryCreditLimitStoreProvider,
      a_2 remoteCreditLimitStoreProvider) {
    this.accountStoreProvider = accountStoreProvider;
    this.inMemoryCreditLimitStoreProvider = inMemoryCreditLimitStoreProvider;
    this.remoteCreditLimitStoreProvider = remoteCreditLimitStoreProvider;
  }

  @Override
  public CreditLimitStoreImpl get() {
    // InMemoryStore and RemoteStore are different nested types, so a swapped supplier throws
    // ClassCastException here.
    return newInstance((AccountStore) accountStoreProvider.get(), (CreditLimitStoreImpl.InMemoryStore) inMemoryCreditLimitStoreProvider.get(), (CreditLimitStoreImpl.RemoteStore) remoteCreditLimitStoreProvider.get());
  }

  public static CreditLimitStoreImpl_Factory create(a_2 accountStoreProvider,
      a_2 inMemoryCreditLimitStoreProvider,
      a_2 remoteCreditLimitStoreProvider) {
    return new CreditLimitStoreImpl_Factory(accountStoreProvider, inMemoryCreditLimitStoreProvider, remoteCreditLimitStoreProvider);
  }

  public static CreditLimitStoreImpl newInstance(AccountStore accountStore,
      CreditLimitStoreImpl.InMemoryStore inMemoryCreditLimitStore,
      CreditLimitStoreImpl.RemoteStore remoteCreditLimitStore) {
    return new CreditLimitStoreImpl(accountStore, inMemoryCreditLimitStore, remoteCreditLimitStore);
  }
}
