/*
 * Implemented by the component that BaseNotificationsFragment casts to when injecting a
 * NotificationsFragment.
 */
package com.galtetia.myresource.notifications.ui;

public interface NotificationsFragmentInjector {

  void injectFragment(NotificationsFragment fragment);
}
