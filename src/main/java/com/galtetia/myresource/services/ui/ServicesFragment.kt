/*
 * Hosts the Compose services screen in a Hilt-generated fragment base, handing it a view model and
 * a ServicesActions navigator, and declares its toolbar and navigation flags through AppScreen.
 */
package com.galtetia.myresource.services.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelStoreOwner
import com.galtetia.myresource.R.string as ResourceIds
import com.galtetia.myresource.services.ui.Hilt_ServicesFragment as ServicesFragmentBase
import com.galtetia.myresource.common.domain.SiteId
import com.galtetia.myresource.common.ui.AppScreen
import com.galtetia.myresource.common.ui.ComposeFragmentDelegate
import com.galtetia.myresource.main.domain.Section
import io.reactivex.subjects.Subject
class ServicesFragment(
    viewModelStoreOwner: ViewModelStoreOwner? = null
) : ServicesFragmentBase(),
    ComposeFragmentDelegate,
    AppScreen {
    companion object {
        /**
         * Creates the fragment with no ViewModelStoreOwner, so the view model is scoped to the
         * fragment itself, and stores a null or wrapped SiteId under "SiteId".
         */
        fun newInstance(siteId: String? = null) =
            ServicesFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("SiteId", siteId?.let { SiteId(it) })
                }
            }
    }

    override lateinit var mainSubject: Subject<Any>

    /**
     * A supplied owner lets the view model outlive this fragment and be shared with others.
     */
    private val viewModel: ServicesViewModel by viewModels(
        ownerProducer = { viewModelStoreOwner ?: this }
    )

    /**
     * Must be assigned before onCreateView, which reads it and would otherwise throw
     * UninitializedPropertyAccessException.
     */
    lateinit var navigator: ServicesActions

    override val section = Section.DASHBOARD

    override val title get() = getString(ResourceIds.services)
    override val toolbar = true
    override val back = true
    override val notifications = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        updateNavigationAndToolbar()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = onCreateView(requireContext()) {
        ServicesScreen(viewModel, navigator)
    }
}
