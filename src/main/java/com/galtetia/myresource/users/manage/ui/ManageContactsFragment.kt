/*
 * Hosts the manage-contacts screen by inflating a view binding and setting the toolbar options: a
 * title, a back control and the dashboard section. Events and rendering pass straight through to
 * the binding's manageContactsView, so this class holds no model logic of its own.
 */
package com.galtetia.myresource.users.manage.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.galtetia.myresource.R
import app.ui.binding.ManageContactsBinding as FragmentManageContactsBinding
import com.galtetia.myresource.main.domain.Section
import com.galtetia.myresource.users.manage.domain.ManageContactsModel
import com.galtetia.myresource.users.manage.domain.ManageEvent
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * The three type arguments tie this fragment to the model type it renders, the event type it emits
 * and the binding type it inflates.
 */
class ManageContactsFragment : BaseFragment<ManageContactsModel, ManageEvent, FragmentManageContactsBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentManageContactsBinding =
        FragmentManageContactsBinding::inflate
    override val section = Section.DASHBOARD
    override val toolbar = true
    /**
     * A getter, so the string resource is looked up on each read, which needs the fragment to have
     * a context at that time.
     */
    override val title: String get() = getString(R.string.users)
    /**
     * Declared nullable, but here it is always true.
     */
    override val back: Boolean? = true

    /**
     * Reads binding, so it can only be called once the binding has been inflated.
     */
    override fun events(): Observable<ManageEvent> = binding.manageContactsView.events()

    override fun render(models: Observable<ManageContactsModel>): Disposable =
        binding.manageContactsView.render(models)

    companion object {
        // Takes no arguments, so no mode or other data is passed in when the fragment is built.
        fun create(): ManageContactsFragment = ManageContactsFragment()
    }
}
