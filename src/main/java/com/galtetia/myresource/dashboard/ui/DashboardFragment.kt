/*
 * Hosts the dashboard in a fragment. The binding inflater builds the layout, and both render and
 * events delegate to the embedded dashboardView: that view turns a DashboardModel stream into UI
 * and turns clicks into a DashboardEvent stream. The other overrides give the base class the
 * dashboard section, a title read from resources on each access, and the back, toolbar and
 * notifications flags. newInstance returns a fresh fragment with no arguments.
 */
package com.galtetia.myresource.dashboard.ui

import io.reactivex.Observable
import android.view.LayoutInflater
import android.view.ViewGroup
import com.galtetia.myresource.R
import com.galtetia.myresource.dashboard.domain.DashboardEvent
import com.galtetia.myresource.dashboard.domain.DashboardModel
import app.ui.binding.DashboardViewBinding as FragmentDashboardBinding
import com.galtetia.myresource.dashboard.ui.Hilt_DashboardFragment as DashboardFragmentBase
import com.galtetia.myresource.main.domain.Section
import io.reactivex.disposables.Disposable
class DashboardFragment : DashboardFragmentBase<DashboardModel, DashboardEvent, FragmentDashboardBinding>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDashboardBinding =
        FragmentDashboardBinding::inflate

    override var back = false
    override val section = Section.DASHBOARD
    override val title: String get() = getString(R.string.account_overview)
    override val toolbar = true
    override val notifications = true

    /**
     * The returned Disposable is the view's own subscription to models, so disposing it stops all
     * further redraws.
     */
    override fun render(models: Observable<DashboardModel>): Disposable = binding.dashboardView.render(models)
    override fun events(): Observable<DashboardEvent> = binding.dashboardView.events()

    companion object {
        fun newInstance() = DashboardFragment()
    }
}
