package app.di;

import com.galtetia.myresource.email.change.ui.ChangeEmailFragmentInjector;
import com.galtetia.myresource.email.change.ui.ChangeEmailSuccessFragmentInjector;
import com.galtetia.myresource.email.verify.ui.VerifyEmailFragmentInjector;
import com.galtetia.myresource.main.ui.MainFragmentInjector;
import com.galtetia.myresource.signup.ui.SignUpFragmentInjector;
import com.galtetia.myresource.update.ui.AppUpdateFragmentInjector;


import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Has no members of its own. It joins every fragment injector and fragment component interface
 * listed here into one abstract type, so one instance of it can serve all of them. A new fragment
 * interface has effect through this type only once it is added to this list. Removing one drops it
 * from this type, and any code expecting this type to provide it will no longer compile.
 */
public abstract class FragmentComponent
    implements AppUpdateFragmentInjector
    , MainFragmentInjector
    , SignUpFragmentInjector
    , VerifyEmailFragmentInjector
    , ChangeEmailFragmentInjector
    , ChangeEmailSuccessFragmentInjector
    , dagger.hilt.android.components.FragmentComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint
    ,
    ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {

  public FragmentComponent() {
  }
}
