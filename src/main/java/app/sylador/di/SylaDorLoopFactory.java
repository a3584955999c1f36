/*
 * Provides the loop controller that SylaDorModule creates from a Fragment and a
 * MobiusLoop.Factory. It throws NullPointerException instead of returning null.
 */
package app.sylador.di;

import androidx.fragment.app.Fragment;

import com.galtetia.myresource.servicerequest.sylador.di.SylaDorModule;
import com.spotify.mobius.MobiusLoop;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public abstract class SylaDorLoopFactory implements Provider {
    public static MobiusLoop.Controller provideSylaDorLoop(Fragment fragment, MobiusLoop.Factory host) {

        return (MobiusLoop.Controller) Preconditions.checkNotNull(SylaDorModule.INSTANCE.createController(fragment, host));
    }
}
