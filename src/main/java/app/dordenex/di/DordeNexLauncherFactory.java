/*
 * Returns the ActivityResultLauncher that DordeNexModule.createPermissionLauncher builds for the
 * given context and fragment, unchanged unless it is null, in which case checkNotNull throws.
 */
package app.dordenex.di;

import android.content.Context;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;

import com.galtetia.myresource.dordenex.di.DordeNexModule;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public abstract class DordeNexLauncherFactory implements Provider {
  public static ActivityResultLauncher provideDordeNexLauncher(Context context,
      Fragment fragment) {
    return Preconditions.checkNotNull(DordeNexModule.INSTANCE.createPermissionLauncher(context, fragment));
  }
}
