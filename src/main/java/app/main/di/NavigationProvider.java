package app.main.di;

import androidx.fragment.app.h_2;
import androidx.fragment.app.r_2;

import com.galtetia.myresource.main.di.MainModule;

import inject.Provider;

import checks.Preconditions;

public abstract class NavigationProvider implements Provider {
    public static r_2 provide(h_2 fragmentActivity){
        // Derives the r_2 from the given activity, checked with Preconditions.checkNotNull before
        // the cast.
        return (r_2) Preconditions.checkNotNull(MainModule.INSTANCE.provideFragmentManager(fragmentActivity));
    }
}
