// The update-user screen in a given mode, as the login routes open it (UpdateUserModule reads the mode from KEY_MODE).
package com.galtetia.myresource.login.domain

import androidx.core.os.bundleOf
import com.galtetia.myresource.common.domain.KEY_MODE
import com.galtetia.myresource.users.update.domain.UpdateUserModel
import com.galtetia.myresource.users.update.ui.UpdateUserFragment

/**
 * Adds a newInstance factory on UpdateUserFragment's companion that stores the mode's enum name,
 * not the enum itself, in the fragment arguments under KEY_MODE, which survive fragment
 * recreation.
 */
fun UpdateUserFragment.Companion.newInstance(mode: UpdateUserModel.Mode): UpdateUserFragment =
    UpdateUserFragment().apply { arguments = bundleOf(KEY_MODE to mode.name) }
