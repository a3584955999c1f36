package app.talnevik.di;

import effects.EffectHandler;

import loop.InitFunction;
import loop.UpdateFunction;

import android.content.Context;

import com.galtetia.myresource.account.link.sites.di.LinkAccountSitesModule;
import com.spotify.mobius.MobiusLoop;

import providers.Provider;

import checks.Preconditions;

public abstract class TalneVikControllerFactory implements Provider {
    public static MobiusLoop.h_2 provideSitesController(InitFunction initFunction, UpdateFunction updateFunction, EffectHandler effectHandler, Context context) {

        // Arguments are forwarded in declared order. A null loop factory from the module throws
        // here.
        return (MobiusLoop.h_2) Preconditions.checkNotNull(
                LinkAccountSitesModule.INSTANCE.createLoopFactory(initFunction, updateFunction, effectHandler, context));
    }
}
