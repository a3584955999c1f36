/*
 * Interface with one method, injectApplication, which takes the MyResourceApplication to inject.
 */
package app.di;

import com.galtetia.myresource.MyResourceApplication;

public interface AppInjector {

  void injectApplication(MyResourceApplication myResourceApplication);
}
