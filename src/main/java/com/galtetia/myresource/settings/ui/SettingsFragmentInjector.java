// The component implements this; BaseFragment.onAttach casts to it.
package com.galtetia.myresource.settings.ui;

/**
 * BaseFragment calls inject once per instance, from onAttach.
 */
public interface SettingsFragmentInjector {
  void inject(SettingsFragment settingsFragment);
}
