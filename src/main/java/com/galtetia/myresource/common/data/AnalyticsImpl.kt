/*
 * Forwards analytics calls: actions go to MobileCore.i with their label and data map, and button
 * clicks go to trackButtonTap.
 */
package com.galtetia.myresource.common.data

import com.adobe.marketing.mobile.MobileCore
import com.galtetia.myresource.common.domain.Analytics
import com.galtetia.myresource.common.domain.trackButtonTap

class AnalyticsImpl : Analytics {
    override fun trackAction(label: String, data: Map<String, String>) {
        MobileCore.i(label, data)
    }

    override fun trackButtonClick(label: String, buttonName: String?) {
        trackButtonTap(label, buttonName)
    }
}
