/*
 * Provides the effect handler that LinkAccountSitesModule builds from an API client, the hosting
 * activity, a tokens store and a user store.
 */
package app.talnevik.di;

import io.reactivex.ObservableTransformer;

import androidx.fragment.app.FragmentActivity;

import com.galtetia.myresource.account.link.sites.di.LinkAccountSitesModule;
import com.galtetia.myresource.common.data.api.mr.MrApiClient;
import com.galtetia.myresource.common.domain.TokensStore;
import com.galtetia.myresource.common.domain.UserStore;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public abstract class TalneVikRepositoryFactory implements Provider {
    public static ObservableTransformer provideSitesRepository(MrApiClient client, FragmentActivity activity, TokensStore tokensStore, UserStore userStore) {

        // The arguments pass through in order, and checkNotNull throws rather than let a null
        // transformer be injected.
        return (ObservableTransformer) Preconditions.checkNotNull(LinkAccountSitesModule.INSTANCE.createEffectHandler(client, activity, tokensStore, userStore));
    }
}
