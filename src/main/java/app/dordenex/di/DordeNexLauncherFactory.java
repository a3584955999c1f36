package app.dordenex.di;

import android.content.Context;

import androidx.activity.result.c_2;
import androidx.fragment.app.Fragment;

import com.galtetia.myresource.dordenex.di.DordeNexModule;

import inject.Provider;

import checks.Preconditions;

public abstract class DordeNexLauncherFactory implements Provider {
  /**
   * Forwards context and fragment to createPermissionLauncher, and the result passes through
   * checkNotNull.
   */
  public static c_2 provideDordeNexLauncher(Context context,
      Fragment fragment) {
    return Preconditions.checkNotNull(DordeNexModule.instance.createPermissionLauncher(context, fragment));
  }
}
