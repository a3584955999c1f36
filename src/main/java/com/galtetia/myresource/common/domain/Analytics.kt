/*
 * Abstraction for recording named actions with string parameters and button clicks.
 */
package com.galtetia.myresource.common.domain

interface Analytics {
    fun trackAction(name: String, params: Map<String, String>)
    fun trackButtonClick(label: String, tag: String? = null)
}
