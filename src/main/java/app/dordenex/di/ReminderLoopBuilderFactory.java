package app.dordenex.di;

import functions.InitFunction;
import functions.UpdateFunction;

import reactive.EffectHandler;

import android.content.Context;

import com.galtetia.myresource.dordenex.di.ReminderModule;
import com.spotify.mobius.MobiusLoop;

import inject.Provider;

import checks.Preconditions;

public abstract class ReminderLoopBuilderFactory implements Provider {
  /**
   * Arguments go to createLoopFactory in the same order: init, update, effect handler, then
   * context. The result passes through checkNotNull.
   */
  public static MobiusLoop.h_2 provideReminderLoopBuilder(
      InitFunction initFunction,
      UpdateFunction updateFunction,
      EffectHandler reminderEffectEffectHandler,
      Context context) {
    return Preconditions.checkNotNull(ReminderModule.instance.createLoopFactory(initFunction, updateFunction, reminderEffectEffectHandler, context));
  }
}
