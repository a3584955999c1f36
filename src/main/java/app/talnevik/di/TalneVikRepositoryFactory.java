package app.talnevik.di;

import effects.EffectHandler;

import androidx.fragment.app.h_2;

import com.galtetia.myresource.account.link.sites.di.LinkAccountSitesModule;
import com.galtetia.myresource.common.data.api.mr.MrApiClient;
import com.galtetia.myresource.common.domain.TokensStore;
import com.galtetia.myresource.common.domain.UserStore;

import providers.Provider;

import checks.Preconditions;

public abstract class TalneVikRepositoryFactory implements Provider {
    public static EffectHandler provideSitesRepository(MrApiClient client, h_2 activity, TokensStore tokensStore, UserStore userStore) {

        // checkNotNull makes a null effect handler from the module fail here, at provision time,
        // instead of at first use.
        return (EffectHandler) Preconditions.checkNotNull(LinkAccountSitesModule.INSTANCE.createEffectHandler(client, activity, tokensStore, userStore));
    }
}
