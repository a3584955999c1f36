/*
 * Runs the main screen as the view side of a Mobius loop. Taps on the bottom bar, the drawer, the
 * toolbar buttons and the logout dialog, and each new intent, are pushed into one PublishSubject
 * that the loop reads as its event stream. Each model the loop emits is rendered back onto the
 * toolbar, the drawer, the notification bell and the bottom bar. The controller is connected in
 * onCreate, started in onStart, stopped in onStop and disconnected in onDestroy. Its current model
 * is saved into the instance-state bundle and restored from it on recreation.
 */
package com.galtetia.myresource.main.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import apptentive.com.android.feedback.Apptentive
import apptentive.com.android.feedback.ApptentiveActivityInfo
import com.auth0.android.Auth0
import com.auth0.android.authentication.storage.CredentialsManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.galtetia.myresource.common.ui.BaseMobiusFragment
import com.galtetia.myresource.common.ui.EventProducer
import com.galtetia.myresource.common.ui.ModelRenderer
import com.galtetia.myresource.common.ui.widget.hideKeyboard
import com.galtetia.myresource.main.domain.CloseMenuRequested
import com.galtetia.myresource.main.domain.PayloadlessEventD as DashboardSelected
import com.galtetia.myresource.main.domain.DismissRequested
import com.galtetia.myresource.main.domain.PayloadlessEventE as FeedbackSelected
import com.galtetia.myresource.main.domain.IntentReceived
import com.galtetia.myresource.main.domain.MainApptentiveEvent
import com.galtetia.myresource.main.domain.MainDomainEvent
import com.galtetia.myresource.main.domain.MainModel
import com.galtetia.myresource.main.domain.NotificationsButtonTapped
import com.galtetia.myresource.main.domain.OpenMenuRequested
import com.galtetia.myresource.main.domain.PayloadlessEventB as PaymentSelected
import com.galtetia.myresource.main.domain.RefreshRequested
import com.galtetia.myresource.main.domain.ScreenOpenedRequested
import com.galtetia.myresource.main.domain.Section
import com.galtetia.myresource.main.domain.TrackApptentiveEventRequested
import com.galtetia.myresource.main.domain.TrackButtonTapRequested
import com.spotify.mobius.MobiusLoop
import com.spotify.mobius.rx2.RxConnectables
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.MainActivityBinding
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import timber.log.Timber as Logger
import com.galtetia.myresource.R

/**
 * Hilt fills the injected fields before onCreate's body runs, so every lateinit injected property
 * below is usable from onCreate onward.
 */
@AndroidEntryPoint
class MainActivity : HiltMainActivity(), ModelRenderer<MainModel>, EventProducer<MainDomainEvent>, ApptentiveActivityInfo
{
    // Injected hook that onCreate calls each time it runs, after the loop is connected and any
    // saved model is restored.
    interface Initializer
    {
        fun initialize()
    }

    @Inject
    lateinit var auth0: Auth0

    @Inject
    lateinit var initializer: Initializer

    @Inject
    lateinit var credentialsManager: CredentialsManager

    private lateinit var binding: MainActivityBinding

    @Inject
    lateinit var controller: MobiusLoop.Controller<MainModel, MainDomainEvent>
    // The only event source for the loop. A PublishSubject keeps nothing, so an event sent while
    // no one subscribes is lost.
    private val eventSubject = PublishSubject.create<MainDomainEvent>()
    // Inflated once on first use. contentFrame is passed only for layout parameters, and false
    // keeps the view unattached so the dialog can own it. Either lookup throws if the layout lacks
    // that id.
    private val logoutDialogView by lazy {
        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_logout, binding.contentFrame, false)
        dialogView.findViewById<TextView>(R.id.tv_accounts_to_pay_title)!!.visibility = View.GONE
        dialogView.findViewById<TextView>(R.id.taps_question)!!.text = getString(R.string.logout_confirmation)

        dialogView
    }
    // Built the first time it is read. Cancel only dismisses. Confirm hides the bottom bar and app
    // bar first, then emits ScreenOpenedRequested.
    private val logoutDialog: AlertDialog by lazy {
        val newDialog = AlertDialog.Builder(this).create()
        newDialog.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setView(logoutDialogView)
            setButton(AlertDialog.BUTTON_NEGATIVE, context.getString(R.string.cancel)) { dialog, _ -> dialog.dismiss() }
            setButton(AlertDialog.BUTTON_POSITIVE, context.getString(R.string.confirm)) { _, _ ->
                hideNavigation()
                hideAppBarView()
                eventSubject.onNext(ScreenOpenedRequested)
            }
        }
    }
    // Kept in fields so the same listener instance can be restored after it has been detached.
    private val bottomNavListener = BottomNavigationView.OnNavigationItemSelectedListener(::onBottomNavItemSelected)
    private val drawerNavListener = NavigationView.OnNavigationItemSelectedListener(::onDrawerItemSelected)

    // Each known item emits its own event, then a tap-tracking event carrying the localized label.
    // Every item except notifications also emits an Apptentive event. Returning true marks the
    // item as selected, even for an unmatched id.
    private fun onBottomNavItemSelected(menuItem: MenuItem): Boolean
    {
        when (menuItem.itemId)
        {
            R.id.dashboard ->
            {
                eventSubject.onNext(DashboardSelected)
                val dashboardDisplayValue = getString(R.string.dashboard)
                eventSubject.onNext(TrackButtonTapRequested(dashboardDisplayValue))
                eventSubject.onNext(TrackApptentiveEventRequested(MainApptentiveEvent.ShowDashboard))
            }
            R.id.billPay ->
            {
                eventSubject.onNext(PaymentSelected)
                val billPayDisplayValue = getString(R.string.payment)
                eventSubject.onNext(TrackButtonTapRequested(billPayDisplayValue))
                eventSubject.onNext(TrackApptentiveEventRequested(MainApptentiveEvent.MakePayment))
            }
            R.id.schedule ->
            {
                eventSubject.onNext(DismissRequested)
                val scheduleDisplayValue = getString(R.string.schedule)
                eventSubject.onNext(TrackButtonTapRequested(scheduleDisplayValue))
                eventSubject.onNext(TrackApptentiveEventRequested(MainApptentiveEvent.ViewPickupSchedule))
            }
            R.id.notifications ->
            {
                eventSubject.onNext(RefreshRequested)
                val notificationsDisplayValue = getString(R.string.notifications)
                eventSubject.onNext(TrackButtonTapRequested(notificationsDisplayValue))
            }
        }
        return true
    }

    // The listener is detached while visibility changes and then restored, the same pattern the
    // other bottom-bar helpers use.
    private fun hideNavigation()
    {
        binding.bottomNavigation.setOnNavigationItemSelectedListener(null)
        binding.bottomNavigation.visibility = View.GONE
        binding.bottomNavigation.setOnNavigationItemSelectedListener(bottomNavListener)
    }

    private fun hideAppBarView()
    {
        binding.bottomFrame.visibility = View.GONE
    }

    // INVISIBLE rather than GONE keeps the button's layout space, so the title does not shift.
    private fun hideBackButtonView()
    {
        binding.backButton.visibility = View.INVISIBLE
    }

    private fun hideMenuButtonView()
    {
        binding.menuButton.visibility = View.INVISIBLE
    }

    // Manage accounts, add account and help center each emit a loop event plus a tap-tracking
    // event. Logout emits only the tracking event and shows the confirmation dialog; the logout
    // event itself is sent from the dialog's confirm button. The drawer is closed after any item,
    // matched or not.
    private fun onDrawerItemSelected(menuItem: MenuItem): Boolean
    {
        when (menuItem.itemId)
        {
            R.id.side_nav_manage_accounts ->
            {
                eventSubject.onNext(CloseMenuRequested)
                val manageAccountsDisplayValue = getString(R.string.contact_information)
                eventSubject.onNext(TrackButtonTapRequested(manageAccountsDisplayValue))
            }
            R.id.side_nav_add_account ->
            {
                eventSubject.onNext(OpenMenuRequested)
                val addAccountsDisplayValue = getString(R.string.update_password)
                eventSubject.onNext(TrackButtonTapRequested(addAccountsDisplayValue))
            }
            R.id.side_nav_help_center ->
            {
                eventSubject.onNext(FeedbackSelected)
                val helpCenterDisplayValue = getString(R.string.feedback)
                eventSubject.onNext(TrackButtonTapRequested(helpCenterDisplayValue))
            }
            R.id.side_nav_logout ->
            {
                val logoutDisplayValue = getString(R.string.logout)
                eventSubject.onNext(TrackButtonTapRequested(logoutDisplayValue))
                logoutDialog.show()
            }
        }
        binding.drawerLayout.closeDrawers()
        return true
    }

    private fun onBackButtonClick(view: View)
    {
        onBackPressed()
    }

    // Tracks the tap, then opens or closes the drawer depending on its current state.
    private fun onMenuButtonClick(view: View)
    {
        eventSubject.onNext(TrackApptentiveEventRequested(MainApptentiveEvent.MainMenuTapped))
        toggleDrawer()
    }

    // Replaces only the top padding with the status-bar inset so the drawer header clears it. The
    // insets are returned unchanged, so they are not consumed.
    private fun applyWindowInsets(view: View, insets: WindowInsets): WindowInsets
    {
        view.apply { setPadding(view.paddingLeft, insets.systemWindowInsetTop, view.paddingRight, view.paddingBottom) }
        return insets
    }

    private fun onNotificationsClick(view: View)
    {
        eventSubject.onNext(NotificationsButtonTapped)
        eventSubject.onNext(TrackApptentiveEventRequested(MainApptentiveEvent.NotificationsBellTapped))
    }

    // Setting selectedItemId calls the selection listener. Detaching the listener first keeps a
    // render from emitting navigation and tracking events back into the loop.
    private fun selectBottomNavItem(id: Int)
    {
        binding.bottomNavigation.setOnNavigationItemSelectedListener(null)
        binding.bottomNavigation.selectedItemId = id
        binding.bottomNavigation.setOnNavigationItemSelectedListener(bottomNavListener)
    }

    private fun showBottomNavigation()
    {
        binding.bottomNavigation.setOnNavigationItemSelectedListener(null)
        binding.bottomNavigation.visibility = View.VISIBLE
        binding.bottomNavigation.setOnNavigationItemSelectedListener(bottomNavListener)
    }

    // The bar always becomes visible. The flag only chooses between the dimension elevation and
    // 0f.
    private fun showAppBar(show: Boolean)
    {
        with(binding.bottomFrame) { elevation = if (show) resources.getDimension(R.dimen.app_bar_elevation) else 0f
            visibility = View.VISIBLE
        }
    }

    private fun showBackButtonBar()
    {
        binding.menuButton.visibility = View.INVISIBLE
        binding.backButton.visibility = View.VISIBLE
    }

    private fun showMenuButtonBar()
    {
        binding.backButton.visibility = View.INVISIBLE
        binding.menuButton.visibility = View.VISIBLE
    }

    // The binding must exist before connect, because render writes to binding views. A saved model
    // replaces the loop's model before onStart starts the controller. The !! throws if a non-null
    // bundle lacks the model.
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        binding = MainActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        controller.connect(RxConnectables.fromTransformer(::bindModels))
        if (savedInstanceState != null)
        {
            val savedState = savedInstanceState.getParcelable<MainModel>(MainModel::class.qualifiedName)!!
            controller.replaceModel(savedState)
        }

        initializer.initialize()
        binding.backButton.setOnClickListener { view -> onBackButtonClick(view) }
        binding.menuButton.setOnClickListener { view -> onMenuButtonClick(view) }
        binding.drawerMenu.apply { inflateHeaderView(R.layout.drawer_header)
                inflateMenu(R.menu.drawer_menu)
                setNavigationItemSelectedListener(drawerNavListener)
                setOnApplyWindowInsetsListener(::applyWindowInsets) }

        // The close button acts as the notifications bell.
        binding.closeButton.setOnClickListener { view -> onNotificationsClick(view) }
        // Payment and schedule start disabled. Each render re-enables them from the account.
        binding.bottomNavigation.apply { menu.findItem(R.id.billPay)?.isEnabled = false
                menu.findItem(R.id.schedule)?.isEnabled = false
                setOnNavigationItemSelectedListener(bottomNavListener) }

    }

    override fun onBackPressed()
    {
        // The keyboard is hidden on every back press, even one that only closes the drawer.
        hideKeyboard(this)

        // Closing the drawer ends this press, so fragment and activity back handling do not run.
        if (binding.drawerLayout.isDrawerOpen(binding.drawerMenu))
        {
            binding.drawerLayout.closeDrawer(binding.drawerMenu)
            return
        }
        // The last visible fragment gets the press next. If it is a BaseMobiusFragment that
        // returns true, the activity's default back handling is skipped.
        val visibleFragment = supportFragmentManager.fragments.lastOrNull(Fragment::isVisible)
        if (visibleFragment is BaseMobiusFragment<*, *, *> && visibleFragment.onBackPressed())
            return
        super.onBackPressed()
    }

    // Dismissing the dialog keeps it from outliving the activity window. Disconnect runs after
    // onStop has already stopped the controller.
    override fun onDestroy()
    {
        logoutDialog.dismiss()
        super.onDestroy()
        controller.disconnect()
    }

    // The new intent reaches the loop as an IntentReceived event.
    override fun onNewIntent(intent: Intent)
    {
        Logger.d("onNewIntent")
        super.onNewIntent(intent)

        eventSubject.onNext(IntentReceived(intent))
    }

    // Apptentive holds this activity only between onResume and onPause.
    override fun onPause()
    {
        Apptentive.unregisterApptentiveActivityInfoCallback()
        super.onPause()
    }

    override fun onResume()
    {
        super.onResume()
        Apptentive.registerApptentiveActivityInfoCallback(this)
    }

    // Stored under the model's qualified class name, the same key onCreate reads.
    override fun onSaveInstanceState(outState: Bundle)
    {
        val state = controller.model
        outState.putParcelable(MainModel::class.qualifiedName, state)

        super.onSaveInstanceState(outState)
    }

    // The loop runs, and its models are rendered, only while the activity is started.
    override fun onStart()
    {
        super.onStart()
        controller.start()
    }

    override fun onStop()
    {
        controller.stop()
        super.onStop()
    }

    // Gives Apptentive this activity while the callback is registered.
    override fun getApptentiveActivityInfo(): Activity = this

    // Subscribes render to the models at once. Disposing the returned event stream also disposes
    // that render subscription, so rendering ends when the loop drops the connection.
    private fun bindModels(models: Observable<MainModel>): Observable<MainDomainEvent>
    {
        return events().doOnDispose(render(models)::dispose)
    }

    // mergeArray with one source emits the same events as the subject.
    override fun events(): Observable<MainDomainEvent>
    {
        return Observable.mergeArray(eventSubject)
    }

    // The bell shows only when notifications are on and an account exists with linkAccount false.
    // With a null account, isAllowedSchedulePickups is false, so the bell and overlay are hidden.
    // The overlay additionally needs newNotifications.
    override fun render(models: Observable<MainModel>): Disposable
    {
        return models.subscribe { model ->
            val account = model.account
            val isAllowedSchedulePickups = account?.linkAccount == false
            if (model.notifications && isAllowedSchedulePickups)
            {
                binding.closeButton.visibility = View.VISIBLE
                binding.overlayView.visibility = if (model.newNotifications) View.VISIBLE else View.GONE

            }
            else
            {
                binding.closeButton.visibility = View.GONE
                binding.overlayView.visibility = View.GONE
            }
            if (model.toolbar)
            {
                // Header 0 is drawer_header, inflated in onCreate. The cast throws if that
                // layout's root is not a TextView.
                val header = binding.drawerMenu.getHeaderView(0) as TextView
                header.text = model.userName

                binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)

                showAppBar(true)
                binding.titleText.text = model.title

                // back is a nullable Boolean with three cases. true shows the back button. false
                // shows the menu button, or neither button when userName is null or empty. null
                // hides both buttons.
                when (model.back)
                {
                    true -> showBackButtonBar()
                    false ->
                    {
                        if (model.userName.isNullOrEmpty())
                        {
                            hideBackButtonView()
                            hideMenuButtonView()
                        }
                        else
                        {
                            showMenuButtonBar()
                        }
                    }
                    null ->
                    {
                        hideBackButtonView()
                        hideMenuButtonView()
                    }
                }
            }
            else
            {
                // Locking the drawer closed stops a swipe from opening it while the app bar is
                // hidden.
                hideAppBarView()
                binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            }
            val isPaymentEnabled = model.ableToPay
            with(binding.bottomNavigation.menu) {
                // Example: ableToPay true but account null leaves payment disabled. Schedule needs
                // only a non-null account id.
                findItem(R.id.billPay)?.isEnabled = isPaymentEnabled && account != null && account.payment
                findItem(R.id.schedule)?.isEnabled = account?.id != null
            }
            // A null section hides the bottom bar. BILL_PAY is selected only when ableToPay is
            // true, and PICKUP_SCHEDULE only when the account has an id. Otherwise the previous
            // selection stays.
            val section = model.section
            if (section != null)
            {
                showBottomNavigation()
                when (section)
                {
                    Section.DASHBOARD -> selectBottomNavItem(R.id.dashboard)
                    Section.BILL_PAY ->
                    {
                        if (isPaymentEnabled)
                        {
                            selectBottomNavItem(R.id.billPay)
                        }
                    }
                    Section.PICKUP_SCHEDULE ->
                    {
                        if (account?.id != null)
                        {
                            selectBottomNavItem(R.id.schedule)
                        }
                    }
                    Section.NOTIFICATIONS -> selectBottomNavItem(R.id.notifications)
                    else -> {}
                }
            }
            else
            {
                hideNavigation()
            }
        }
    }

    // Opens the drawer when it is closed and closes it when it is open, using the same drawer view
    // that onBackPressed checks.
    private fun toggleDrawer()
    {
        with(binding) {
            val drawerLayout = drawerLayout
            val navigationView = drawerMenu
            if (drawerLayout.isDrawerOpen(navigationView))
            {
                drawerLayout.closeDrawer(navigationView)
            }
            else
            {
                drawerLayout.openDrawer(navigationView)
            }
        }
    }

}
