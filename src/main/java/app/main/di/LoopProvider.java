package app.main.di;

import effects.EffectHandler;

import functions.InitFunction;
import functions.UpdateFunction;

import android.content.Context;

import com.galtetia.myresource.main.data.IdTokenUpdatedEventSource;
import com.galtetia.myresource.main.di.MainModule;
import com.galtetia.myresource.main.domain.PickupTimer;
import com.spotify.mobius.MobiusLoop;

import io.reactivex.subjects.b_2;

import inject.Provider;

import checks.Preconditions;

public abstract class LoopProvider implements Provider {
  /**
   * Returns the MobiusLoop.h_2 factory that LoopControllerProvider takes as loopFactory. Its
   * InitFunction, UpdateFunction and EffectHandler are the types supplied by ContentProvider,
   * StateProvider and MainServiceProvider.
   */
  public static MobiusLoop.h_2 provide(InitFunction initFunction, UpdateFunction updateFunction, EffectHandler effectHandler, PickupTimer pickupTimer, IdTokenUpdatedEventSource eventSource, b_2 eventSubject, Context context){
    return (MobiusLoop.h_2) Preconditions.checkNotNull(MainModule.INSTANCE.provideMobiusLoopFactory(initFunction, updateFunction, effectHandler, pickupTimer, eventSource, eventSubject, context));
  }
}
