/*
 * Creates the Reminder loop controller from a loop factory and a fragment via ReminderModule;
 * unlike the DordeNex controller it also needs the fragment, and a null result throws.
 */
package app.dordenex.di;

import androidx.fragment.app.Fragment;

import com.galtetia.myresource.dordenex.di.ReminderModule;
import com.spotify.mobius.MobiusLoop;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public abstract class ReminderControllerFactory implements Provider {
  public static MobiusLoop.Controller provideReminderController(
      MobiusLoop.Factory loopFactory, Fragment fragment) {
    return Preconditions.checkNotNull(ReminderModule.INSTANCE.createLoopController(loopFactory, fragment));
  }
}
