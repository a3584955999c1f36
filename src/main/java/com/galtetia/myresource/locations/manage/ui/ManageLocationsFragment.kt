/*
 * Supplies a service-locations screen to its base screen class. It gives the layout's view-binding
 * inflater and fixed settings for section, back button, toolbar and title, and hands both the
 * outgoing event stream and the incoming model stream to manageLocationsView in the inflated
 * layout.
 */
package com.galtetia.myresource.locations.manage.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.galtetia.myresource.R
import app.ui.binding.FragmentManageLocationsBinding
import app.locations.ManageLocationsModel
import app.locations.ManageLocationsEvent
import com.galtetia.myresource.main.domain.Section
import io.reactivex.Observable

class ManageLocationsFragment : BaseScreenFragment<FragmentManageLocationsBinding, ManageLocationsEvent>() {
    companion object {
        /**
         * Takes no arguments; the navigation handler for the contact-update loop builds each new
         * instance through this.
         */
        fun create(): ManageLocationsFragment {
            return ManageLocationsFragment()
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentManageLocationsBinding =
        FragmentManageLocationsBinding::inflate
    override val section: Section
        get() = Section.DASHBOARD
    override val back: Boolean
        get() = true
    override val toolbar: Boolean
        get() = true
    override val title: String
        get() = getString(R.string.service_locations)

    override fun events() = binding.manageLocationsView.events()

    override fun render(models: Observable<ManageLocationsModel>) = binding.manageLocationsView.render(models)

}
