/*
 * Builds the effect handler, a raw ObservableTransformer, by passing all thirteen arguments
 * unchanged and in the same order to MainModule.INSTANCE.createEffectHandler. The result is then
 * checked with Preconditions.checkNotNull, which throws a NullPointerException if the module
 * returns null.
 */
package app.main.di;

import io.reactivex.ObservableTransformer;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.galtetia.myresource.common.domain.ApptentiveEventTracker;
import com.galtetia.myresource.common.domain.ConfigurationStore;
import com.galtetia.myresource.common.domain.ConfirmEmailService;
import com.galtetia.myresource.common.domain.NotificationsStore;
import com.galtetia.myresource.common.domain.RememberMeStore;
import com.galtetia.myresource.common.domain.TokensStore;
import com.galtetia.myresource.main.data.Auth0Logout;
import com.galtetia.myresource.main.di.MainModule;
import com.galtetia.myresource.main.domain.PickupDataSources;
import com.galtetia.myresource.main.domain.PickupTimer;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public abstract class MainServiceProvider implements Provider {
    /**
     * Static, so it is called on the abstract class without an instance; the OkHttpClient
     * parameter is named accountTypeChanged but is forwarded as the eighth argument like any
     * other. Because the return type is raw, callers get no compile-time check of the element
     * types flowing through the transformer.
     */
    public static ObservableTransformer provide(TokensStore tokensStore, PickupDataSources pickupDataSources, ConfigurationStore configurationStore, RememberMeStore rememberMeStore, NotificationsStore notificationsStore, ConfirmEmailService confirmEmailService, ApptentiveEventTracker apptentiveEventTracker, OkHttpClient accountTypeChanged, Context context, String currentVersionName, FragmentActivity fragmentActivity, PickupTimer pickupTimer, Auth0Logout auth0Logout){
        return (ObservableTransformer) Preconditions.checkNotNull(MainModule.INSTANCE.createEffectHandler(tokensStore, pickupDataSources, configurationStore, rememberMeStore, notificationsStore, confirmEmailService, apptentiveEventTracker, accountTypeChanged, context, currentVersionName, fragmentActivity, pickupTimer, auth0Logout));
    }
}
