/*
 * Hosts the manage-account screen on top of HiltManageAccountFragmentBase. It supplies the layout
 * binding and the section, toolbar, back and title settings, and hands both directions of the
 * model and event loop to the inflated manageAccountView.
 */
package com.galtetia.myresource.account.manage.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.galtetia.myresource.R
import com.galtetia.myresource.account.manage.domain.ManageAccountEvent
import com.galtetia.myresource.account.manage.domain.ManageAccountModel
import app.ui.binding.ManageAccountBinding as FragmentManageAccountBinding
import com.galtetia.myresource.main.domain.Section
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

class ManageAccountFragment : HiltManageAccountFragmentBase<ManageAccountModel, ManageAccountEvent, FragmentManageAccountBinding>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentManageAccountBinding =
        FragmentManageAccountBinding::inflate
    override val section: Section = Section.DASHBOARD
    override val toolbar: Boolean = true
    override val back: Boolean = true

    /**
     * Reads binding on each call, so events can only be taken while the view is inflated.
     */
    override fun events(): Observable<ManageAccountEvent> {
        return binding.manageAccountView.events()
    }

    override val title: String get() {
        return getString(R.string.manage_account)

    }

    /**
     * Passes the model stream to the view and returns the view's Disposable; the caller disposes
     * it to stop rendering.
     */
    override fun render(models: Observable<ManageAccountModel>): Disposable {
        return binding.manageAccountView.render(models)

    }

    companion object {
        fun newInstance() = ManageAccountFragment()
    }

}
