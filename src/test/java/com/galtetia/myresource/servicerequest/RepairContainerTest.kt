// Request a container repair from the app's start: the form for a container from Services, a problem picked, the request sent and confirmed, the confirmation shared as a PDF.
package com.galtetia.myresource.servicerequest

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.ListView
import android.widget.TextView
import com.galtetia.myresource.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RepairContainerTest {

    /**
     * Starts the signed-in app on Services; stop runs after each test.
     */
    private val screens = ServiceScreens()

    @After
    fun stop() = screens.stop()

    @Test
    fun aRepairRequestEndsOnItsConfirmation() {
        screens.start()
        // The second node with the repair/replace label belongs to the recycling cart, so its form
        // opens for that container.
        screens.tap(screens.activity.getString(R.string.repairReplace), index = 1)
        // The form counts as ready once it names the cart and the field radioFormTextInputLayout5
        // is visible.
        screens.app.await("the form for the recycling cart") {
            screens.find<TextView>(R.id.radioFormAutoCompleteTextView)?.text.toString() == "96 Gallon Recycling Cart" &&
                screens.find<View>(R.id.radioFormTextInputLayout5)?.visibility == View.VISIBLE
        }
        // the user picks "Broken Wheel" in the problem dropdown
        val problems = screens.find<AutoCompleteTextView>(R.id.radioFormAutoCompleteTextView2)!!
        // The listener gets a ListView whose adapter is the dropdown's, so a lookup through the
        // parent sees the same items; position 1 is Broken Wheel.
        problems.onItemClickListener.onItemClick(ListView(screens.activity).apply { adapter = problems.adapter }, null, 1, 1)
        // The submit button is awaited after the pick and only then clicked.
        screens.app.await("the submit button") { screens.find<View>(R.id.radioFormButton)?.visibility == View.VISIBLE }
        screens.find<View>(R.id.radioFormButton)!!.performClick()

        // The confirmation is recognised by its due-date field and must then repeat the chosen
        // cart and problem.
        screens.app.await("the confirmation") { screens.find<View>(R.id.due_date_field6) != null }
        assertEquals("96 Gallon Recycling Cart", screens.find<TextView>(R.id.input_field_3)!!.text.toString())
        assertEquals("Broken Wheel", screens.find<TextView>(R.id.input_field_5)!!.text.toString())
        // button_2 shares the confirmation, which must come out as a PDF share.
        screens.find<View>(R.id.button_2)!!.performClick()
        screens.app.assertSharesPdf()
    }
}
