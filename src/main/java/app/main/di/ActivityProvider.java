package app.main.di;

import androidx.fragment.app.h_2;

import com.galtetia.myresource.main.di.MainModule;
import com.galtetia.myresource.main.ui.MainActivity;

import inject.Provider;

import checks.Preconditions;

public abstract class ActivityProvider implements Provider {
    public static MainActivity.Initializer provide(h_2 fragmentActivity){
        // Builds MainActivity.Initializer from the same h_2 activity type that NavigationProvider
        // and LoopControllerProvider receive.
        return (MainActivity.Initializer) Preconditions.checkNotNull(MainModule.INSTANCE.provideActivityListener(fragmentActivity));
    }
}
