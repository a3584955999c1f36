// Settings: the user turns remember-me on and off, and the app keeps the choice.
package com.galtetia.myresource.settings

import android.widget.CompoundButton
import com.galtetia.myresource.R
import com.galtetia.myresource.common.data.RememberMeStoreImpl
import com.galtetia.myresource.common.di.CommonDataModule
import com.galtetia.myresource.common.domain.RememberMeStore
import com.galtetia.myresource.notifications.SignedInApp
import com.galtetia.myresource.settings.ui.SettingsFragment
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsJobTest {

    /**
     * Each test builds a new SignedInApp, and stop after the test ends it.
     */
    private val app = SignedInApp()

    @After
    fun stop() = app.stop()

    @Test
    fun aUserTurnsRememberMeOffAndOnAgain() {
        app.start("alex.rivera@example.com")
        // The main loop maps LogoutRequested to ShowSettings, but nothing sends it and no handler shows the screen:
        // it is shown here as the app's other show handlers show a screen.
        val store = RememberMeStoreImpl(CommonDataModule.provideSharedPreferences(app.app))
        // YES is stored before the screen is built, so a checked switch can only come from reading
        // the store.
        store.put(RememberMeStore.Option.YES)
        app.activity.supportFragmentManager.beginTransaction()
            .replace(R.id.container, SettingsFragment()).addToBackStack(null).commit()
        // Waiting until the switch is checked, not just until the fragment is shown, makes sure
        // its first state came from the kept value.
        app.await("the settings screen showing the kept choice") {
            (app.shown() as? SettingsFragment)?.view?.findViewById<CompoundButton>(R.id.rememberMeSwitch)?.isChecked == true
        }
        // shown() is not null here, because the wait above found a SettingsFragment.
        val rememberMe = app.shown()!!.requireView().findViewById<CompoundButton>(R.id.rememberMeSwitch)

        // Each click flips the switch. The store is polled because the write may land after
        // performClick returns.
        rememberMe.performClick()
        app.await("remember-me kept as off") { store.get() == RememberMeStore.Option.NO }
        // The second click shows that the choice is written both ways, not only when turned off.
        rememberMe.performClick()
        app.await("remember-me kept as on") { store.get() == RememberMeStore.Option.YES }
    }
}
