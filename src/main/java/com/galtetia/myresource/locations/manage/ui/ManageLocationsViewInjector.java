/*
 * Contract the component implements so that a ManageLocationsViewImpl gets its fields filled.
 */
package com.galtetia.myresource.locations.manage.ui;

public interface ManageLocationsViewInjector {
  void injectManageLocationsView(ManageLocationsViewImpl manageLocationsView);
}
