package com.galtetia.myresource.common.data;

import com.galtetia.myresource.common.data.api.apigee.ApigeeApiClient;
import com.galtetia.myresource.common.data.api.mr.MrApiClient;
import com.galtetia.myresource.common.domain.AccountStore;
import com.galtetia.myresource.common.domain.TokensStore;

import pa.a_2;

/**
 * Builds a BillPayServiceImpl from the tokens store, the account store and two API clients. Each
 * get() fetches them again and returns a new service.
 */
public final class BillPayServiceImpl_Factory implements a_2 {
  private final a_2 tokensStoreProvider;

  private final a_2 accountStoreProvider;

  private final a_2 mrApiClientProvider;

  private final a_2 apigeeApiClientProvider;

  /**
   * The four parameters share one type. Swapping, for example, the two API client suppliers
   * compiles but fails at the casts in get().
   */
  public BillPayServiceImpl_Factory(a_2 tokensStoreProvider,
      a_2 accountStoreProvider, a_2 mrApiClientProvider,
      a_2 apigeeApiClientProvider) {
    this.tokensStoreProvider = tokensStoreProvider;
    this.accountStoreProvider = accountStoreProvider;
    this.mrApiClientProvider = mrApiClientProvider;
    this.apigeeApiClientProvider = apigeeApiClientProvider;
  }

  @Override
  public BillPayServiceImpl get() {
    // Arguments are fetched left to right. A null from a supplier reaches the constructor
    // unchecked.
    return newInstance((TokensStore) tokensStoreProvider.get(), (AccountStore) accountStoreProvider.get(), (MrApiClient) mrApiClientProvider.get(), (ApigeeApiClient) apigeeApiClientProvider.get());
  }

  public static BillPayServiceImpl_Factory create(a_2 tokensStoreProvider,
      a_2 accountStoreProvider, a_2 mrApiClientProvider,
      a_2 apigeeApiClientProvider) {
    return new BillPayServiceImpl_Factory(tokensStoreProvider, accountStoreProvider, mrApiClientProvider, apigeeApiClientProvider);
  }

  public static BillPayServiceImpl newInstance(TokensStore tokensStore,
      AccountStore accountStore, MrApiClient mrApiClient, ApigeeApiClient apigeeApiClient) {
    return new BillPayServiceImpl(tokensStore, accountStore, mrApiClient, apigeeApiClient);
  }
}
