/*
 * Provides the two-argument update function from LinkAccountSitesModule, throwing
 * NullPointerException if the module returns null.
 */
package app.talnevik.di;

import kotlin.jvm.functions.Function2;

import com.galtetia.myresource.account.link.sites.di.LinkAccountSitesModule;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public abstract class TalneVikEventsFactory implements Provider {
    public static Function2 provideSitesEvents() {

        return (Function2) Preconditions.checkNotNull(LinkAccountSitesModule.INSTANCE.provideUpdateFunction());
    }
}
