/*
 * Billing-information screen built on a generic base fragment typed by model, event and view
 * binding. Its overrides give the base a title, an inflater for the binding, the dashboard section
 * and the back and toolbar flags. Model rendering and user events both go through the single
 * billingInfoView inside the binding. newInstance is how the fragment is created with an account
 * attached.
 */
package com.galtetia.myresource.account.billing.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.galtetia.myresource.R
import com.galtetia.myresource.account.billing.domain.BillingEvent
import com.galtetia.myresource.account.billing.domain.BillingInfoModel
import com.galtetia.myresource.common.domain.Account
import app.ui.binding.BillingInfoBinding as FragmentBillingInfoBinding
import com.galtetia.myresource.main.domain.Section
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

class BillingInfoFragment : BillingInfoFragmentBase<BillingInfoModel, BillingEvent, FragmentBillingInfoBinding>() {

    override val title: String
        get() = getString(R.string.billing_information)

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentBillingInfoBinding =
        FragmentBillingInfoBinding::inflate

    override val section = Section.DASHBOARD

    override val back = true

    override val toolbar = true

    override fun render(models: Observable<BillingInfoModel>): Disposable = binding.billingInfoView.render(models)

    override fun events(): Observable<BillingEvent> = binding.billingInfoView.events()

    companion object {
        // The account goes in the arguments Bundle under "CURRENT_ACCOUNT", which Android keeps
        // when it recreates the fragment, so any reader must use the same key.
        fun newInstance(account: Account): BillingInfoFragment {
            val fragment = BillingInfoFragment()
            val args = Bundle()
            args.putParcelable("CURRENT_ACCOUNT", account)
            fragment.arguments = args
            return fragment
        }
    }
}
