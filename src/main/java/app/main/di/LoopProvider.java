package app.main.di;

import io.reactivex.ObservableTransformer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import android.content.Context;

import com.galtetia.myresource.main.data.IdTokenUpdatedEventSource;
import com.galtetia.myresource.main.di.MainModule;
import com.galtetia.myresource.main.domain.PickupTimer;
import com.spotify.mobius.MobiusLoop;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public abstract class LoopProvider implements Provider {
  /**
   * Returns the MobiusLoop.Factory factory that LoopControllerProvider takes as loopFactory. Its
   * InitFunction, UpdateFunction and EffectHandler are the types supplied by ContentProvider,
   * StateProvider and MainServiceProvider.
   */
  public static MobiusLoop.Factory provide(Function1 initFunction, Function2 updateFunction, ObservableTransformer effectHandler, PickupTimer pickupTimer, IdTokenUpdatedEventSource eventSource, Subject eventSubject, Context context){
    return (MobiusLoop.Factory) Preconditions.checkNotNull(MainModule.INSTANCE.provideMobiusLoopFactory(initFunction, updateFunction, effectHandler, pickupTimer, eventSource, eventSubject, context));
  }
}
