/*
 * Assembles BillPayServiceImpl objects from a token store, an account store and two API clients,
 * the MR client and the Apigee client. The factory keeps one provider per dependency; get()
 * resolves all four in parameter order and delegates to newInstance, which performs the
 * constructor call.
 */
package com.galtetia.myresource.common.data;

import com.galtetia.myresource.common.data.api.apigee.ApigeeApiClient;
import com.galtetia.myresource.common.data.api.mr.MrApiClient;
import com.galtetia.myresource.common.domain.AccountStore;
import com.galtetia.myresource.common.domain.TokensStore;

import javax.inject.Provider;

public final class BillPayServiceImpl_Factory implements Provider {
  private final Provider tokensStoreProvider;

  private final Provider accountStoreProvider;

  private final Provider mrApiClientProvider;

  private final Provider apigeeApiClientProvider;

  public BillPayServiceImpl_Factory(Provider tokensStoreProvider,
      Provider accountStoreProvider, Provider mrApiClientProvider,
      Provider apigeeApiClientProvider) {
    this.tokensStoreProvider = tokensStoreProvider;
    this.accountStoreProvider = accountStoreProvider;
    this.mrApiClientProvider = mrApiClientProvider;
    this.apigeeApiClientProvider = apigeeApiClientProvider;
  }

  @Override
  public BillPayServiceImpl get() {
    // Nothing is cached: every call queries each provider and returns a new BillPayServiceImpl, so
    // sharing of the underlying clients depends on how those providers behave.
    return newInstance((TokensStore) tokensStoreProvider.get(), (AccountStore) accountStoreProvider.get(), (MrApiClient) mrApiClientProvider.get(), (ApigeeApiClient) apigeeApiClientProvider.get());
  }

  /**
   * Returns a new factory per call, so passing the same providers twice yields two independent
   * factories.
   */
  public static BillPayServiceImpl_Factory create(Provider tokensStoreProvider,
      Provider accountStoreProvider, Provider mrApiClientProvider,
      Provider apigeeApiClientProvider) {
    return new BillPayServiceImpl_Factory(tokensStoreProvider, accountStoreProvider, mrApiClientProvider, apigeeApiClientProvider);
  }

  public static BillPayServiceImpl newInstance(TokensStore tokensStore,
      AccountStore accountStore, MrApiClient mrApiClient, ApigeeApiClient apigeeApiClient) {
    return new BillPayServiceImpl(tokensStore, accountStore, mrApiClient, apigeeApiClient);
  }
}
