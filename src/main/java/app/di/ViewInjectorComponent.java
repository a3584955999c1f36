package app.di;


import com.galtetia.myresource.notifications.ui.NotificationsViewInjector;
import com.galtetia.myresource.dordenex.ui.ReminderViewInjector;
import com.galtetia.myresource.dordenex.ui.DordeNexViewInjector;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Has no members of its own. It joins the view, form and recycler view injectors listed here into
 * one abstract type, so one instance can serve every one of them. A new view injector is provided
 * through this type only once it is added to this list. Removing one drops it from this type, and
 * code expecting it here will no longer compile.
 */
public abstract class ViewInjectorComponent
    implements dagger.hilt.android.components.ViewComponent, GeneratedComponent
    , NotificationsViewInjector
    , ReminderViewInjector
    , DordeNexViewInjector {

  public ViewInjectorComponent() {
  }
}
