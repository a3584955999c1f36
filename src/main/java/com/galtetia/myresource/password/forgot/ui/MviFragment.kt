// Hilt-style Mobius base of the forgot-password screen: binds the view, connects the loop and injects through ForgotPasswordFragmentInjector.
package com.galtetia.myresource.password.forgot.ui

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.galtetia.myresource.common.domain.Event
import com.galtetia.myresource.common.domain.Model
import com.galtetia.myresource.common.ui.AppScreen
import com.galtetia.myresource.common.ui.EventProducer
import com.galtetia.myresource.common.ui.ModelRenderer
import com.spotify.mobius.MobiusLoop
import com.spotify.mobius.rx2.RxConnectables
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import io.reactivex.Observable
import io.reactivex.subjects.Subject

/**
 * Base fragment that ties a view binding and a Mobius controller to the fragment lifecycle and
 * injects through the Hilt component. controller is lateinit, so it must be set by injection or
 * the subclass before onViewCreated connects the loop. The loop is connected with the view,
 * started and stopped with the fragment, and disconnected when the view is destroyed. The model is
 * saved under MODEL_TAG and put back into the controller after connecting.
 */
private const val MODEL_TAG = "MODEL"

abstract class MviFragment<B : ViewBinding, E : Event, M : Model> : Fragment(), ModelRenderer<M>, EventProducer<E>, AppScreen,
    GeneratedComponentManager<Any> {

    override val notifications = false
    override lateinit var mainSubject: Subject<Any>
    lateinit var controller: MobiusLoop.Controller<M, E>

    abstract val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> B
    private var _binding: B? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * NullPointerException.
     */
    protected val binding: B get() = _binding!!

    /**
     * Created on first use; generatedComponent and injection share this one manager.
     */
    private val componentManager by lazy { FragmentComponentManager(this) }
    private var contextWrapper: ContextWrapper? = null
    private var injected = false

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Null while detached; otherwise the first call builds the wrapper, and later calls reuse it.
     */
    override fun getContext(): Context? =
        super.getContext()?.let { contextWrapper ?: FragmentComponentManager.createContextWrapper(it, this).also { wrapper -> contextWrapper = wrapper } }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The flag keeps a second attach of the same instance from injecting again.
        if (!injected) {
            injected = true
            (generatedComponent() as ForgotPasswordFragmentInjector).inject(this as ForgotPasswordFragment)
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater =
        LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The container is required to be non-null, so this fragment must be added into a parent
        // view.
        _binding = bindingInflater(inflater, requireNotNull(container), false)
        return binding.root
    }

    /**
     * Rendering subscribes once per connection; disposing the event stream also disposes that
     * render subscription, so disconnect tears both down.
     */
    private fun toView(models: Observable<M>): Observable<E> {
        val view = render(models)
        return events().doOnDispose { view.dispose() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        controller.connect(RxConnectables.fromTransformer(::toView))
        // Replacing after connect and before start makes the restored model, not the loop's
        // default, the one the loop starts from.
        savedInstanceState?.let { controller.replaceModel(requireNotNull(it.getParcelable(MODEL_TAG))) }
        updateNavigationAndToolbar()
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
        controller.disconnect()
        _binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable(MODEL_TAG, controller.model)
        super.onSaveInstanceState(outState)
    }
}
