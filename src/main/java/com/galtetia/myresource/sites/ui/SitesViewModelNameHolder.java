/*
 * Supplies the fully qualified SitesViewModel class name as a string.
 */
package com.galtetia.myresource.sites.ui;

public abstract class SitesViewModelNameHolder {
    public static String viewModelClassName() {
        return "com.galtetia.myresource.sites.ui.SitesViewModel";
    }
}
