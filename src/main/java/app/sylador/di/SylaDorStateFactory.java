package app.sylador.di;

import loop.InitFunction;

import com.galtetia.myresource.servicerequest.sylador.di.SylaDorModule;

import providers.Provider;

import checks.Preconditions;

public abstract class SylaDorStateFactory implements Provider {
    public static InitFunction provideSylaDorState() {

        // A null init function from the module throws here instead of later.
        return (InitFunction) Preconditions.checkNotNull(SylaDorModule.INSTANCE.provideInitFunction());
    }
}
