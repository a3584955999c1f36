/*
 * Provides the loop factory LinkAccountSitesModule builds from the init, update and effect-handler
 * functions plus a context. Unlike the SylaDor factory, it passes no event subject.
 */
package app.talnevik.di;

import io.reactivex.ObservableTransformer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import android.content.Context;

import com.galtetia.myresource.account.link.sites.di.LinkAccountSitesModule;
import com.spotify.mobius.MobiusLoop;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public abstract class TalneVikControllerFactory implements Provider {
    public static MobiusLoop.Factory provideSitesController(Function1 initFunction, Function2 updateFunction, ObservableTransformer effectHandler, Context context) {

        // A null from the module becomes a NullPointerException here.
        return (MobiusLoop.Factory) Preconditions.checkNotNull(
                LinkAccountSitesModule.INSTANCE.createLoopFactory(initFunction, updateFunction, effectHandler, context));
    }
}
