// Test helper: starts the stand-in servers, signs a seed user in, starts the app's MainActivity, and reads and taps its Compose screens.
package com.galtetia.myresource.notifications

import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import backend.BackendStub
import com.galtetia.myresource.MyResourceApplication
import com.galtetia.myresource.R
import com.galtetia.myresource.common.di.CommonDataModule
import com.galtetia.myresource.container.composeNodes
import com.galtetia.myresource.main.ui.AuthFragment
import com.galtetia.myresource.main.ui.MainActivity
import com.galtetia.myresource.stubs.auth0.Auth0Stub
import com.galtetia.myresource.testing.Auth0Browser
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.callback.Callback
import com.auth0.android.provider.WebAuthProvider
import com.auth0.android.result.Credentials
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Use one instance per test. start or startFromChooser must run before activity, shown, deliver or
 * the node helpers are used, and stop must run after the test.
 */
class SignedInApp {

    val app: MyResourceApplication = ApplicationProvider.getApplicationContext()
    /**
     * Built from the app's client id, and started on the app's domain by start or
     * startFromChooser.
     */
    val auth0 = Auth0Stub(app.getString(R.string.com_auth0_client_id))
    /**
     * Set by start or startFromChooser. stop checks isInitialized, so it still works when neither
     * ran.
     */
    lateinit var controller: ActivityController<MainActivity>
    val activity: MainActivity get() = controller.get()

    /** Signs [email] in as the sign-in screen does (credentials saved), then launches the app as Android would. */
    fun start(email: String = Auth0Stub.SEED_VERIFIED): SignedInApp {
        // Runs before the activity is built, so this test's Compose frames are scheduled on this
        // test's looper.
        resumeComposeFrames()
        auth0.startForDomain(app.getString(R.string.com_auth0_domain))
        BackendStub.start(18089)
        val auth = CommonDataModule.provideAuth0(app)
        val browser = Auth0Browser(auth0).installBrowser()
        // Set by the login callback. signIn polls it, so MainActivity is built only once the
        // credentials are saved.
        var saved = false
        WebAuthProvider.login(auth)
            .withScheme(app.getString(R.string.com_auth0_scheme))
            .withScope(app.getString(R.string.com_auth0_scope))
            .start(Robolectric.buildActivity(Activity::class.java).setup().get(), object : Callback<Credentials, AuthenticationException> {
                override fun onSuccess(result: Credentials) {
                    // Saved through a manager built as the app builds one, so the app finds them
                    // at start-up.
                    CommonDataModule.provideCredentialsManager(app, auth).saveCredentials(result)
                    saved = true
                }

                // A failed login throws at once instead of leaving signIn waiting until it times
                // out.
                override fun onFailure(error: AuthenticationException) = throw error
            })
        browser.signIn(email) { saved }
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Any screen other than the chooser counts, because stored credentials skip the chooser.
        await("the first screen") { shown() != null && shown() !is AuthFragment }
        return this
    }

    /** Starts the stand-ins and the app without stored credentials; signs [email] in from the sign-in chooser until [until]. */
    fun startFromChooser(email: String, until: () -> Boolean): SignedInApp {
        resumeComposeFrames()
        auth0.startForDomain(app.getString(R.string.com_auth0_domain))
        BackendStub.start(18089)
        val browser = Auth0Browser(auth0).installBrowser()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        await("the sign-in chooser") { shown() is AuthFragment }
        // In this chooser the cancel button is the one that starts sign-in.
        activity.findViewById<android.view.View>(R.id.cancelButton).performClick()
        browser.signIn(email) { until() }
        return this
    }

    /**
     * Ends the app as Android would (its loops disposed, so none outlives the test), then the stand-ins. FileProvider keeps
     * the roots it read for the JVM, and the next test's app has another files directory: they go too.
     */
    fun stop() {
        // Drives pause, stop and destroy in lifecycle order, as Android ends an activity.
        if (::controller.isInitialized) controller.pause().stop().destroy()
        // sCache is FileProvider's static cache of roots and is not public, so it is read by
        // reflection and cleared.
        ReflectionHelpers.getStaticField<HashMap<*, *>>(FileProvider::class.java, "sCache").clear()
        BackendStub.stop()
        auth0.stop()
    }

    /** The fragment in the main screen's container. */
    fun shown(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.container)

    /** Hands [intent] to the running MainActivity, as Android does for a singleTop activity in front. */
    fun deliver(intent: Intent) {
        // Robolectric's controller calls onNewIntent on the running activity.
        controller.newIntent(intent)
    }

    /** Waits for the share that a tap started (an ACTION_SEND, maybe in a chooser): a PDF whose content:// stream opens through the app's resolver. */
    fun assertSharesPdf() {
        lateinit var sent: Intent
        await("the share") {
            // Returns false until something has started. Each poll consumes one recorded activity,
            // so any earlier, unrelated activities are skipped over.
            val started = shadowOf(app).nextStartedActivity ?: return@await false
            // A chooser wraps the share in EXTRA_INTENT, and that wrapped intent is the one
            // checked.
            sent = if (started.action == Intent.ACTION_CHOOSER) started.getParcelableExtra(Intent.EXTRA_INTENT)!! else started
            sent.action == Intent.ACTION_SEND
        }
        assertEquals("application/pdf", sent.type)
        val stream = sent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals(ContentResolver.SCHEME_CONTENT, stream.scheme)
        // Reads the first four bytes through the app's resolver and compares them with the PDF
        // signature. use closes the stream.
        assertEquals("%PDF", app.contentResolver.openInputStream(stream)!!.use { String(it.readNBytes(4)) })
    }

    /**
     * Idles the main looper until the condition holds, failing with the given text if
     * Auth0Browser's default timeout passes first.
     */
    fun await(what: String, condition: () -> Boolean) = Auth0Browser.idleUntil(what = what, condition = condition)

    /**
     * Compose's main dispatcher lives for the whole JVM; the frame or message it asked for in an earlier test was dropped
     * with that test's queues, and it waits for it for ever: ask again.
     */
    private fun resumeComposeFrames() {
        // The interceptor of Main's context is the single AndroidUiDispatcher that all tests in
        // the JVM share.
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        for (scheduled in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch"))
            // Clears both flags, so the dispatcher no longer believes a dispatch is already
            // pending and will schedule a new one.
            AndroidUiDispatcher::class.java.getDeclaredField(scheduled).apply { isAccessible = true }.set(dispatcher, false)
        // Dispatching an empty task makes it schedule on the current looper again, which restarts
        // the frames it was waiting for.
        dispatcher.dispatch(EmptyCoroutineContext, Runnable { })
    }

    /** The Compose nodes on screen, laid out first. */
    fun nodes(): List<SemanticsNode> = composeNodes(activity.window.decorView, true)

    /** The nodes showing [text], as text or content description. */
    fun nodes(text: String) = nodes().filter { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } ||
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(text)
    }

    /**
     * The first node showing the text, or null when none does.
     */
    fun node(text: String) = nodes(text).firstOrNull()

    /** Taps the [index]th clickable node showing [text] once it is on screen. */
    fun tap(text: String, index: Int = 0) {
        // Recomputed on every call, because the nodes change from one recomposition to the next.
        val clickable = { nodes(text).filter { it.config.getOrNull(SemanticsActions.OnClick) != null } }
        // Waits until there are more than index clickable matches, so the [index] lookup below
        // cannot go past the end.
        await("'$text'") { clickable().size > index }
        // Invokes the node's click action directly, with no touch event involved.
        clickable()[index].config[SemanticsActions.OnClick].action!!.invoke()
    }
}
