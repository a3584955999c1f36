package app.sylador.di;

import loop.InitFunction;
import loop.UpdateFunction;

import effects.EffectHandler;

import android.content.Context;

import com.galtetia.myresource.servicerequest.sylador.di.SylaDorModule;
import com.spotify.mobius.MobiusLoop;

import io.reactivex.subjects.b_2;

import providers.Provider;

import checks.Preconditions;

public abstract class SylaDorControllerFactory implements Provider {
    public static MobiusLoop.h_2 provideSylaDorController(InitFunction initFunction, UpdateFunction updateFunction, b_2 eventSubject, EffectHandler effectHandler, Context context) {

        // eventSubject is passed straight through. A null loop factory from the module throws here
        // at provision time.
        return (MobiusLoop.h_2) Preconditions.checkNotNull(
                SylaDorModule.INSTANCE.createLoopFactory(initFunction, updateFunction, eventSubject, effectHandler, context));
    }
}
