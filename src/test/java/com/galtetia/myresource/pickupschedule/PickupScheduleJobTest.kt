// From the start: a signed-in user opens the pickup schedule from the bottom navigation, sees the site, the month and its pickups, switches to another site and sees its service status.
package com.galtetia.myresource.pickupschedule

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galtetia.myresource.R
import com.galtetia.myresource.common.domain.Site
import com.galtetia.myresource.common.ui.widget.TextInputAutoCompleteTextView
import com.galtetia.myresource.container.composeTexts
import com.galtetia.myresource.notifications.SignedInApp
import com.galtetia.myresource.pickupschedule.ui.PickupScheduleFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.YearMonth
import org.threeten.bp.format.TextStyle
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class PickupScheduleJobTest {

    /**
     * One signed-in app per test instance; JUnit creates a new instance for each test, so no app
     * state carries over between tests.
     */
    private val app = SignedInApp()

    /**
     * Runs after each test, failed ones included, so the app is always stopped.
     */
    @After
    fun stop() = app.stop()

    /** The container names in the schedule's rows. */
    private fun containerNames(rows: RecyclerView): Set<String> = (0 until rows.childCount).flatMap { i ->
        val container = rows.getChildAt(i).findViewById<ViewGroup>(R.id.titleRowContainer)
        (0 until container.childCount).map { container.getChildAt(it).findViewById<TextView>(R.id.name_text).text.toString() }
    }.toSet()

    @Test
    fun theScheduleShowsTheSiteTheMonthItsPickupsAndAnotherSitesServiceStatus() {
        app.start()
        val tabs = app.activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        // The schedule tab is selected only once it is enabled.
        app.await("the schedule tab") { tabs.menu.findItem(R.id.schedule).isEnabled }
        // Setting selectedItemId behaves like tapping the item, which drives navigation to the
        // schedule.
        tabs.selectedItemId = R.id.schedule
        app.await("the pickup schedule") { app.shown() is PickupScheduleFragment }
        val view = app.shown()!!.requireView()
        val rows = view.findViewById<RecyclerView>(R.id.results_list)
        // Both the filter row and the list's adapter must be in place before the site name, the
        // month and the rows are read.
        app.await("the schedule to load") {
            view.findViewById<View>(R.id.filter_container).visibility == View.VISIBLE && rows.adapter != null
        }
        val site = view.findViewById<TextInputAutoCompleteTextView>(R.id.search_input)
        assertEquals("Home", site.text.toString())
        val month = YearMonth.now()
        // The expected title is built from the device clock and the default locale, for example
        // "June 2026", so it matches whatever month the test runs in.
        assertEquals("${month.month.getDisplayName(TextStyle.FULL, Locale.getDefault())} ${month.year}", view.findViewById<TextView>(R.id.empty_text).text)
        // At least one pickup row must be shown for the first site.
        assertTrue(rows.visibility == View.VISIBLE && rows.adapter!!.itemCount > 0)

        // Opening the dropdown makes its adapter hold the sites; position 1 must be the Rental
        // site.
        site.performClick()
        assertEquals("Rental", (site.adapter.getItem(1) as Site).name)
        // The selection is fed straight to the listener with position 1; parent and view are
        // passed as null.
        site.onItemClickListener.onItemClick(null, null, 1, 1L)
        // The new site's rows load asynchronously, so the test waits for a container name to
        // appear in them instead of asserting at once.
        app.await("the Rental site's pickups") { containerNames(rows).contains("64 Gallon Trash Cart") }
        val compose = view.findViewById<View>(R.id.compose_view)
        // The route-start title is formatted with the cart's name, the text the Compose view shows
        // for that stop.
        val rental = app.app.getString(R.string.routeStartTitle, "64 Gallon Trash Cart")
        val status = app.app.getString(R.string.SERVICE_STATUS_MESSAGE_TITLE)
        // Either the cart's route-start title or the generic service status title is accepted, so
        // the check holds whichever of the two the status view shows.
        app.await("the Rental site's service status") { composeTexts(compose).any { it == rental || it == status } }
    }
}
