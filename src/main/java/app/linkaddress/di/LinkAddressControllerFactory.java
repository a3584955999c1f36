/*
 * Creates the Mobius loop controller for the link-address flow from a loop factory and a fragment
 * via LinkAccountAddressModule.createLoopController; checkNotNull throws instead of returning
 * null.
 */
package app.linkaddress.di;

import androidx.fragment.app.Fragment;

import com.galtetia.myresource.account.link.address.di.LinkAccountAddressModule;
import com.spotify.mobius.MobiusLoop;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public abstract class LinkAddressControllerFactory implements Provider {
  public static MobiusLoop.Controller provideLinkAddressController(
      MobiusLoop.Factory loopFactory,
      Fragment fragment) {
    return Preconditions.checkNotNull(LinkAccountAddressModule.INSTANCE.createLoopController(loopFactory, fragment));
  }
}
