/*
 * Provides the one-argument init function from LinkAccountSitesModule, throwing
 * NullPointerException instead of returning null.
 */
package app.talnevik.di;

import kotlin.jvm.functions.Function1;

import com.galtetia.myresource.account.link.sites.di.LinkAccountSitesModule;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public abstract class TalneVikStateFactory implements Provider {
    public static Function1 provideSitesState() {

        return (Function1) Preconditions.checkNotNull(LinkAccountSitesModule.INSTANCE.provideInitFunction());
    }
}
