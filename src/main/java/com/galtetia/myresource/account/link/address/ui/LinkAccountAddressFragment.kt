/*
 * Hosts the link-account address screen by giving its base class the view-binding inflater,
 * toolbar flags, dashboard section and a resource-based title. Both halves of the model/event loop
 * go to the bound address view: events() exposes that view's event stream, and render() subscribes
 * the view to incoming models and returns the Disposable that ends the subscription. newInstance
 * builds the fragment with the previous screen recorded in its arguments.
 */
package com.galtetia.myresource.account.link.address.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.galtetia.myresource.R
import com.galtetia.myresource.account.link.address.domain.LinkAccountAddressModel
import com.galtetia.myresource.account.link.address.domain.LinkAccountEvent
import app.ui.binding.LinkAccountAddressBinding as FragmentLinkAccountAddressBinding
import com.galtetia.myresource.main.domain.Section
import io.reactivex.disposables.Disposable
import io.reactivex.Observable
class LinkAccountAddressFragment :
    LinkAccountAddressFragmentBase<LinkAccountAddressModel, LinkAccountEvent, FragmentLinkAccountAddressBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentLinkAccountAddressBinding =
        FragmentLinkAccountAddressBinding::inflate

    override val section: Section = Section.DASHBOARD
    override val toolbar: Boolean = true
    override val back: Boolean? = true
    override val title: String
        get() = getString(R.string.link_account)

    override fun events() = binding.addressView.events()

    override fun render(models: Observable<LinkAccountAddressModel>): Disposable =
        binding.addressView.render(models)

    companion object {
        fun newInstance(previousScreen: LinkAccountAddressModel.PreviousScreen) =
            LinkAccountAddressFragment().apply {
                arguments = Bundle().apply {
                    // Stores the screen as its toString() text, so reading it back needs the same
                    // key and text form.
                    putString("LAST_SCREEN", previousScreen.toString())
                }
            }
    }

}
