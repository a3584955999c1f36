package app.talnevik.di;

import loop.InitFunction;

import com.galtetia.myresource.account.link.sites.di.LinkAccountSitesModule;

import providers.Provider;

import checks.Preconditions;

public abstract class TalneVikStateFactory implements Provider {
    public static InitFunction provideSitesState() {

        // A null init function from the module throws here instead of later.
        return (InitFunction) Preconditions.checkNotNull(LinkAccountSitesModule.INSTANCE.provideInitFunction());
    }
}
