/*
 * Hosts the sites screen as Compose content inside a fragment, handing SitesScreen a
 * SitesViewModel and an injected SiteSelectionListener. The view model is scoped to an optional
 * store owner given at construction, or else to the fragment itself. Once the view exists, toolbar
 * and navigation state is refreshed from the AppScreen values declared here.
 */
package com.galtetia.myresource.sites.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelStoreOwner
import com.galtetia.myresource.R
import com.galtetia.myresource.common.domain.SiteId
import com.galtetia.myresource.common.ui.AppScreen
import com.galtetia.myresource.common.ui.ComposeFragmentDelegate
import com.galtetia.myresource.main.domain.Section
import javax.inject.Inject

class SitesFragment(viewModelStoreOwner: ViewModelStoreOwner? = null) : SitesFragmentBase(), ComposeFragmentDelegate, AppScreen {

    @Inject override lateinit var mainSubject: io.reactivex.subjects.Subject<Any>
    override val notifications = false
    override val section = Section.DASHBOARD
    override val toolbar = true
    override val back = true
    @Inject
    internal lateinit var navigator: SiteSelectionListener
    /**
     * Passing a shared owner lets several fragments reuse one SitesViewModel; with null, each
     * fragment keeps its own.
     */
    private val viewModel by viewModels<SitesViewModel>({ viewModelStoreOwner ?: this })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        onCreateView(requireContext()) {
            SitesScreen(
                viewModel = viewModel, navigator = navigator
            )
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        updateNavigationAndToolbar()
    }

    override val title: String
        get() = getString(R.string.sites)

    override fun updateNavigationAndToolbar() = super.updateNavigationAndToolbar()
    override fun onBackPressed() = super.onBackPressed()

    companion object {
        operator fun invoke(siteId: String) = SitesFragment().apply {
            // bundleOf throws for value types a Bundle cannot hold, so SiteId must be one it
            // accepts.
            arguments = bundleOf("SiteId" to SiteId(siteId))
        }
    }
}
