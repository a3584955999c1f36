// Base of the users/update fragment: a Mobius fragment that can also host Compose content.
package com.galtetia.myresource.users.update.ui

import androidx.viewbinding.ViewBinding

import com.galtetia.myresource.common.domain.Event
import com.galtetia.myresource.common.domain.Model
import com.galtetia.myresource.common.ui.BaseMobiusFragment
import com.galtetia.myresource.common.ui.ComposeFragmentDelegate

abstract class ComposeFragment<M : Model, E : Event, B : ViewBinding> : BaseMobiusFragment<M, E, B>(),
    ComposeFragmentDelegate
