/*
 * Runs the assigned Initializer right after the base Application's onCreate. The lateinit field
 * must already be set by then, or Kotlin throws UninitializedPropertyAccessException.
 */
package com.galtetia.myresource

open class MyResourceApplication : MyResourceBaseApplication() {

    lateinit var initializer: Initializer

    override fun onCreate() {
        super.onCreate()
        initializer.initialize()
    }

    interface Initializer {
        fun initialize()
    }
}
