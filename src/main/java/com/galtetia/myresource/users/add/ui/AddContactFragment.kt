/*
 * Shows the add-contact form by handing its base class the binding inflater, toolbar, back and
 * section flags and the title. It forwards the event stream and model rendering to the bound form
 * view.
 */
package com.galtetia.myresource.users.add.ui

import io.reactivex.Observable
import android.view.LayoutInflater
import android.view.ViewGroup
import com.galtetia.myresource.R
import app.ui.binding.AddContactViewBinding as FragmentAddContactBinding
import com.galtetia.myresource.main.domain.Section
import com.galtetia.myresource.users.add.domain.AddContactEvent
import com.galtetia.myresource.users.add.domain.AddContactModel
import io.reactivex.disposables.Disposable
/**
 * Fragment capable of showing add contact form
 */
class AddContactFragment : AddContactFragmentBase<AddContactModel, AddContactEvent, FragmentAddContactBinding>() {

    companion object Factory {
        fun newInstance() = AddContactFragment()
    }

    /**
     * Matches the (inflater, parent, attachToParent) shape of the generated binding's inflate
     * method.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAddContactBinding = FragmentAddContactBinding::inflate
    override val section: Section = Section.DASHBOARD
    override val toolbar: Boolean = true
    override val back: Boolean = true
    /**
     * Reads binding, so it relies on bindingInflater having already produced it.
     */
    override fun events(): Observable<AddContactEvent> = binding.view.events()
    /**
     * A getter, so getString runs on each read and needs the fragment attached.
     */
    override val title: String get() = getString(R.string.add_new_user)
    /**
     * Returns the form view's Disposable, which ends the rendering subscription.
     */
    override fun render(models: Observable<AddContactModel>): Disposable = binding.view.render(models)
}
