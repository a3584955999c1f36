// Test host: the app started as in a new process, without the Firebase instances an earlier test's app left in this JVM.
package com.galtetia.myresource.notifications

import com.galtetia.myresource.MyResourceApplication
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging

class NewProcessApp : MyResourceApplication() {

    override fun onCreate() {
        // Drops the FirebaseApp instances still held in this JVM, so super.onCreate initializes
        // Firebase afresh.
        FirebaseApp.clearInstancesForTest()
        // clearStoreForTest is not public, so it is reached by reflection. It is invoked with a
        // null receiver, as a static method.
        FirebaseMessaging::class.java.getDeclaredMethod("clearStoreForTest").apply { isAccessible = true }.invoke(null)
        // Both clears must come before super.onCreate, since that is where Firebase is set up.
        super.onCreate()
    }
}
