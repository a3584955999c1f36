/*
 * Handles a site being picked by showing the services screen for that site in the activity's
 * container. It first pops any earlier services entry, so repeated picks keep a single services
 * entry on the back stack. It then replaces the container with a new ServicesFragment and records
 * the change under the same back-stack name.
 */
package com.galtetia.myresource.sites.ui

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.galtetia.myresource.R.id as Id
import com.galtetia.myresource.common.domain.SiteId
import com.galtetia.myresource.common.ui.AnimationType
import com.galtetia.myresource.common.ui.setFadeAnimations
import com.galtetia.myresource.common.ui.setSlideAnimations
import com.galtetia.myresource.services.ui.ServicesFragment

class FragmentSitesNavigator(private val context: Context) : SiteSelectionListener {
  /**
   * Read again on each access, and the cast throws unless the given context is a FragmentActivity.
   */
  private val fragmentManager: FragmentManager
    get() = (context as FragmentActivity).supportFragmentManager

  override fun onSiteSelected(siteId: String) {
    fragmentManager.popBackStack(ServicesFragment::class.simpleName, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    val type = AnimationType.FADE
    fragmentManager.beginTransaction().apply {
      when (type) {
        AnimationType.FADE -> setFadeAnimations()
        AnimationType.SLIDE -> setSlideAnimations()
        else -> {}
      }
      replace(Id.container, ServicesFragment.newInstance(siteId))
      addToBackStack(ServicesFragment::class.simpleName)
      setReorderingAllowed(true)
    }.commit()
  }
}
