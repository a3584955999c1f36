/*
 * Hands every intent it receives, whether at creation or on reuse, to MainActivity and then
 * finishes itself.
 */
package com.galtetia.myresource.main.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle

class DeepLinkActivity : Activity() {

    private fun redirectToMain(intent: Intent) {
        intent.setClass(this, MainActivity::class.java)
        // Assigning flags replaces any the intent already had; reorder-to-front brings a running
        // MainActivity forward instead of stacking another.
        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        startActivity(intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        redirectToMain(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        redirectToMain(intent)
    }
}
