/*
 * Single injection entry point, which ReminderBaseFragment reaches by casting its component to
 * this type.
 */
package com.galtetia.myresource.dordenex.ui;

public interface ReminderFragmentInjector {
    void injectFragment(ReminderFragment fragment);
}
