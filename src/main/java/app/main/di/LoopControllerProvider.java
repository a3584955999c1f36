package app.main.di;

import androidx.fragment.app.FragmentActivity;

import com.galtetia.myresource.main.di.MainModule;
import com.spotify.mobius.MobiusLoop;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public abstract class LoopControllerProvider implements Provider {
    public static MobiusLoop.Controller provide(MobiusLoop.Factory loopFactory, FragmentActivity fragmentActivity){
        // Combines the loop factory from LoopProvider with the activity into the MobiusLoop.Controller
        // controller.
        return (MobiusLoop.Controller) Preconditions.checkNotNull(MainModule.INSTANCE.provideMobiusController(loopFactory, fragmentActivity));
    }
}
