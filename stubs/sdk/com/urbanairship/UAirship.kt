// Stand-in for the Airship push SDK, which no registry serves here: only the members the app calls.
package com.urbanairship

import android.app.Application
import com.urbanairship.channel.AirshipChannel
import com.urbanairship.push.PushManager
import java.util.UUID

class UAirship private constructor(val pushManager: PushManager, val channel: AirshipChannel) {

    companion object {
        @Volatile
        private var instance: UAirship? = null

        /** Creates the shared instance; the channel id is made once and kept in the app's preferences. */
        @JvmStatic
        fun takeOff(application: Application) {
            if (instance != null) return
            val prefs = application.getSharedPreferences("airship_stand_in", 0)
            val id = prefs.getString("channel_id", null)
                ?: UUID.randomUUID().toString().also { prefs.edit().putString("channel_id", it).apply() }
            instance = UAirship(PushManager(), AirshipChannel(id))
        }

        @JvmStatic
        fun shared(): UAirship = checkNotNull(instance) { "UAirship.takeOff has not been called" }
    }
}
