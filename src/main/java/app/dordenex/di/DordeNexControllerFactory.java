/*
 * Builds the DordeNex loop controller from a given loop factory through DordeNexModule;
 * checkNotNull throws rather than return null.
 */
package app.dordenex.di;

import com.galtetia.myresource.dordenex.di.DordeNexModule;
import com.spotify.mobius.MobiusLoop;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public abstract class DordeNexControllerFactory implements Provider {
  public static MobiusLoop.Controller provideDordeNexController(
      MobiusLoop.Factory loopFactory) {
    return Preconditions.checkNotNull(DordeNexModule.INSTANCE.createLoopController(loopFactory));
  }
}
