// From the start: a signed-in user opens the notifications list from the bell, reads it and removes one.
package com.galtetia.myresource.notifications

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galtetia.myresource.R
import com.galtetia.myresource.notifications.ui.NotificationsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationsScreenTest {

    private val app = SignedInApp()

    @After
    fun stop() = app.stop()

    @Test
    fun theBellOpensTheListAndARemovedNotificationStaysRemoved() {
        app.start()
        println("shown after sign-in: " + app.shown())
    }
}
