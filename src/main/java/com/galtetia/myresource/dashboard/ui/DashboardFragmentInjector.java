/*
 * Contract the generated component implements, so that Hilt_DashboardFragment.inject() can fill
 * DashboardFragment's fields.
 */
package com.galtetia.myresource.dashboard.ui;

public interface DashboardFragmentInjector {
    void injectFragment(DashboardFragment dashboardFragment);
}
