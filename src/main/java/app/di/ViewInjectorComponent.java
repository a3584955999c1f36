package app.di;


import dagger.hilt.internal.GeneratedComponent;
import com.galtetia.myresource.password.update.ui.UpdatePasswordViewInjector;
import com.galtetia.myresource.users.add.ui.AddContactViewInjector;
import com.galtetia.myresource.users.manage.ui.ManageContactsViewInjector;
import com.galtetia.myresource.locations.manage.ui.ManageLocationsViewInjector;
import com.galtetia.myresource.locations.update.ui.UpdateContactViewInjector;

/**
 * Has no members of its own. It joins the view, form and recycler view injectors listed here into
 * one abstract type, so one instance can serve every one of them. A new view injector is provided
 * through this type only once it is added to this list. Removing one drops it from this type, and
 * code expecting it here will no longer compile.
 */
public abstract class ViewInjectorComponent
    implements dagger.hilt.android.components.ViewComponent, GeneratedComponent
    , UpdatePasswordViewInjector
    , AddContactViewInjector
    , ManageContactsViewInjector
    , ManageLocationsViewInjector
    , UpdateContactViewInjector
    {

  public ViewInjectorComponent() {
  }
}
