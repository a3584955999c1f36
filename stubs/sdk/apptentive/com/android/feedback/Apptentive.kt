// Stand-in for the Apptentive feedback SDK (not served here): only the members the app calls.
// Its message center is a plain dialog on the activity the app registers.
package apptentive.com.android.feedback

import android.app.AlertDialog
import android.app.Application
import android.os.Handler
import android.os.Looper
import android.util.Log

object Apptentive {

    private var activityInfo: ApptentiveActivityInfo? = null
    private var configuration: ApptentiveConfiguration? = null

    fun register(application: Application, configuration: ApptentiveConfiguration) {
        this.configuration = configuration
    }

    fun engage(event: String) {
        Log.d("Apptentive", "engage $event")
    }

    fun addCustomPersonData(key: String, value: Any?) {
        Log.d("Apptentive", "person data $key=$value")
    }

    fun registerApptentiveActivityInfoCallback(info: ApptentiveActivityInfo) {
        activityInfo = info
    }

    fun unregisterApptentiveActivityInfoCallback() {
        activityInfo = null
    }

    fun showMessageCenter() {
        val activity = activityInfo?.getApptentiveActivityInfo() ?: return
        Handler(Looper.getMainLooper()).post {
            AlertDialog.Builder(activity)
                .setTitle("Message Center")
                .setMessage("Feedback stand-in: messages are not sent from this build.")
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }
    }
}
