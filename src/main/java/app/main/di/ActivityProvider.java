/*
 * Supplies the MainActivity.Initializer for a FragmentActivity by delegating to
 * MainModule.INSTANCE.provideActivityListener; Preconditions.checkNotNull throws a
 * NullPointerException if that call yields null.
 */
package app.main.di;

import androidx.fragment.app.FragmentActivity;

import com.galtetia.myresource.main.di.MainModule;
import com.galtetia.myresource.main.ui.MainActivity;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public abstract class ActivityProvider implements Provider {
    public static MainActivity.Initializer provide(FragmentActivity fragmentActivity){
        return (MainActivity.Initializer) Preconditions.checkNotNull(MainModule.INSTANCE.provideActivityListener(fragmentActivity));
    }
}
