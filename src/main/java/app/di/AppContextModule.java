package app.di;

import android.app.Application;
import android.content.Context;

import com.galtetia.myresource.ApplicationModule;

import javax.inject.Provider;

public abstract class AppContextModule
    implements Provider {

  public static Context provideContext(Application application) {
    // The result of y9.d_2.checkNotNullFromProvides is cast to Context, so any other type fails here with
    // ClassCastException.
    return (Context) dagger.internal.Preconditions
        .checkNotNullFromProvides(ApplicationModule.INSTANCE.provideContext(application));
  }
}
