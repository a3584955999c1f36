/*
 * Implements SchedulePickupView by turning each callback into a navigation action. Most callbacks
 * fetch a URL from AppUrls in a coroutine on the fragment's view lifecycle scope and open it
 * externally. Others swap the activity's R.id.container content through the private
 * replaceFragment helper, which also pushes a back stack entry. Two callbacks hand off to the
 * dialer or the date picker. The coroutines are cancelled with the fragment's view, and every
 * Error result is dropped without feedback.
 */
package com.galtetia.myresource.container.schedulepickup.ui

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.galtetia.myresource.R
import com.galtetia.myresource.common.data.Dispatchers
import com.galtetia.myresource.common.domain.Account
import com.galtetia.myresource.common.domain.AccountStore
import com.galtetia.myresource.common.domain.AppUrl
import com.galtetia.myresource.common.domain.AppUrls
import com.galtetia.myresource.common.domain.Result
import com.galtetia.myresource.common.ui.AnimationType
import com.galtetia.myresource.common.ui.openExternalUrl
import com.galtetia.myresource.common.ui.setFadeAnimations
import com.galtetia.myresource.common.ui.setSlideAnimations
import com.galtetia.myresource.common.ui.showDatePicker
import com.galtetia.myresource.common.ui.showDialer
import com.galtetia.myresource.dashboard.ui.DashboardFragment
import com.galtetia.myresource.payment.paymentmethod.add.domain.AddPaymentMethodModel
import com.galtetia.myresource.payment.paymentmethod.add.ui.AddPaymentMethodFragment
import com.galtetia.myresource.users.update.ui.UpdateUserFragment
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate

internal class NavigatorImpl(
    private val context: Context,
    private val fragment: Fragment,
    private val appUrls: AppUrls,
    private val accountStore: AccountStore,
    private val dispatchers: Dispatchers
): SchedulePickupView {
    /**
     * The cast runs on every access and throws ClassCastException if the injected context is not a
     * FragmentActivity.
     */
    private val activity: FragmentActivity
        get() = context as FragmentActivity

    override fun showSubmitted() {
        // Reading viewLifecycleOwner throws unless the fragment's view exists, so this and the
        // other launching callbacks must be called while the view is alive.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            val privacyPolicy = appUrls.privacyPolicy()
            // A failed lookup opens nothing.
            when (privacyPolicy) {
                is Result.Error -> Unit
                is Result.Success<AppUrl> -> {
                    openExternalUrl(context, privacyPolicy.data.value)
                }
            }
        }
    }

    override fun showNetworkError() {
        val fragmentManager = activity.supportFragmentManager
        // Removing every entry down to and including the one named after DashboardFragment keeps a
        // fresh dashboard from stacking on top of an older one.
        fragmentManager.popBackStack(
            DashboardFragment::class.simpleName,
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
        // The new entry reuses the DashboardFragment name, so the next pop above can find it. The
        // pop and this commit are queued in order.
        fragmentManager.replaceFragment(
            AnimationType.FADE,
            DashboardFragment.newInstance(),
            DashboardFragment::class.simpleName
        )
    }

    override fun hideLoading() {
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            // The account lookup is a blocking call, so it runs on the IO dispatcher while the
            // launched coroutine only suspends at await.
            val account = async(dispatchers.io) {
                accountStore.getCurrent().blockingGet()
            }

            when (val result = account.await()) {
                is Result.Error -> Unit
                is Result.Success<Account> -> {
                    // The loaded Account is passed on with SCHEDULE_PICKUP as the previous screen,
                    // so the payment screen knows where it was opened from.
                    activity.supportFragmentManager.replaceFragment(
                        AnimationType.SLIDE,
                        AddPaymentMethodFragment.newInstance(
                            result.data,
                            AddPaymentMethodModel.PreviousScreen.SCHEDULE_PICKUP
                        ),
                        AddPaymentMethodFragment::class.simpleName
                    )
                }
            }
        }
    }

    override fun showLoading() {
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            val serviceHistory = appUrls.serviceHistory()
            when (serviceHistory) {
                is Result.Error -> Unit
                is Result.Success<AppUrl> -> {
                    // Same error rule as the privacy policy link: an Error result opens nothing.
                    openExternalUrl(context, serviceHistory.data.value)
                }
            }
        }
    }

    override fun showEmpty() {
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            val preferences = appUrls.preferences()
            when (preferences) {
                is Result.Error -> Unit
                is Result.Success<AppUrl> -> {
                    openExternalUrl(context, preferences.data.value)
                }
            }
        }
    }

    override fun clearSelection() {
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            val termsOfService = appUrls.termsOfService()
            when (termsOfService) {
                is Result.Error -> Unit
                is Result.Success<AppUrl> -> {
                    openExternalUrl(context, termsOfService.data.value)
                }
            }
        }
    }

    override fun showConfirmation(siteId: String, containerId: String) {
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            // Site and container ids go into the URL lookup unchecked, and a failed lookup is
            // ignored like the others.
            val contactUsSiteAccess = appUrls.contactUsSiteAccess(siteId, containerId)
            when (contactUsSiteAccess) {
                is Result.Error -> Unit
                is Result.Success<AppUrl> -> {
                    openExternalUrl(context, contactUsSiteAccess.data.value)
                }
            }
        }
    }

    override fun showMessage(phone: String) {
        // Runs synchronously with no coroutine, so it does not depend on the fragment's view
        // lifecycle.
        context.showDialer(phone)
    }

    override fun showDatePicker() {
        // A fresh UpdateUserFragment is created on every call and slides in on top of the back
        // stack.
        activity.supportFragmentManager.replaceFragment(
            AnimationType.SLIDE,
            UpdateUserFragment(),
            UpdateUserFragment::class.simpleName
        )
    }

    override fun showPickups(
        availableDates: List<LocalDate>,
        selectedDate: LocalDate?,
        changeDate: (date: LocalDate) -> Unit
    ) {
        // With no selected date, the picker starts on today's date. changeDate is passed through
        // untouched for the picker to call with the chosen date.
        activity.showDatePicker(
            availableDates,
            selectedDate ?: LocalDate.now(),
            changeDate
        )
    }

    // Replaces the main container content with the given animation and adds it to the back stack.
    private fun FragmentManager.replaceFragment(
        animationType: AnimationType,
        newFragment: Fragment,
        backStackName: String?
    ) {
        val transaction = beginTransaction()
        // Any other AnimationType falls through to the else branch and gets no custom animations.
        when (animationType) {
            AnimationType.FADE -> transaction.setFadeAnimations()
            AnimationType.SLIDE -> transaction.setSlideAnimations()
            else -> Unit
        }
        transaction.replace(R.id.container, newFragment)
        // A null backStackName still adds an entry, just an unnamed one that a pop by name cannot
        // target.
        transaction.addToBackStack(backStackName)
        // This lets the FragmentManager optimise operations within and across transactions, such
        // as the pop queued just before it in showNetworkError.
        transaction.setReorderingAllowed(true)
        // commit only schedules the transaction, and it throws if the activity has already saved
        // its state.
        transaction.commit()
    }
}
