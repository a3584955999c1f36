// Test host of the service screens: the signed-in app from its start, opened on Services from the dashboard, with taps on its Compose nodes.
package com.galtetia.myresource.servicerequest

import android.view.View
import android.widget.TextView
import com.galtetia.myresource.R
import com.galtetia.myresource.common.ui.AlertDialogFragment
import com.galtetia.myresource.dashboard.ui.DashboardFragment
import com.galtetia.myresource.notifications.SignedInApp
import com.galtetia.myresource.services.ui.ServicesFragment

class ServiceScreens {

    /**
     * Every lookup, wait and tap goes through this one app; activity is read anew on each access.
     */
    val app = SignedInApp()
    val activity get() = app.activity

    /** Starts the app signed in and opens Services from the dashboard's services card. */
    fun start(): ServiceScreens {
        app.start()
        // The dashboard counts as ready only when its content is visible and it is the fragment
        // shown.
        app.await("the dashboard") { find<View>(R.id.content_layout)?.visibility == View.VISIBLE && app.shown() is DashboardFragment }
        // The services card's secondary button opens Services.
        find<View>(R.id.services_card)!!.findViewById<View>(R.id.panelSecondaryButton).performClick()
        // The switch-site node shows that the Compose content of Services has rendered.
        app.await("the services") { app.shown() is ServicesFragment && node(activity.getString(R.string.switch_site)) != null }
        return this
    }

    fun stop() = app.stop()

    /**
     * Searches the activity's views and returns null when the id is absent.
     */
    fun <V : View> find(id: Int): V? = activity.findViewById(id)

    /** The message of the error dialog on screen, if one is. */
    fun errorDialogMessage() = activity.supportFragmentManager.fragments.filterIsInstance<AlertDialogFragment<*>>().firstOrNull()
        ?.dialog?.findViewById<TextView>(R.id.error_message)?.text?.toString()

    fun node(text: String) = app.node(text)

    /**
     * index picks among nodes with the same text, 0 being the first.
     */
    fun tap(text: String, index: Int = 0) = app.tap(text, index)
}
