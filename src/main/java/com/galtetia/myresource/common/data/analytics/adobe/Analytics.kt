/*
 * Passes an action name and an optional string map unchanged to MobileCore.i.
 */
package com.galtetia.myresource.common.data.analytics.adobe

import com.adobe.marketing.mobile.MobileCore

object Analytics {

    fun trackAction(action: String, data: Map<String, String>?) {
        MobileCore.i(action, data)
    }
}
