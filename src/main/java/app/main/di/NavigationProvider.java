/*
 * Obtains the FragmentManager for a given FragmentActivity through
 * MainModule.INSTANCE.provideFragmentManager; Preconditions.checkNotNull throws rather than
 * returning null when none is produced.
 */
package app.main.di;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.galtetia.myresource.main.di.MainModule;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public abstract class NavigationProvider implements Provider {
    public static FragmentManager provide(FragmentActivity fragmentActivity){
        return (FragmentManager) Preconditions.checkNotNull(MainModule.INSTANCE.provideFragmentManager(fragmentActivity));
    }
}
