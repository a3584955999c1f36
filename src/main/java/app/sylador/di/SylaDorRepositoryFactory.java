/*
 * Provides the effect handler that SylaDorModule builds as an ObservableTransformer from six data
 * stores, an API client, the hosting FragmentActivity, a context and two schedulers.
 */
package app.sylador.di;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.galtetia.myresource.common.data.api.mr.MrApiClient;
import com.galtetia.myresource.common.domain.AccountStore;
import com.galtetia.myresource.common.domain.ConfigurationStore;
import com.galtetia.myresource.common.domain.ContainersStore;
import com.galtetia.myresource.common.domain.ServiceRequestStore;
import com.galtetia.myresource.common.domain.SitesStore;
import com.galtetia.myresource.common.domain.UserStore;
import com.galtetia.myresource.servicerequest.sylador.di.SylaDorModule;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public abstract class SylaDorRepositoryFactory implements Provider {
    /**
     * The arguments are forwarded in the order they arrive. The two Scheduler parameters share a
     * type, so swapping subscribeScheduler and observeScheduler at a call site would still
     * compile.
     */
    public static ObservableTransformer provideSylaDorRepository(
            ConfigurationStore configurationStore,
            UserStore userStore,
            AccountStore accountStore,
            SitesStore sitesStore,
            ContainersStore containersStore,
            ServiceRequestStore serviceRequestStore,
            MrApiClient mrApiClient,
            FragmentActivity fragment,
            Context context,
            Scheduler subscribeScheduler,
            Scheduler observeScheduler) {

        // Dagger's checkNotNull turns a null from the module into a NullPointerException, rather
        // than handing null to whatever injects the transformer.
        return (ObservableTransformer) Preconditions.checkNotNull(SylaDorModule.INSTANCE.createEffectHandler(
                configurationStore, userStore, accountStore, sitesStore, containersStore, serviceRequestStore, mrApiClient,
                fragment, context, subscribeScheduler, observeScheduler)
        );
    }
}
