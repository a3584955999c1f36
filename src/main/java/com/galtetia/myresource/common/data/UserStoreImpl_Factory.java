/*
 * Builds UserStoreImpl from a token store, a local and a remote user store, and an RxJava
 * Scheduler held as the I/O scheduler. The four providers stay unresolved until get(), which pulls
 * them in constructor order and constructs through newInstance. Which scheduler actually arrives
 * depends entirely on what the ioScheduler provider is bound to.
 */
package com.galtetia.myresource.common.data;

import io.reactivex.Scheduler;

import com.galtetia.myresource.common.domain.TokensStore;

import javax.inject.Provider;

public final class UserStoreImpl_Factory implements Provider {
  private final Provider tokensStoreProvider;

  private final Provider localUserStoreProvider;

  private final Provider remoteUserStoreProvider;

  private final Provider ioSchedulerProvider;

  public UserStoreImpl_Factory(Provider tokensStoreProvider, Provider localUserStoreProvider,
      Provider remoteUserStoreProvider, Provider ioSchedulerProvider) {
    this.tokensStoreProvider = tokensStoreProvider;
    this.localUserStoreProvider = localUserStoreProvider;
    this.remoteUserStoreProvider = remoteUserStoreProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  public static UserStoreImpl_Factory create(Provider tokensStoreProvider,
      Provider localUserStoreProvider, Provider remoteUserStoreProvider,
      Provider ioSchedulerProvider) {
    return new UserStoreImpl_Factory(
        tokensStoreProvider,
        localUserStoreProvider,
        remoteUserStoreProvider,
        ioSchedulerProvider);
  }

  public static UserStoreImpl newInstance(TokensStore tokensStore,
      UserStoreImpl.LocalStore localStore, UserStoreImpl.RemoteStore remoteStore,
      Scheduler ioScheduler) {
    return new UserStoreImpl(tokensStore, localStore, remoteStore, ioScheduler);
  }

  /**
   * Each call builds a new UserStoreImpl. Because the providers are raw, a binding of the wrong
   * type shows up here as ClassCastException.
   */
  @Override
  public UserStoreImpl get() {
    return newInstance(
        (TokensStore) tokensStoreProvider.get(),
        (UserStoreImpl.LocalStore) localUserStoreProvider.get(),
        (UserStoreImpl.RemoteStore) remoteUserStoreProvider.get(),
        (Scheduler) ioSchedulerProvider.get());
  }
}
