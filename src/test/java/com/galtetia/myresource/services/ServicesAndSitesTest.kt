// Services for a site from the app's start: switch to the account's other site, then open its missed pickup form.
package com.galtetia.myresource.services

import com.galtetia.myresource.R
import com.galtetia.myresource.servicerequest.ServiceScreens
import com.galtetia.myresource.servicerequest.sylador.ui.SylaDorFragment
import com.galtetia.myresource.services.ui.ServicesFragment
import com.galtetia.myresource.sites.ui.SitesFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ServicesAndSitesTest {

    /**
     * JUnit builds a new test instance for each test, so every test gets its own screens, and stop
     * after the test ends them.
     */
    private val screens = ServiceScreens()

    @After
    fun stop() = screens.stop()

    /**
     * Back stack entry names from the bottom (index 0) to the top, so the list shows exactly which
     * screens one back step passes through.
     */
    private fun backStack() = screens.activity.supportFragmentManager.let { fm -> (0 until fm.backStackEntryCount).map { fm.getBackStackEntryAt(it).name } }

    @Test
    fun anotherSiteIsChosenAndItsMissedPickupFormOpens() {
        screens.start()
        // The button is found by its resource text, so the tap follows the label the screen shows.
        screens.tap(screens.activity.getString(R.string.switch_site))
        // The wait has to pass before a site can be tapped, because the sites list appears only
        // after the switch.
        screens.app.await("the sites") { screens.app.shown() is SitesFragment }

        screens.tap("Rental")
        // Both parts are needed: an earlier services screen for the first site would pass the type
        // check alone, so the Rental name must be on screen too.
        screens.app.await("the services of the chosen site") { screens.app.shown() is ServicesFragment && screens.node("Rental") != null }
        // the chosen site's services stand in for the first ones: one step back leads to the dashboard
        assertEquals(listOf("ServicesFragment"), backStack())
        screens.tap(screens.activity.getString(R.string.sylaDor))
        screens.app.await("the missed pickup form") { screens.app.shown() is SylaDorFragment }
        // The form gets the ids of the chosen site and its container, not those of the site shown
        // at start.
        assertEquals("S1001-2", (screens.app.shown() as SylaDorFragment).siteId)
        assertEquals("C1001-4", (screens.app.shown() as SylaDorFragment).containerId)
    }
}
