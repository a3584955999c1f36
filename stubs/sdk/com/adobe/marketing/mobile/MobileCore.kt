// Stand-in for Adobe's mobile SDK core (not served here), with the member names the app calls:
// h = start, c = configure with an app id, i = track an action. It keeps nothing and sends nothing.
package com.adobe.marketing.mobile

import android.app.Application
import android.util.Log

object MobileCore {

    private var application: Application? = null
    private var appId: String? = null

    @JvmStatic
    fun setApplication(application: Application) {
        this.application = application
    }

    @JvmStatic
    fun h(callback: (Any?) -> Unit) {
        callback(null)
    }

    @JvmStatic
    fun c(appId: String) {
        this.appId = appId
    }

    @JvmStatic
    fun i(action: String?, contextData: Map<String, String>?) {
        Log.d("MobileCore", "track $action $contextData")
    }
}
