package app.sylador.di;

import loop.UpdateFunction;

import com.galtetia.myresource.servicerequest.sylador.di.SylaDorModule;

import providers.Provider;

import checks.Preconditions;

public abstract class SylaDorEventsFactory implements Provider {
    public static UpdateFunction provideSylaDorEvents() {

        // A null update function from the module throws here rather than at first use.
        return (UpdateFunction) Preconditions.checkNotNull(SylaDorModule.INSTANCE.provideUpdateFunction());
    }
}
