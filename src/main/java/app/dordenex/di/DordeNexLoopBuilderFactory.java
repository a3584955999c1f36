package app.dordenex.di;

import functions.InitFunction;
import functions.UpdateFunction;

import reactive.EffectHandler;

import android.content.Context;

import com.galtetia.myresource.dordenex.di.DordeNexModule;
import com.spotify.mobius.MobiusLoop;

import inject.Provider;

import checks.Preconditions;

public abstract class DordeNexLoopBuilderFactory implements Provider {
  /**
   * Arguments go to createLoopFactory in the same order: init, update, effect handler, then
   * context. The result passes through checkNotNull.
   */
  public static MobiusLoop.h_2 provideDordeNexLoopBuilder(
      InitFunction initFunction,
      UpdateFunction updateFunction,
      EffectHandler dordeNexEffectEffectHandler,
      Context context) {
    return Preconditions.checkNotNull(DordeNexModule.instance.createLoopFactory(initFunction, updateFunction, dordeNexEffectEffectHandler, context));
  }
}
