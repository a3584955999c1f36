/*
 * Contract the generated component implements, so that Hilt_DashboardViewImpl.inject() can fill
 * DashboardViewImpl's fields.
 */
package com.galtetia.myresource.dashboard.ui;

public interface DashboardViewImplInjector {
    void injectView(DashboardViewImpl dashboardViewImpl);
}
