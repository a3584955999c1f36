/*
 * Supplies DordeNexStoreImpl objects from five dependencies: a token store, an Airship channel, an
 * Airship push manager, an MrApiClient and a Firebase Messaging instance. Each dependency comes
 * from its own provider. The providers are fixed at construction. get() asks each one in turn and
 * hands the results to newInstance, which does the actual construction.
 */
package com.galtetia.myresource.common.data;

import com.google.firebase.messaging.FirebaseMessaging;
import com.galtetia.myresource.common.data.api.mr.MrApiClient;
import com.galtetia.myresource.common.domain.TokensStore;
import com.urbanairship.channel.AirshipChannel;
import com.urbanairship.push.PushManager;

import javax.inject.Provider;

/**
 * Builds a DordeNexStoreImpl from five providers. Nothing is resolved until get(), so holding
 * this factory triggers no lookups.
 */
public final class DordeNexStoreImpl_Factory implements Provider {
  private final Provider tokensStoreProvider;

  private final Provider airshipChannelProvider;

  private final Provider pushManagerProvider;

  private final Provider mrApiClientProvider;

  private final Provider firebaseMessagingProvider;

  public DordeNexStoreImpl_Factory(Provider tokensStoreProvider,
      Provider airshipChannelProvider, Provider pushManagerProvider, Provider mrApiClientProvider,
      Provider firebaseMessagingProvider) {
    this.tokensStoreProvider = tokensStoreProvider;
    this.airshipChannelProvider = airshipChannelProvider;
    this.pushManagerProvider = pushManagerProvider;
    this.mrApiClientProvider = mrApiClientProvider;
    this.firebaseMessagingProvider = firebaseMessagingProvider;
  }

  public static DordeNexStoreImpl_Factory create(Provider tokensStoreProvider,
      Provider airshipChannelProvider, Provider pushManagerProvider, Provider mrApiClientProvider,
      Provider firebaseMessagingProvider) {
    return new DordeNexStoreImpl_Factory(
        tokensStoreProvider,
        airshipChannelProvider,
        pushManagerProvider,
        mrApiClientProvider,
        firebaseMessagingProvider);
  }

  /**
   * Builds the store directly from dependencies the caller already holds, skipping the providers.
   * get() also goes through here, so both paths pass the arguments to the constructor in the same
   * order.
   */
  public static DordeNexStoreImpl newInstance(TokensStore tokensStore,
      AirshipChannel airshipChannel, PushManager pushManager, MrApiClient mrApiClient,
      FirebaseMessaging firebaseMessaging) {
    return new DordeNexStoreImpl(tokensStore, airshipChannel, pushManager, mrApiClient, firebaseMessaging);
  }

  /**
   * Every call asks all five providers and builds a new store; whether the dependencies themselves
   * are shared depends on how those providers are bound. The fields are raw Provider, so a
   * provider that yields the wrong type fails at its cast with ClassCastException.
   */
  @Override
  public DordeNexStoreImpl get() {
    return newInstance(
        (TokensStore) tokensStoreProvider.get(),
        (AirshipChannel) airshipChannelProvider.get(),
        (PushManager) pushManagerProvider.get(),
        (MrApiClient) mrApiClientProvider.get(),
        (FirebaseMessaging) firebaseMessagingProvider.get());
  }
}
