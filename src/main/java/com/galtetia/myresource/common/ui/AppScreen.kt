/*
 * Describes a screen's title, section and toolbar needs and publishes them as a ScreenChanged
 * event on the shared main subject.
 */
package com.galtetia.myresource.common.ui

import com.galtetia.myresource.main.domain.ScreenChanged
import com.galtetia.myresource.main.domain.Section

import io.reactivex.subjects.Subject
interface AppScreen {

    val title: String?
    val section: Section?
    val toolbar: Boolean
    val back: Boolean?
    val notifications: Boolean
    val mainSubject: Subject<Any>

    /**
     * The properties are read at call time, so call this once they hold their final values.
     */
    fun updateNavigationAndToolbar() {
        mainSubject.onNext(ScreenChanged(title, section, toolbar, back, notifications))
    }

    fun onBackPressed(): Boolean {
        return false
    }
}
