// The start (README): runs the real app under Robolectric, its host here, with the stand-in servers, and
// writes a screenshot of the screen to a PNG whose path it prints. It is the host's part only.
package com.galtetia.myresource.start

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import backend.BackendStub
import com.galtetia.myresource.MyResourceApplication
import com.galtetia.myresource.R
import com.galtetia.myresource.main.ui.MainActivity
import com.galtetia.myresource.stubs.auth0.Auth0Stub
import java.io.File
import java.io.FileOutputStream
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * NATIVE graphics mode makes draw render real pixels. The qualifiers fix a 360 by 640 dp screen at
 * xhdpi (2x), about 720 by 1280 pixels.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {

    @Test
    fun start() {
        val app = ApplicationProvider.getApplicationContext<MyResourceApplication>()
        val auth0 = Auth0Stub(app.getString(R.string.com_auth0_client_id))
        auth0.startForDomain(app.getString(R.string.com_auth0_domain))
        BackendStub.start(18089)
        try {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            // Running the posted work lays the first screen out, so the root has a size. A zero
            // width or height would make createBitmap throw.
            shadowOf(Looper.getMainLooper()).idle()
            val root = activity.window.decorView.rootView
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // The relative path resolves against the working directory of the test run.
            val out = File("target/screenshots/start.png")
            out.parentFile!!.mkdirs()
            // PNG is lossless, so the quality value 100 has no effect on the output.
            FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screenshot: ${out.absolutePath}")
        } finally {
            BackendStub.stop()
            auth0.stop()
        }
    }
}
