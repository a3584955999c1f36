/*
 * Screen hosting the link-account-sites view: it builds its own arguments bundle, inflates its
 * binding, hands the model stream to the view and takes the view's events back. The view, reached
 * through the binding, does both the rendering and the event emission.
 */
package com.galtetia.myresource.account.link.sites.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import com.galtetia.myresource.R
import com.galtetia.myresource.account.link.sites.domain.LinkAccountSitesEvent
import com.galtetia.myresource.account.link.sites.domain.LinkAccountSitesModel
import com.galtetia.myresource.common.domain.Address
import com.galtetia.myresource.common.domain.AddressAccount
import app.ui.binding.LinkAccountSitesBinding as FragmentLinkAccountSitesBinding
import com.galtetia.myresource.main.domain.Section

class LinkAccountSitesFragment : HiltLinkAccountSitesFragmentBase<LinkAccountSitesModel, LinkAccountSitesEvent, FragmentLinkAccountSitesBinding>() {

    override val section = Section.DASHBOARD
    override val toolbar = true
    override val back = true
    /**
     * Resolved through getString on every read, so it needs the fragment attached to a context.
     */
    override val title: String
        get() = getString(R.string.link_account)
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentLinkAccountSitesBinding =
        FragmentLinkAccountSitesBinding::inflate

    companion object {
        fun newInstance(
                address: Address,
                summaryRoutedAddressAccount: AddressAccount,
                directBilledAddressAccount: AddressAccount,
                previousScreen: LinkAccountSitesModel.PreviousScreen
        ): LinkAccountSitesFragment {
            // These keys must match the ones used when the arguments are read back.
            val args = Bundle().apply {
                putParcelable("ADDRESS", address)
                putParcelable("SUMMARY_ROUTED_ADDRESS_ACCOUNT", summaryRoutedAddressAccount)
                putParcelable("DIRECT_BILLED_ADDRESS_ACCOUNT", directBilledAddressAccount)
                // The screen is stored as its string form, so whatever reads LAST_SCREEN must
                // convert it back to PreviousScreen.
                putString("LAST_SCREEN", previousScreen.toString())
            }
            return LinkAccountSitesFragment().apply { arguments = args }
        }
    }

    override fun render(models: Observable<LinkAccountSitesModel>): Disposable {
        // Delegates to the view inside the binding built by bindingInflater.
        return binding.linkAccountSitesView.render(models)
    }

    override fun events(): Observable<LinkAccountSitesEvent> {
        return binding.linkAccountSitesView.events()
    }
}
