// Stand-in for the Apptentive feedback SDK (not served here): the activity its dialogs show on.
package apptentive.com.android.feedback

import android.app.Activity

interface ApptentiveActivityInfo {
    fun getApptentiveActivityInfo(): Activity
}
