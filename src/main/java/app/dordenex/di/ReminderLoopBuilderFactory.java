/*
 * Builds the Reminder Mobius loop factory by passing the init function, update function, effect
 * handler and context, in that order, to ReminderModule.createLoopFactory. The first two have the
 * types ReminderStateFactory and ReminderEventSourceFactory return, and the result is what
 * ReminderControllerFactory takes; null throws.
 */
package app.dordenex.di;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import io.reactivex.ObservableTransformer;

import android.content.Context;

import com.galtetia.myresource.dordenex.di.ReminderModule;
import com.spotify.mobius.MobiusLoop;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public abstract class ReminderLoopBuilderFactory implements Provider {
  public static MobiusLoop.Factory provideReminderLoopBuilder(
      Function1 initFunction,
      Function2 updateFunction,
      ObservableTransformer reminderEffectEffectHandler,
      Context context) {
    return Preconditions.checkNotNull(ReminderModule.INSTANCE.createLoopFactory(initFunction, updateFunction, reminderEffectEffectHandler, context));
  }
}
