package app.talnevik.di;

import loop.UpdateFunction;

import com.galtetia.myresource.account.link.sites.di.LinkAccountSitesModule;

import providers.Provider;

import checks.Preconditions;

public abstract class TalneVikEventsFactory implements Provider {
    public static UpdateFunction provideSitesEvents() {

        // A null update function from the module throws here instead of later.
        return (UpdateFunction) Preconditions.checkNotNull(LinkAccountSitesModule.INSTANCE.provideUpdateFunction());
    }
}
