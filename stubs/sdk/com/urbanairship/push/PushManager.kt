// Stand-in for the Airship push SDK's push manager (not served here).
package com.urbanairship.push

class PushManager {

    private var userNotificationsEnabled = false

    fun setUserNotificationsEnabled(enabled: Boolean) {
        userNotificationsEnabled = enabled
    }
}
