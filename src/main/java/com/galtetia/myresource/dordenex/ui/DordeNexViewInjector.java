/*
 * Single injection entry point, which DordeNexViewBase reaches by casting its component to this
 * type.
 */
package com.galtetia.myresource.dordenex.ui;

public interface DordeNexViewInjector {
    void injectView(DordeNexViewImpl fragment);
}
