/*
 * Hosts the schedule-pickup screen as a fragment whose view is a composable built from a view
 * model, a navigator and a PDF sharer. newInstance stores the site and container ids in the
 * arguments bundle, and the view model is resolved lazily from an optional owner. onCreateView
 * builds the composable, then onViewCreated updates navigation and the toolbar before notifying
 * the view model. navigator and confirmationSharer are lateinit and are read when the content
 * lambda runs, so an unset one throws UninitializedPropertyAccessException.
 */
package com.galtetia.myresource.container.schedulepickup.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelStoreOwner
import com.galtetia.myresource.common.domain.ContainerId
import com.galtetia.myresource.common.domain.SiteId
import com.galtetia.myresource.common.ui.AppScreen
import com.galtetia.myresource.common.ui.ComposeFragmentDelegate
import com.galtetia.myresource.main.domain.Section
import io.reactivex.subjects.Subject
import kotlin.jvm.internal.Lambda
import com.galtetia.myresource.R.string as ResourceIds
import com.galtetia.myresource.container.schedulepickup.ui.Hilt_SchedulePickupFragment as SchedulePickupFragmentBase

/**
 * viewModelStoreOwner is captured only by the ownerProducer lambda, so it is read when viewModel
 * is first accessed, not when the fragment is constructed.
 */
public class SchedulePickupFragment constructor(
  viewModelStoreOwner: ViewModelStoreOwner? = null
) : SchedulePickupFragmentBase(), ComposeFragmentDelegate, AppScreen {
  // Uses the given owner for the view model when one is supplied, otherwise this fragment.
  private val viewModel: SchedulePickupViewModel by viewModels(ownerProducer = { viewModelStoreOwner ?: this })

  public override val notifications: Boolean = false
  public override lateinit var mainSubject: Subject<Any>
  public lateinit var navigator: SchedulePickupView
  public lateinit var confirmationSharer: ConfirmationPdfSharer
  public override val section: Section = Section.DASHBOARD
  public override val toolbar: Boolean = true
  public override val back: Boolean = true

  public override val title: String
    get() = getString(ResourceIds.schedule_a_pickup)

  public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val context: Context = requireContext()
    return onCreateView(context) {
          SchedulePickupScreen(viewModel, navigator, confirmationSharer)
    }
  }

  public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    this.updateNavigationAndToolbar()
    this.viewModel.onViewCreated()
  }

  public companion object {
    /**
     * The ids are wrapped in SiteId and ContainerId and stored as parcelables under the keys
     * "SiteId" and "ContainerId", so any reader of these arguments must use the same keys.
     */
    public fun newInstance(siteId: String, containerId: String): SchedulePickupFragment {
      val fragment = SchedulePickupFragment()
      val args = Bundle()
      args.putParcelable("SiteId", SiteId(siteId))
      args.putParcelable("ContainerId", ContainerId(containerId))
      fragment.setArguments(args)
      return fragment
    }
  }
}
