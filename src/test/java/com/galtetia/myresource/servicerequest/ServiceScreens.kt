// Test host of the service screens: the signed-in app from its start, opened on Services from the dashboard, with taps on its Compose nodes.
package com.galtetia.myresource.servicerequest

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.galtetia.myresource.R
import com.galtetia.myresource.common.ui.AlertDialogFragment
import com.galtetia.myresource.dashboard.ui.DashboardFragment
import com.galtetia.myresource.notifications.SignedInApp
import com.galtetia.myresource.services.ui.ServicesFragment
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext

class ServiceScreens {

    val app = SignedInApp()
    val activity get() = app.activity

    /**
     * Compose's main dispatcher lives for the whole JVM; the frame or message it asked for in an earlier test was dropped
     * with that test's queues, and it waits for it for ever: ask again.
     */
    private fun resumeComposeFrames() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        for (scheduled in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch"))
            AndroidUiDispatcher::class.java.getDeclaredField(scheduled).apply { isAccessible = true }.set(dispatcher, false)
        dispatcher.dispatch(EmptyCoroutineContext, Runnable { })
    }

    /** Starts the app signed in and opens Services from the dashboard's services card. */
    fun start(): ServiceScreens {
        resumeComposeFrames()
        app.start()
        app.await("the dashboard") { find<View>(R.id.content_layout)?.visibility == View.VISIBLE && app.shown() is DashboardFragment }
        find<View>(R.id.services_card)!!.findViewById<View>(R.id.panelSecondaryButton).performClick()
        app.await("the services") { app.shown() is ServicesFragment && node(activity.getString(R.string.switch_site)) != null }
        return this
    }

    fun stop() = app.stop()

    fun <V : View> find(id: Int): V? = activity.findViewById(id)

    /** The message of the error dialog on screen, if one is. */
    fun errorDialogMessage() = activity.supportFragmentManager.fragments.filterIsInstance<AlertDialogFragment<*>>().firstOrNull()
        ?.dialog?.findViewById<TextView>(R.id.error_message)?.text?.toString()

    /** The Compose nodes on screen, found through the Compose roots of the activity's views. */
    @OptIn(ExperimentalComposeUiApi::class)
    fun nodes(): List<SemanticsNode> {
        fun roots(v: View): List<ViewRootForTest> = when (v) {
            is ViewRootForTest -> listOf(v)
            is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
            else -> emptyList()
        }
        // as Compose's own test rule does: lay out what changed since the last frame before reading it
        return roots(activity.window.decorView).flatMap { it.measureAndLayoutForTest(); it.semanticsOwner.getAllSemanticsNodes(true) }
    }

    /** The nodes showing [text], as text or content description. */
    fun nodes(text: String) = nodes().filter { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } ||
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(text)
    }

    fun node(text: String) = nodes(text).firstOrNull()

    /** Taps the [index]th clickable node showing [text] once it is on screen. */
    fun tap(text: String, index: Int = 0) {
        val clickable = { nodes(text).filter { it.config.getOrNull(SemanticsActions.OnClick) != null } }
        app.await("'$text'") { clickable().size > index }
        clickable()[index].config[SemanticsActions.OnClick].action!!.invoke()
    }
}
