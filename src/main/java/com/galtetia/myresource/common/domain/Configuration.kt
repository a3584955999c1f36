/*
 * Immutable app configuration. It holds version strings, per-module flags, messages and named
 * URLs, and a set of input type names.
 */
package com.galtetia.myresource.common.domain

data class Configuration(val appStoreURL: String,
                         val currentVersion: String,
                         val minimumVersion: String,
                         val lastChanged: String,
                         val modules: List<Module>,
                         val updateMessage: Message?,
                         val noDateInputType: Set<String>) {
  data class Module(val name: String,
                    val disabled: Boolean,
                    val disabledMessage: Message,
                    val updateMessage: Message,
                    val minimumVersion: String,
                    val urls: Map<String, String>)

  /**
   * Backticks let the property name be exactly en-us, since a hyphen is otherwise illegal in a
   * Kotlin identifier.
   */
  data class Message(val `en-us`: String)
}
