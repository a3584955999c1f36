/*
 * Screen for linking an account by number. It overrides its base class's hooks to supply the
 * binding inflater, section, toolbar and back flags and title. It hands both the outgoing
 * AccountNumberEvent stream and the rendering of incoming models to the binding's numberView, so
 * the view, not the fragment, turns input into events and models into UI.
 */
package com.galtetia.myresource.account.link.number.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.galtetia.myresource.R
import com.galtetia.myresource.account.link.number.domain.AccountNumberEvent
import com.galtetia.myresource.account.link.number.domain.LinkAccountNumberModel
import com.galtetia.myresource.common.domain.Address
import app.ui.binding.LinkAccountNumberBinding as FragmentLinkAccountNumberBinding
import com.galtetia.myresource.main.domain.Section
import io.reactivex.disposables.Disposable
import io.reactivex.Observable

class LinkAccountNumberFragment :
    HiltLinkAccountNumberFragmentBase<LinkAccountNumberModel, AccountNumberEvent, FragmentLinkAccountNumberBinding>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentLinkAccountNumberBinding =
        FragmentLinkAccountNumberBinding::inflate

    override val section: Section = Section.DASHBOARD

    override val toolbar = true

    override val back: Boolean? = true

    override fun events(): Observable<AccountNumberEvent> {
        return binding.numberView.events()
    }

    override val title: String get() {
        return getString(R.string.link_account)
    }

    /**
     * Returns the Disposable that numberView produces, so whoever subscribes can stop rendering by
     * disposing it.
     */
    override fun render(models: Observable<LinkAccountNumberModel>): Disposable {
        return binding.numberView.render(models)
    }

    companion object Factory {
        fun newInstance(
            address: Address,
            previousScreen: LinkAccountNumberModel.PreviousScreen
        ): LinkAccountNumberFragment {
            // The address goes under ADDRESS, and previousScreen goes under LAST_SCREEN as its
            // toString text, so a reader of LAST_SCREEN must turn that text back into the matching
            // type.
            return LinkAccountNumberFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("ADDRESS", address)
                    putString("LAST_SCREEN", previousScreen.toString())
                }
            }
        }
    }
}
