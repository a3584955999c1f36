/*
 * Yields the String from MainModule.INSTANCE.getAppVersionName for the given Context; a null
 * result throws in Preconditions.checkNotNull.
 */
package app.main.di;

import android.content.Context;

import com.galtetia.myresource.main.di.MainModule;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public abstract class StringProvider implements Provider {
  public static String provide(Context context){
    return (String) Preconditions.checkNotNull(MainModule.INSTANCE.getAppVersionName(context));
  }
}
