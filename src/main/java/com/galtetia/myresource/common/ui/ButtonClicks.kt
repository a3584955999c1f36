/*
 * Turns a view's clicks into an Observable that also reports each click to the main event subject
 * as TrackButtonTapRequested, but only while something subscribes.
 */
package com.galtetia.myresource.common.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.galtetia.myresource.main.domain.TrackButtonTapRequested

import io.reactivex.Observable
import io.reactivex.subjects.Subject
import com.jakewharton.rxbinding2.view.RxView
class ButtonClicks(

    private val mainEventSubject: Subject<Any>
) : (View) -> Observable<*> {

    // Reports each click with the view's text or content description as its label
    override fun invoke(view: View): Observable<*> {

        return RxView.clicks(view).doOnNext {

            // TextView is checked first, so buttons report their text; clicks on other view types
            // still pass through but report nothing.
            if (view is TextView) {
                mainEventSubject.onNext(TrackButtonTapRequested(view.text.toString()))

            } else if (view is ImageView) {
                mainEventSubject.onNext(TrackButtonTapRequested(view.contentDescription.toString()))
            }
        }
    }
}
