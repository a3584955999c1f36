/*
 * Binds a Mobius loop controller to a fragment's view lifecycle: it connects on view creation,
 * starts and stops with the fragment, and disconnects when the view is destroyed. The view side
 * renders models and emits events through toView, and the current model is saved to and restored
 * from the state Bundle. Subclasses must assign controller and mainSubject before onViewCreated
 * runs.
 */
package com.galtetia.myresource.common.ui

import android.os.Bundle
import android.view.View

import androidx.viewbinding.ViewBinding

import com.galtetia.myresource.common.domain.Event
import com.galtetia.myresource.common.domain.Model
import com.spotify.mobius.MobiusLoop

import io.reactivex.Observable
import io.reactivex.subjects.Subject
import com.spotify.mobius.rx2.RxConnectables
private const val MODEL_TAG = "MODEL"

abstract class BaseMobiusFragment<M : Model, E : Event, B : ViewBinding> : ViewBindingFragment<B>(),
    ModelRenderer<M>, EventProducer<E>, AppScreen {

    override val notifications = false

    override lateinit var mainSubject: Subject<Any>

    lateinit var controller: MobiusLoop.Controller<M, E>

    /**
     * Ties the render subscription to the event stream, so disconnecting the loop also disposes
     * rendering.
     */
    private fun toView(model: Observable<M>): Observable<E> {
        val events = events()
        val view = render(model)
        return events.doOnDispose { view.dispose() }
    }

    override fun onStart() {
        super.onStart()
        controller.start()
    }

    override fun onStop() {
        super.onStop()
        controller.stop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        controller.connect(RxConnectables.fromTransformer(::toView))

        // Restoring here happens before onStart, while the loop is not running, which replaceModel
        // requires; a Bundle without the model makes requireNotNull throw.
        savedInstanceState?.let {
            controller.replaceModel(requireNotNull(it.getParcelable(MODEL_TAG)))
        }
        updateNavigationAndToolbar()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        controller.disconnect()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable(MODEL_TAG, controller.model)
        super.onSaveInstanceState(outState)
    }
}
