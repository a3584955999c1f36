// Base of the users/update fragment: a Mobius fragment that can also host Compose content, injected through its Hilt fragment component.
package com.galtetia.myresource.users.update.ui

import android.content.Context
import androidx.viewbinding.ViewBinding

import com.galtetia.myresource.common.domain.Event
import com.galtetia.myresource.common.domain.Model
import com.galtetia.myresource.common.ui.BaseMobiusFragment
import com.galtetia.myresource.common.ui.ComposeFragmentDelegate
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

abstract class ComposeFragment<M : Model, E : Event, B : ViewBinding> : BaseMobiusFragment<M, E, B>(),
    ComposeFragmentDelegate, GeneratedComponentManager<Any> {

    /**
     * Built on first access, which happens at the first generatedComponent() call in onAttach. By
     * lazy synchronizes that creation.
     */
    private val componentManager by lazy { FragmentComponentManager(this) }

    /**
     * Limits injection to the first attach, so injected fields are not replaced if the fragment
     * attaches again.
     */
    private var injected = false

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        // The host is attached by super.onAttach before the component is asked for. Because of the
        // cast below, only an UpdateUserFragment can be injected here.
        super.onAttach(context)
        if (!injected) {
            injected = true
            (generatedComponent() as UpdateContactFragmentInjector).inject(this as UpdateUserFragment)
        }
    }
}
