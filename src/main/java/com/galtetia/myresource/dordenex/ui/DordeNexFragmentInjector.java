/*
 * Single injection entry point, which DordeNexFragmentBase reaches by casting its component to
 * this type.
 */
package com.galtetia.myresource.dordenex.ui;

public interface DordeNexFragmentInjector {
    void injectFragment(DordeNexFragment fragment);
}
