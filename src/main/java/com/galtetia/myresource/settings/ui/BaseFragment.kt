// Hilt-style Mobius base of the settings screen: connects the loop, reports its toolbar and injects through SettingsFragmentInjector.
package com.galtetia.myresource.settings.ui

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.galtetia.myresource.common.domain.Event
import com.galtetia.myresource.common.domain.Model
import com.galtetia.myresource.common.ui.EventProducer
import com.galtetia.myresource.common.ui.ModelRenderer
import com.galtetia.myresource.common.ui.ViewBindingFragment
import com.galtetia.myresource.main.domain.ScreenChanged
import com.galtetia.myresource.main.domain.Section
import com.spotify.mobius.MobiusLoop
import com.spotify.mobius.rx2.RxConnectables
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import io.reactivex.Observable
import io.reactivex.subjects.Subject

/**
 * The Bundle key under which onSaveInstanceState stores the model and onViewCreated reads it back.
 */
private const val MODEL_TAG = "MODEL"

/**
 * S is unconstrained, so onViewCreated reports section only when it is a Section and null
 * otherwise.
 */
abstract class BaseFragment<E : Event, M : Model, B : ViewBinding, S> : ViewBindingFragment<B>(), ModelRenderer<M>, EventProducer<E>,
    GeneratedComponentManager<Any> {

    abstract val title: String?
    abstract val section: S
    abstract val toolbar: Boolean
    abstract val back: Boolean

    /**
     * Both lateinit fields are set by inject in onAttach; reading either one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mainSubject: Subject<Any>
    lateinit var controller: MobiusLoop.Controller<M, E>

    private val componentManager by lazy { FragmentComponentManager(this) }
    private var contextWrapper: ContextWrapper? = null
    private var injected = false

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Wraps the host context once and caches the wrapper, so later calls return the same one.
     * While the fragment is detached, super returns null and so does this.
     */
    override fun getContext(): Context? =
        super.getContext()?.let { contextWrapper ?: FragmentComponentManager.createContextWrapper(it, this).also { wrapper -> contextWrapper = wrapper } }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The flag limits injection to the first attach. The cast fails with ClassCastException
        // for any subclass other than SettingsFragment.
        if (!injected) {
            injected = true
            (generatedComponent() as SettingsFragmentInjector).inject(this as SettingsFragment)
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater =
        LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this))

    /**
     * render returns a disposable subscription on the models. Disposing the event stream disposes
     * it too, so the view and the loop detach together.
     */
    private fun toView(models: Observable<M>): Observable<E> {
        val view = render(models)
        return events().doOnDispose { view.dispose() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        controller.connect(RxConnectables.fromTransformer(::toView))
        // Mobius allows replaceModel only while the loop is stopped, so the saved model is
        // restored here, before onStart starts the loop. requireNotNull throws if a saved state
        // lacks the model.
        savedInstanceState?.let { controller.replaceModel(requireNotNull(it.getParcelable(MODEL_TAG))) }
        mainSubject.onNext(ScreenChanged(title, section as? Section, toolbar, back, false))
    }

    override fun onStart() {
        super.onStart()
        controller.start()
    }

    override fun onStop() {
        super.onStop()
        controller.stop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with connect in onViewCreated, so a recreated view connects again.
        controller.disconnect()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable(MODEL_TAG, controller.model)
        super.onSaveInstanceState(outState)
    }
}
