/*
 * Provides the loop controller that LinkAccountSitesModule creates from a Fragment and a
 * MobiusLoop.Factory, throwing instead of returning null.
 */
package app.talnevik.di;

import androidx.fragment.app.Fragment;

import com.galtetia.myresource.account.link.sites.di.LinkAccountSitesModule;
import com.spotify.mobius.MobiusLoop;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public abstract class TalneVikLoopFactory implements Provider {
    public static MobiusLoop.Controller provideSitesLoop(Fragment fragment, MobiusLoop.Factory host) {

        return (MobiusLoop.Controller) Preconditions.checkNotNull(LinkAccountSitesModule.INSTANCE.createController(fragment, host));
    }
}
