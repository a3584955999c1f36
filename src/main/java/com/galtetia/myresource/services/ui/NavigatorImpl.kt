/*
 * Carries out actions from the services screen, either by showing an in-app screen in the
 * activity's fragment container or by opening an external link. Link targets come from AppUrls as
 * a Result and are fetched inside a coroutine in the fragment view's lifecycle scope, which is
 * cancelled when that view is destroyed. Screen changes commit through the activity's support
 * FragmentManager with slide animations, a back-stack entry named after the fragment class and
 * reordering allowed. The context given to the constructor must be a FragmentActivity.
 */
package com.galtetia.myresource.services.ui

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import com.galtetia.myresource.R.id as Id
import com.galtetia.myresource.common.domain.AppUrls
import com.galtetia.myresource.common.domain.ContainerId
import com.galtetia.myresource.common.domain.Result
import com.galtetia.myresource.common.domain.SiteId
import com.galtetia.myresource.common.ui.openExternalUrl
import com.galtetia.myresource.common.ui.setSlideAnimations
import com.galtetia.myresource.container.schedulepickup.ui.SchedulePickupFragment
import com.galtetia.myresource.servicerequest.sylador.ui.SylaDorFragment
import com.galtetia.myresource.servicerequest.repaircontainer.ui.RepairContainerFragment
import com.galtetia.myresource.sites.ui.SitesFragment
import kotlinx.coroutines.launch

class NavigatorImpl(
    private val context: Context,
    private val fragment: Fragment,
    private val appUrls: AppUrls
) : ServicesActions {
    /**
     * Casts the constructor's context, so a Context that is not a FragmentActivity throws
     * ClassCastException at the first fragment navigation.
     */
    private fun getSupportFragmentManager(): FragmentManager =
        (context as FragmentActivity).supportFragmentManager

    /**
     * Takes only a site id and opens that site's property-issue contact URL in an external viewer;
     * no fragment is pushed.
     */
    override fun openContainer(siteId: String) {
        // viewLifecycleOwner exists only between onCreateView and onDestroyView, and reading it
        // outside that window throws IllegalStateException.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            // An Error result opens nothing.
            when (val result = appUrls.contactUsPropertyIssue(siteId = siteId)) {
                is Result.Error -> Unit
                is Result.Success -> openExternalUrl(context, url = result.data.value)
            }
        }
    }

    /**
     * The back-stack entry means Back pops the sites list and returns to the screen that was
     * showing, with selectedSiteId passed straight to the new SitesFragment.
     */
    override fun openAccount(selectedSiteId: String) {
        getSupportFragmentManager().commit {
            setSlideAnimations()

            // Replace the current screen with the sites list
            replace(
                Id.container,
                SitesFragment(selectedSiteId)
            )

            // Allow Back Navigation
            addToBackStack(SitesFragment::class.simpleName)

            // Optimize Transactions
            setReorderingAllowed(true)
        }
    }

    /**
     * ScheduleAPickup, RepairReplace and SylaDor push a fragment built from siteId and
     * containerId, while SiteAccess, SeasonalStopRestart and RelocateContainer open a URL looked
     * up from AppUrls with the same ids.
     */
    override fun openService(siteId: String, containerId: String, service: ContainerService) {
        // Fragment commits run inside this coroutine too, so they execute on the main dispatcher
        // that lifecycleScope uses and do not happen at all once the view's scope is cancelled.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            when (service) {
                ContainerService.ScheduleAPickup -> {
                    getSupportFragmentManager().commit {
                        // A new fragment is built on each call, so tapping the same service twice
                        // stacks two back-stack entries.
                        val pickupFragment: SchedulePickupFragment =
                            SchedulePickupFragment.newInstance(siteId, containerId)

                        setSlideAnimations()
                        replace(
                            Id.container,
                            pickupFragment
                        )
                        addToBackStack(SchedulePickupFragment::class.simpleName)
                        setReorderingAllowed(true)
                    }
                }

                // As with the property issue link, an Error result opens nothing.
                ContainerService.SiteAccess ->
                    when (val result = appUrls.contactUsSiteAccess(siteId = siteId, containerId = containerId)) {
                        is Result.Error -> Unit
                        is Result.Success -> openExternalUrl(context, url = result.data.value)
                    }

                ContainerService.RepairReplace -> {
                    getSupportFragmentManager().commit {
                        val repairContainerFragment: RepairContainerFragment =
                            RepairContainerFragment.newInstance(siteId, containerId)

                        setSlideAnimations()
                        replace(
                            Id.container,
                            repairContainerFragment
                        )
                        addToBackStack(RepairContainerFragment::class.simpleName)
                        setReorderingAllowed(true)
                    }
                }

                ContainerService.SylaDor -> {
                    getSupportFragmentManager().commit {
                        val sylaDorFragment: SylaDorFragment =
                            SylaDorFragment.newInstance(siteId,  containerId)

                        setSlideAnimations()
                        replace(
                            Id.container,
                            sylaDorFragment
                        )
                        addToBackStack(SylaDorFragment::class.simpleName)
                        setReorderingAllowed(true)
                    }
                }

                // Like SiteAccess, only a Success result opens anything, and the URL string is
                // taken from the value inside its data.
                ContainerService.SeasonalStopRestart ->
                    when (val result = appUrls.seasonalStopStart(siteId = siteId, containerId = containerId)) {
                        is Result.Error -> Unit
                        is Result.Success -> openExternalUrl(context, url = result.data.value)
                    }

                ContainerService.RelocateContainer ->
                    when (val result = appUrls.contactUsRelocateContainer(siteId = siteId, containerId = containerId)) {
                        is Result.Error -> Unit
                        is Result.Success -> openExternalUrl(context, url = result.data.value)
                    }
            }
        }
    }
}
