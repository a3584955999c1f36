package app.di;

import android.app.Application;
import android.content.Context;

import com.galtetia.myresource.ApplicationModule;

import pa.a_2;

public abstract class AppContextModule
    implements a_2 {

  public static Context provideContext(Application application) {
    // The result of y9.d_2.d is cast to Context, so any other type fails here with
    // ClassCastException.
    return (Context) y9.d_2
        .d(ApplicationModule.INSTANCE.provideContext(application));
  }
}
