/*
 * Assembles a Mobius loop factory for DordeNex by handing the init function, update function,
 * effect handler and context, in that order, to DordeNexModule.createLoopFactory. The result has
 * the type DordeNexControllerFactory takes to build its controller; a null result throws.
 */
package app.dordenex.di;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import io.reactivex.ObservableTransformer;

import android.content.Context;

import com.galtetia.myresource.dordenex.di.DordeNexModule;
import com.spotify.mobius.MobiusLoop;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public abstract class DordeNexLoopBuilderFactory implements Provider {
  public static MobiusLoop.Factory provideDordeNexLoopBuilder(
      Function1 initFunction,
      Function2 updateFunction,
      ObservableTransformer dordeNexEffectEffectHandler,
      Context context) {
    return Preconditions.checkNotNull(DordeNexModule.INSTANCE.createLoopFactory(initFunction, updateFunction, dordeNexEffectEffectHandler, context));
  }
}
