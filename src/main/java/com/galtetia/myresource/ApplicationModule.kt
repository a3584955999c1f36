/*
 * Supplies Dagger with the application Context and the app's startup Initializer. SdkInitializer
 * configures third-party SDKs on the Application in a fixed order: the ThreeTen date-time
 * backport, Firebase, Urban Airship, then Adobe MobileCore with its extensions, and finally
 * Apptentive. MyResourceApplication invokes it once from onCreate.
 */
package com.galtetia.myresource

import android.app.Application
import android.content.Context

import apptentive.com.android.feedback.Apptentive
import apptentive.com.android.feedback.ApptentiveConfiguration

import com.adobe.marketing.mobile.Analytics
import com.adobe.marketing.mobile.Identity
import com.adobe.marketing.mobile.InvalidInitException
import com.adobe.marketing.mobile.Lifecycle
import com.adobe.marketing.mobile.MobileCore
import com.adobe.marketing.mobile.Signal
import com.adobe.marketing.mobile.UserProfile
import com.galtetia.myresource.MyResourceApplication.Initializer
import com.urbanairship.UAirship
import com.google.firebase.FirebaseApp

import dagger.Module
import dagger.Provides

import timber.log.Timber as Logger
import com.jakewharton.threetenabp.AndroidThreeTen as SdkSetup
@Module
object ApplicationModule {

    @Provides
    fun provideContext(app: Application): Context = app.applicationContext

    @Provides
    fun provideInitializer(app: Application): Initializer {
        return SdkInitializer(app)
    }

    class SdkInitializer(private val app: Application) : Initializer {

        override fun initialize() {
            SdkSetup.init(app)
            FirebaseApp.initializeApp(app)
            UAirship.takeOff(app)
            // MobileCore is given the Application before any of the extension calls in the try
            // block below run.
            MobileCore.setApplication(app)
            // If any call in this block throws InvalidInitException, the remaining calls in the
            // block are skipped and the exception is logged. Apptentive registration below still
            // runs.
            try {
                Analytics.d()
                UserProfile.b()
                Identity.b()
                Lifecycle.b()
                com.adobe.marketing.mobile.Signal.b()
                MobileCore.h {
                    val appId = "YOUR_ADOBE_LAUNCH_APP_ID"
                    MobileCore.c(appId)
                }
            } catch (e: InvalidInitException) {
                Logger.d("adobe tracking exception: $e")
                Logger.e(e)
            }

            // The Apptentive key and signature are read from string resources and registered last,
            // whether or not the Adobe block succeeded.
            val appId = app.getString(R.string.apptentive_key)
            val signature = app.getString(R.string.apptentive_signature)
            val config = ApptentiveConfiguration(appId, signature)
            Apptentive.register(app, config)
        }
    }

}
