package app.sylador.di;

import androidx.fragment.app.Fragment;

import com.galtetia.myresource.servicerequest.sylador.di.SylaDorModule;
import com.spotify.mobius.MobiusLoop;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public abstract class SylaDorLoopFactory implements Provider {
    public static MobiusLoop.g_2 provideSylaDorLoop(Fragment fragment, MobiusLoop.h_2 host) {

        // A null controller from the module fails at provision time rather than when the loop
        // starts.
        return (MobiusLoop.g_2) Preconditions.checkNotNull(SylaDorModule.INSTANCE.createController(fragment, host));
    }
}
