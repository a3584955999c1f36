// Stand-in for the older Adobe Mobile SDK (v4) Analytics (not served here), with the member name the app calls:
// a = trackAction. It keeps nothing and sends nothing.
package com.adobe.mobile

import android.util.Log

object Analytics {

    @JvmStatic
    fun a(action: String?, contextData: Map<String, String?>?) {
        Log.d("Analytics", "track $action $contextData")
    }
}
