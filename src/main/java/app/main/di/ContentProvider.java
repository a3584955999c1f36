package app.main.di;

import functions.InitFunction;

import com.galtetia.myresource.main.di.MainModule;

import inject.Provider;

import checks.Preconditions;

public abstract class ContentProvider implements Provider {
    public static InitFunction provide(){
        // Takes no arguments; yields the InitFunction that LoopProvider accepts.
        return (InitFunction) Preconditions.checkNotNull(MainModule.INSTANCE.provideInitFunction());
    }
}
