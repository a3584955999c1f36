package app.main.di;

import effects.EffectHandler;

import android.content.Context;

import androidx.fragment.app.h_2;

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

import okhttp3.v_2;

import inject.Provider;

import checks.Preconditions;

/**
 * Static factory that forwards to MainModule.INSTANCE.createEffectHandler, then passes the result
 * through Preconditions.checkNotNull and casts it to EffectHandler.
 */
public abstract class MainServiceProvider implements Provider {
    /**
     * All thirteen arguments are forwarded positionally, so reordering this parameter list means
     * reordering the createEffectHandler call to match.
     */
    public static EffectHandler provide(TokensStore tokensStore, PickupDataSources pickupDataSources, ConfigurationStore configurationStore, RememberMeStore rememberMeStore, NotificationsStore notificationsStore, ConfirmEmailService confirmEmailService, ApptentiveEventTracker apptentiveEventTracker, v_2 accountTypeChanged, Context context, String currentVersionName, h_2 fragmentActivity, PickupTimer pickupTimer, Auth0Logout auth0Logout){
        return (EffectHandler) Preconditions.checkNotNull(MainModule.INSTANCE.createEffectHandler(tokensStore, pickupDataSources, configurationStore, rememberMeStore, notificationsStore, confirmEmailService, apptentiveEventTracker, accountTypeChanged, context, currentVersionName, fragmentActivity, pickupTimer, auth0Logout));
    }
}
