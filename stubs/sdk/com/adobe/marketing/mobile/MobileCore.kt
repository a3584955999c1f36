// Stand-in for Adobe's mobile SDK core (not served here), with the member names the app calls:
// h = start, c = configure with an app id, i = track an action. It keeps nothing and sends nothing.
package com.adobe.marketing.mobile

import android.app.Application
import android.util.Log

object MobileCore {

    @JvmStatic
    fun setApplication(application: Application) = Unit

    @JvmStatic
    fun h(callback: (Any?) -> Unit) {
        callback(null)
    }

    @JvmStatic
    fun c(appId: String) = Unit

    @JvmStatic
    fun i(action: String?, contextData: Map<String, String>?) {
        Log.d("MobileCore", "track $action $contextData")
    }
}
