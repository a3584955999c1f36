/*
 * Hosts the contact-update screen inside the shared update-flow base class, with toolbar,
 * dashboard section, no back arrow and no title. Model rendering and event production both go to
 * the updateContactView in the inflated binding.
 */
package com.galtetia.myresource.locations.update.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.FragmentUpdateContactBinding
import com.galtetia.myresource.locations.update.domain.UpdateContactModel
import com.galtetia.myresource.locations.update.domain.UpdateContactEvent
import com.galtetia.myresource.main.domain.Section
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

class UpdateContactFragment : UpdateBaseFragment<UpdateContactEvent, FragmentUpdateContactBinding>() {
    companion object {
        /**
         * Stores the location id in the arguments Bundle under "LOCATION_ID", so it is kept when
         * the system recreates the fragment. Code reading it must use that same key.
         */
        fun newInstance(locationId: String): UpdateContactFragment {
            val args = Bundle()
            args.putString("LOCATION_ID", locationId)
            val fragment = UpdateContactFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override val back: Boolean = false
    override val title: String? = null
    override val section: Section = Section.DASHBOARD
    override val toolbar = true
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentUpdateContactBinding = FragmentUpdateContactBinding::inflate

    /**
     * The returned Disposable is what ends this render subscription.
     */
    override fun render(models: Observable<UpdateContactModel>): Disposable = binding.updateContactView.render(models)

    override fun events(): Observable<UpdateContactEvent> = binding.updateContactView.events()
}
