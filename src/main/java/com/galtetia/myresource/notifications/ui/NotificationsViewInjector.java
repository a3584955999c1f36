/*
 * Implemented by the component that BaseNotificationsView casts to when injecting a
 * NotificationsView.
 */
package com.galtetia.myresource.notifications.ui;

public interface NotificationsViewInjector {

  void injectView(NotificationsView view);
}
