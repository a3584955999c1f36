package app.linkaddress.di;

import reactive.EffectHandler;

import androidx.fragment.app.h_2;

import com.galtetia.myresource.account.link.address.di.LinkAccountAddressModule;
import com.galtetia.myresource.common.data.api.mr.MrApiClient;
import com.galtetia.myresource.common.domain.ConfigurationStore;
import com.galtetia.myresource.common.domain.TokensStore;
import com.galtetia.myresource.common.domain.UserStore;

import inject.Provider;

import checks.Preconditions;

/**
 * Static provider method; the module's INSTANCE builds the handler.
 */
public abstract class LinkAddressServiceFactory implements Provider {
  /**
   * All five arguments go to createEffectHandler in the same order, and the result passes through
   * checkNotNull.
   */
  public static EffectHandler provideLinkAddressService(
      MrApiClient mrApiClient, h_2 fragment, ConfigurationStore configurationStore,
      TokensStore tokensStore, UserStore userStore) {
    return Preconditions.checkNotNull(LinkAccountAddressModule.INSTANCE.createEffectHandler(mrApiClient, fragment, configurationStore, tokensStore, userStore));
  }
}
