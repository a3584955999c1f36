/*
 * Builds the link-address effect handler, an RxJava ObservableTransformer, by passing the
 * MrApiClient, activity, configuration store, tokens store and user store, in that order, to
 * LinkAccountAddressModule.createEffectHandler. The parameter named fragment is a
 * FragmentActivity, not a Fragment. A null result throws.
 */
package app.linkaddress.di;

import io.reactivex.ObservableTransformer;

import androidx.fragment.app.FragmentActivity;

import com.galtetia.myresource.account.link.address.di.LinkAccountAddressModule;
import com.galtetia.myresource.common.data.api.mr.MrApiClient;
import com.galtetia.myresource.common.domain.ConfigurationStore;
import com.galtetia.myresource.common.domain.TokensStore;
import com.galtetia.myresource.common.domain.UserStore;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public abstract class LinkAddressServiceFactory implements Provider {
  public static ObservableTransformer provideLinkAddressService(
      MrApiClient mrApiClient, FragmentActivity fragment, ConfigurationStore configurationStore,
      TokensStore tokensStore, UserStore userStore) {
    return Preconditions.checkNotNull(LinkAccountAddressModule.INSTANCE.createEffectHandler(mrApiClient, fragment, configurationStore, tokensStore, userStore));
  }
}
