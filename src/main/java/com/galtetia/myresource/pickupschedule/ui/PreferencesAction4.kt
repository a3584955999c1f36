/*
 * Function object whose invocation only calls navigateToPreferences, with no arguments.
 */
package com.galtetia.myresource.pickupschedule.ui

internal class PreferencesAction4(private val navigateToPreferences: () -> Unit) : () -> Unit {
    override fun invoke() {
        navigateToPreferences()
    }
}
