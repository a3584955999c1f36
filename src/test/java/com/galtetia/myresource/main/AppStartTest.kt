// Starts the app as the manifest names it and checks what the hand-written AppComponent gives it.
package com.galtetia.myresource.main

import androidx.test.core.app.ApplicationProvider
import app.di.AppInjector
import com.galtetia.myresource.ApplicationModule
import com.galtetia.myresource.MyResourceApplication
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun theApplicationIsBuiltFromItsComponentAndInitialized() {
        val app = ApplicationProvider.getApplicationContext<MyResourceApplication>()
        assertTrue(app.generatedComponent() is AppInjector)
        assertSame(app.generatedComponent(), app.generatedComponent())
        assertTrue(app.initializer is ApplicationModule.SdkInitializer)
    }
}
