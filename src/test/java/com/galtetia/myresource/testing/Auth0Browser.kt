package com.galtetia.myresource.testing

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import androidx.browser.customtabs.CustomTabsService
import com.auth0.android.provider.AuthenticationActivity
import com.auth0.android.provider.RedirectActivity
import com.galtetia.myresource.stubs.auth0.Auth0Stub
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/**
 * Plays the browser's part of the Auth0 web sign-in (and logout) under Robolectric, against [Auth0Stub].
 *
 * How the real Auth0 SDK 2.10.2 runs it, and what this helper does at each step:
 * 1. `WebAuthProvider.login(auth0)...start(activity, callback)` needs an installed browser
 *    ([installBrowser] registers one, without a Custom Tabs service), then starts the SDK's
 *    `AuthenticationActivity` with the authorize URL. Robolectric only records that start: this helper
 *    creates and resumes the activity from the recorded intent.
 * 2. `AuthenticationActivity` launches the browser (the TWA launcher falls back to a plain VIEW intent):
 *    this helper takes that intent, stops the activity (the browser is in front), and requests the URL
 *    from the stand-in, which signs in the chosen user and redirects to
 *    `<scheme>://127.0.0.1:PORT/android/<package>/callback?code=..&state=..`.
 * 3. Android hands the redirect to the SDK's `RedirectActivity` (the app's manifest routes the scheme and host
 *    to it; without such an entry the helper names it directly), which starts `AuthenticationActivity` again
 *    with the URI; it gets `onNewIntent` + `onResume` and calls `WebAuthProvider.resume`, which exchanges the
 *    code (PKCE), fetches the JWKS, verifies the ID token and calls the callback on the main thread.
 *
 * Usage:
 * ```
 * val stub = Auth0Stub(clientId).apply { start(port) }      // or startForDomain(getString(R.string.com_auth0_domain))
 * val browser = Auth0Browser(stub).installBrowser()          // before WebAuthProvider...start(...)
 * // ... the code under test calls WebAuthProvider.login(auth0)...start(activity, callback)
 * browser.signIn(Auth0Stub.SEED_VERIFIED) { callbackDone }   // returns when the predicate holds
 * // ... the code under test calls WebAuthProvider.logout(auth0)...start(activity, callback)
 * browser.completeLogout()
 * ```
 */
class Auth0Browser(private val stub: Auth0Stub) {

    /**
     * A getter, so each use asks Robolectric for the current application instead of keeping one
     * from construction time.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()

    /** Whether the app's manifest routes the callback to the SDK's RedirectActivity (else it is named directly). */
    private var manifestDeclaresRedirectActivity = false

    /**
     * Registers a browser app that handles http/https VIEW intents, so the SDK's browser check passes. Its Custom
     * Tabs service cannot be bound (Robolectric would connect a null binder), so the SDK launches a plain VIEW intent.
     */
    fun installBrowser(): Auth0Browser {
        // frames only when the clock moves (see FRAME): the app's progress bar animates for ever, and an
        // unpaused choreographer runs its frames inside every looper idle()
        ShadowChoreographer.setPaused(true)
        // read before any flow: Robolectric registers every activity it builds
        manifestDeclaresRedirectActivity = app.packageManager
            .getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES).activities.orEmpty()
            .any { it.name == RedirectActivity::class.java.name }
        val packageManager = shadowOf(app.packageManager)
        // The test browser's activity, named from BROWSER_PACKAGE.
        val component = ComponentName(BROWSER_PACKAGE, "$BROWSER_PACKAGE.BrowserActivity")
        // Together with the filter check below, this means a second installBrowser in the same
        // test adds no second activity or duplicate filter.
        packageManager.addActivityIfNotPresent(component)
        if (packageManager.getIntentFiltersForActivity(component).isNullOrEmpty()) {
            // DEFAULT is the category that implicit startActivity intents need. BROWSABLE and the
            // http and https schemes make the activity answer web VIEW intents.
            packageManager.addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addCategory(Intent.CATEGORY_BROWSABLE)
                addDataScheme("http")
                addDataScheme("https")
            })
        }
        shadowOf(app).declareActionUnbindable(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION)
        // Returning the helper lets construction and install chain, as in the usage example.
        return this
    }

    /**
     * Completes a web sign-in that the code under test started: [email] signs in at the stand-in (a seeded user;
     * with `screen_hint=signup` an unknown email becomes a new user), and the redirect goes back to the SDK.
     * Returns once [until] holds, running the main looper meanwhile; without [until], once the SDK has exchanged
     * the code and the main looper and the stand-in have been quiet for a moment. Fails after [timeoutMs].
     * With [password], [email] signs in by typing it into the stand-in's login page (a wrong one fails the flow).
     */
    fun signIn(email: String, timeoutMs: Long = DEFAULT_TIMEOUT_MS, password: String? = null, until: (() -> Boolean)? = null) {
        stub.signInAs(if (password == null) email else null)
        // Token requests are counted before the flow, so the wait below sees only this sign-in's
        // exchange: a count of 1 now means waiting for 2.
        val exchanges = stub.count("POST /oauth/token")
        val answer = completeBrowserFlow(timeoutMs, password?.let { email to it })
        if (until != null) {
            idleUntil(timeoutMs, "the sign-in to finish", until)
        } else if (answer.contains("code=")) {
            idleUntil(timeoutMs, "the SDK to exchange the code") { stub.count("POST /oauth/token") > exchanges }
            // After the exchange, settle lets the requests and posted callbacks that follow it run
            // until things go quiet.
            settle(timeoutMs)
        } else {
            settle(timeoutMs)
        }
    }

    /** Completes a `WebAuthProvider.logout(auth0)...start(...)`: the stand-in ends its session and redirects back. */
    fun completeLogout(timeoutMs: Long = DEFAULT_TIMEOUT_MS, until: (() -> Boolean)? = null) {
        // The redirect URI is not needed here, so its return value is dropped.
        completeBrowserFlow(timeoutMs)
        if (until != null) idleUntil(timeoutMs, "the logout to finish", until) else settle(timeoutMs)
    }

    /** The user closes the browser instead of signing in: the SDK reports `a0.authentication_canceled`. */
    fun closeBrowser(timeoutMs: Long = DEFAULT_TIMEOUT_MS) {
        // Only the AuthenticationActivity controller is kept. The browser intent is never fetched,
        // as if the page was closed unseen.
        val auth = openBrowser(timeoutMs).first
        // The activity comes back to the front with no redirect intent to deliver.
        auth.restart().resume()
        settle(timeoutMs)
    }

    /**
     * Runs the flow up to the SDK's callback URI and hands it to the SDK; returns the URI the stand-in
     * redirected to (with `code`/`state`, or `error`, or the logout's `returnTo`).
     */
    fun completeBrowserFlow(timeoutMs: Long = DEFAULT_TIMEOUT_MS, login: Pair<String, String>? = null): String {
        val (auth, browserIntent) = openBrowser(timeoutMs)
        val answer = stub.browse(browserIntent.dataString!!).let { page ->
            if (login == null) page
            else stub.submitLogin(Regex("name=\"state\" value=\"([^\"]*)\"").find(page.body())!!.groupValues[1], login.first, login.second)
        }
        // The Location header of the answer is the redirect back to the app; without one the flow
        // cannot go on and fails with the status and the start of the body.
        val location = answer.location()
            ?: error("the Auth0 stand-in answered ${answer.status()} without redirecting back to the app: ${answer.body().take(300)}")

        // Android hands the redirect to the activity registered for it: the SDK's RedirectActivity.
        val redirect = Intent(Intent.ACTION_VIEW, Uri.parse(location)).addCategory(Intent.CATEGORY_BROWSABLE)
        // The package manager is asked which activities would take the redirect, as Android does
        // when the browser follows it.
        val registered = app.packageManager.queryIntentActivities(redirect, 0)
            .any { it.activityInfo.name == RedirectActivity::class.java.name }
        // Fails only when the manifest declares RedirectActivity but its filter does not match
        // this URI. Without a manifest entry the check passes and the class is named directly
        // below.
        check(registered || !manifestDeclaresRedirectActivity) {
            "the manifest's RedirectActivity does not take $location: its intent-filter must have " +
                "scheme=com_auth0_scheme, host=127.0.0.1, pathPrefix=/android/${app.packageName}/callback"
        }
        // Naming the class makes the intent explicit, so it reaches RedirectActivity whether or
        // not a filter matched.
        redirect.setClassName(app, RedirectActivity::class.java.name)
        // Only create runs. That is enough for RedirectActivity to start AuthenticationActivity,
        // which the wait below catches.
        val redirectActivity = Robolectric.buildActivity(RedirectActivity::class.java, redirect).create()
        // Any other started activities queued before this one are dropped by the wait.
        val backToSdk = awaitStartedActivity(timeoutMs, "RedirectActivity to start AuthenticationActivity") {
            it.component?.className == AuthenticationActivity::class.java.name
        }
        // Destroyed only after its forwarding intent has been taken from the queue.
        redirectActivity.destroy()

        // AuthenticationActivity is singleTask: it comes back to the front and gets the intent.
        auth.restart().newIntent(backToSdk).resume()
        // Running the main looper carries out the work that resume posted before the URI is
        // returned.
        shadowOf(Looper.getMainLooper()).idle()
        return location
    }

    /**
     * Returns the AuthenticationActivity controller paired with the browser intent it fired.
     */
    private fun openBrowser(timeoutMs: Long) =
        awaitStartedActivity(timeoutMs, "the SDK to start AuthenticationActivity") {
            it.component?.className == AuthenticationActivity::class.java.name
        }.let { start ->
            if (start.getBooleanExtra(EXTRA_LAUNCH_AS_TWA, false) && !twaLaunchAvailable) {
                // Auth0 2.10.2 launches a Trusted Web Activity through TwaLauncher.launch(..., FallbackStrategy),
                // which androidbrowserhelper 2.0.0 (the version on the class path) lacks: the SDK's launcher thread
                // dies with NoSuchMethodError. The browser is then opened the SDK's other way, as a Custom Tab.
                start.putExtra(EXTRA_LAUNCH_AS_TWA, false)
            }
            // Runs the SDK's start intent through create, start and resume, as Android would after
            // the SDK's startActivity.
            val auth = Robolectric.buildActivity(AuthenticationActivity::class.java, start).create().start().resume()
            val browserIntent = awaitStartedActivity(timeoutMs, "AuthenticationActivity to open the browser") {
                it.action == Intent.ACTION_VIEW && it.data?.scheme == "https" && it.data?.port == stub.port()
            }
            // Pause comes before stop, in Android's order. The controller is kept for a later
            // restart.
            auth.pause().stop()
            auth to browserIntent
        }

    /** Takes started activities (in order) until one matches; the ones before it are dropped. */
    private fun awaitStartedActivity(timeoutMs: Long, what: String, match: (Intent) -> Boolean): Intent {
        val shadowApp = shadowOf(app)
        val deadline = System.currentTimeMillis() + timeoutMs
        while (true) {
            while (true) {
                // Each read removes the intent from Robolectric's queue, so a skipped intent is
                // gone for later waits too. null means the queue is empty.
                val next = shadowApp.nextStartedActivity ?: break
                if (match(next)) return next
            }
            // The deadline is checked only after the queue is drained, so a match already queued
            // still wins after time is up.
            if (System.currentTimeMillis() > deadline) error("timed out waiting for $what")
            // Running the looper lets main-thread work start activities, and the sleep gives other
            // threads time to do the same.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(POLL_MS)
        }
    }

    companion object {
        /**
         * Public, so tests can name or query the test browser.
         */
        const val BROWSER_PACKAGE = "org.example.testbrowser"
        /**
         * Read from and written into the SDK's own start intent, so it has to equal the key the
         * SDK uses.
         */
        private const val EXTRA_LAUNCH_AS_TWA = "com.auth0.android.EXTRA_LAUNCH_AS_TWA"

        /** Whether the class path's androidbrowserhelper has the TwaLauncher.launch that Auth0 2.10.2 calls. */
        val twaLaunchAvailable: Boolean by lazy {
            // Looks up the exact five-parameter launch by reflection. A missing class or method
            // throws, and runCatching turns that into false. Being lazy, the check runs once per
            // JVM.
            runCatching {
                Class.forName("com.google.androidbrowserhelper.trusted.TwaLauncher").getMethod(
                    "launch",
                    Class.forName("androidx.browser.trusted.TrustedWebActivityIntentBuilder"),
                    Class.forName("androidx.browser.customtabs.CustomTabsCallback"),
                    Class.forName("com.google.androidbrowserhelper.trusted.splashscreens.SplashScreenStrategy"),
                    Runnable::class.java,
                    Class.forName("com.google.androidbrowserhelper.trusted.TwaLauncher\$FallbackStrategy"),
                )
            }.isSuccess
        }
        /**
         * Every wait here uses this bound unless the caller passes another.
         */
        const val DEFAULT_TIMEOUT_MS = 15_000L
        /**
         * The wall-clock pause between polls, which gives background threads time to run.
         */
        private const val POLL_MS = 20L
        private const val QUIET_MS = 400L

        /** The clock step of each poll: one frame of the paused choreographer, so views draw and layout. */
        private val FRAME: java.time.Duration = java.time.Duration.ofMillis(16)

        /** Runs the main looper (where the SDK posts its results) until [condition] holds. */
        fun idleUntil(timeoutMs: Long = DEFAULT_TIMEOUT_MS, what: String = "the condition", condition: () -> Boolean) {
            // The choreographer is paused, so only idleFor moves the clock: each poll advances app
            // time by one 16 ms frame and runs what falls due.
            val looper = shadowOf(Looper.getMainLooper())
            val deadline = System.currentTimeMillis() + timeoutMs
            while (true) {
                looper.idleFor(FRAME)
                // The condition is checked after the step, so at least one frame always runs, even
                // when it already holds.
                if (condition()) return
                // The timeout uses the wall clock, not the looper's clock: with about 20 ms of
                // sleep per poll, 15 s allows at most about 750 frames, or about 12 s of app time.
                if (System.currentTimeMillis() > deadline) error("timed out waiting for $what")
                Thread.sleep(POLL_MS)
            }
        }
    }

    /** Runs the main looper until neither it nor the stand-in has seen anything new for a moment. */
    private fun settle(timeoutMs: Long) {
        val looper = shadowOf(Looper.getMainLooper())
        val deadline = System.currentTimeMillis() + timeoutMs
        // The starting count of requests. Any change after it, or a busy looper, restarts the
        // quiet window.
        var seen = stub.requests().size
        var quietSince = System.currentTimeMillis()
        // When the deadline passes, the loop just ends and settle returns without an error.
        while (System.currentTimeMillis() < deadline) {
            looper.idleFor(FRAME)
            val now = stub.requests().size
            // For example, counts of 5, 5, 6, 6, and so on: the 6 resets quietSince, and 400 ms of
            // an unchanged 6 with an idle looper then returns.
            if (now != seen || !looper.isIdle) {
                seen = now
                quietSince = System.currentTimeMillis()
            } else if (System.currentTimeMillis() - quietSince >= QUIET_MS) {
                return
            }
            Thread.sleep(POLL_MS)
        }
    }
}
