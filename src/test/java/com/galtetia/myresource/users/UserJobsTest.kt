// From the start: a signed-in user edits contact information (Back closes an open drawer and stays) and changes the password from the drawer, opens the help center (the feedback stand-in), and manages the account's users.
package com.galtetia.myresource.users

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStub
import com.galtetia.myresource.R
import com.galtetia.myresource.account.manage.ui.ManageAccountFragment
import com.galtetia.myresource.dashboard.ui.DashboardFragment
import com.galtetia.myresource.main.ui.AuthFragment
import com.galtetia.myresource.notifications.SignedInApp
import com.galtetia.myresource.password.update.domain.UpdatePasswordModel.UpdatePasswordState
import com.galtetia.myresource.password.update.ui.UpdatePasswordFragment
import com.galtetia.myresource.testing.Auth0Browser
import com.galtetia.myresource.users.add.ui.AddContactFragment
import com.galtetia.myresource.users.manage.ui.ManageContactsFragment
import com.galtetia.myresource.users.update.ui.UpdateUserFragment
import com.google.android.material.navigation.NavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class UserJobsTest {

    private val app = SignedInApp()

    @After
    fun stop() = app.stop()

    /**
     * performIdentifierAction runs the drawer item's handler as if it had been tapped, so the
     * drawer does not need to be open.
     */
    private fun drawer(item: Int) =
        app.activity.findViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(item, 0)

    /**
     * Looks the view up in whichever fragment is shown now, so the result changes as navigation
     * moves on; the !! fails when no fragment is shown.
     */
    private fun field(id: Int) = app.shown()!!.requireView().findViewById<EditText>(id)

    private fun click(id: Int) = app.shown()!!.requireView().findViewById<View>(id).performClick()

    /**
     * Polls until a DialogFragment is actually showing a dialog. lastOrNull takes the most
     * recently added one, so an older dialog that is still open is skipped.
     */
    private fun dialog(): DialogFragment {
        var shown: DialogFragment? = null
        app.await("a dialog") {
            shown = app.activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull { it.dialog?.isShowing == true }
            shown != null
        }
        // The !! holds because the awaited check only passes once `shown` has been set.
        return shown!!
    }

    /**
     * Reads the view from the dialog's own window, not from the fragment's view.
     */
    private fun DialogFragment.text(id: Int) = dialog!!.findViewById<TextView>(id).text.toString()

    private fun openContactInformation() {
        drawer(R.id.side_nav_manage_accounts)
        // The contact data loads after the fragment appears, so the wait also requires the
        // first-name field to be filled; checking the fragment type alone could read an empty
        // field.
        app.await("the loaded contact information") { app.shown() is UpdateUserFragment && field(R.id.first_name_input).text.isNotEmpty() }
    }

    @Test
    fun contactInformationIsEditedAndKept() {
        app.start("jo.dashboard@example.com")
        openContactInformation()
        assertEquals("Jo", field(R.id.first_name_input).text.toString())
        field(R.id.last_name_input).setText("Castellanos")
        // The mobile number is typed as ten bare digits; after saving and reopening it reads
        // "602-555-0142", so the loaded value comes back formatted.
        field(R.id.mobile_phone_input).setText("6025550142")
        click(R.id.update_user_button)
        assertEquals(app.app.getString(R.string.update_user_success_title), dialog().text(R.id.success_title))
        // Back dismisses the success dialog and leaves the form, and the wait confirms that the
        // form is gone before the test reopens it.
        app.activity.onBackPressed()
        app.await("the dashboard again") { app.shown() !is UpdateUserFragment }
        openContactInformation()
        assertEquals("Castellanos", field(R.id.last_name_input).text.toString())
        assertEquals("602-555-0142", field(R.id.mobile_phone_input).text.toString())

        // The drawer opens without animation (false), so the following Back acts on an open
        // drawer. Idling the main looper runs the pending work, and the form must still be shown
        // afterwards.
        val drawer = app.activity.findViewById<NavigationView>(R.id.navigation_view)
        (drawer.parent as DrawerLayout).openDrawer(drawer, false)
        app.activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(app.shown() is UpdateUserFragment)
    }

    @Test
    fun thePasswordChangesOnlyWithTheRightCurrentPassword() {
        val email = "jo.dashboard@example.com"
        app.start(email)
        drawer(R.id.side_nav_add_account)
        app.await("the password form") { app.shown() is UpdatePasswordFragment }
        // password_input takes the current password, and both confirm_input and email_input take
        // the new one, by the ids as they stand.
        field(R.id.password_input).setText("Wrong-Pass1")
        field(R.id.confirm_input).setText("New-Secret")
        field(R.id.email_input).setText("New-Secret")
        click(R.id.submit_button)
        val refused = dialog()
        assertEquals(app.app.getString(R.string.updatePasswordUnableToUseErrorTitle), refused.text(R.id.error_title))
        // The refused change left the old password "Passw0rd!" valid in the backend stub.
        assertTrue(BackendStub.checkPassword(email, "Passw0rd!"))

        (refused.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The test waits for the controller to report Completed after the dialog is dismissed, and
        // only then retypes the current password.
        app.await("the form again") { (app.shown() as UpdatePasswordFragment).controller.model.updatePasswordState == UpdatePasswordState.Completed }
        field(R.id.password_input).setText("Passw0rd!")
        click(R.id.submit_button)
        assertEquals(app.app.getString(R.string.updatePasswordSuccessTitle), dialog().text(R.id.success_title))

        // The browser stub has to be installed before logging out, so that it can answer both the
        // logout and the later sign-in.
        val browser = Auth0Browser(app.auth0).installBrowser() // signs in again from the chooser with the new password
        drawer(R.id.side_nav_logout)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.await("the sign-in chooser") { app.shown() is AuthFragment }
        browser.completeLogout()
        click(R.id.cancelButton)
        // Signing in with "New-Secret" reaches the dashboard, which shows the new password took
        // effect for authentication, not only in the form.
        browser.signIn(email, password = "New-Secret") { app.shown() is DashboardFragment }
    }

    @Test
    fun theHelpCenterOpensTheMessageCenter() {
        app.start("jo.dashboard@example.com")
        drawer(R.id.side_nav_help_center)
        app.await("the message center") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        assertEquals("Message Center", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title.toString())
    }

    private fun rows(name: String): List<View> {
        // Returns an empty list when some other fragment is shown, so callers must not read "no
        // row" as "removed" unless the list is on screen.
        val list = (app.shown() as? ManageContactsFragment)?.view?.findViewById<RecyclerView>(R.id.recyclerProgressList) ?: return emptyList()
        // Only the children the RecyclerView has attached are checked, that is the laid-out rows,
        // matched on the exact name text.
        return (0 until list.childCount).map(list::getChildAt).filter { it.findViewById<TextView>(R.id.contactNameText).text.toString() == name }
    }

    private fun row(name: String) = rows(name).firstOrNull()

    @Test
    fun anAccountUserIsInvitedReinvitedAndRemoved() {
        app.start("jo.dashboard@example.com")
        app.await("the dashboard") { app.shown()?.view?.findViewById<View>(R.id.content_layout)?.visibility == View.VISIBLE }
        // The dashboard's payment card has a primary button that opens Manage Account, and the
        // wait before it ensures the card is laid out.
        app.shown()!!.requireView().findViewById<View>(R.id.payment_card).findViewById<View>(R.id.primary_button).performClick()
        app.await("Manage Account") { (app.shown() as? ManageAccountFragment)?.view?.findViewById<TextView>(R.id.titleText)?.text?.isNotEmpty() == true }
        click(R.id.infoText)
        app.await("the account's users") { row("Jo Castillo") != null }
        // The signed-in owner is listed exactly once, not duplicated.
        assertEquals(1, rows("Jo Castillo").size) // the signed-in owner, once

        click(R.id.addFab)
        app.await("the invitation form") { app.shown() is AddContactFragment }
        // The inputs' hints fix their meaning: the first input is the email, the second and third
        // are the first and last names, and the fourth is the phone. The fields below are filled
        // by that mapping.
        assertEquals(listOf(R.string.email_address_label, R.string.first_name_hint, R.string.last_name_hint, R.string.billing_phone_number).map(app.app::getString),
            listOf(R.id.addressFirstInput, R.id.addressSecondInput, R.id.addressThirdInput, R.id.addressFourthInput).map { field(it).hint?.toString() })
        field(R.id.addressSecondInput).setText("Robin")
        field(R.id.addressThirdInput).setText("Hale")
        field(R.id.addressFirstInput).setText("robin.hale@example.com")
        field(R.id.addressFourthInput).setText("4805550199")
        click(R.id.addressSubmitButton)
        app.await("the invited user in the list") { row("Robin Hale") != null }
        assertEquals("robin.hale@example.com", row("Robin Hale")!!.findViewById<TextView>(R.id.contactEmailAddressText).text.toString())

        row("Robin Hale")!!.findViewById<View>(R.id.contactResendInviteButton).performClick()
        // The resend is confirmed by the row's status text, which becomes the
        // manage_contacts_resent string.
        app.await("the invitation resent") {
            row("Robin Hale")?.findViewById<TextView>(R.id.contactRegistrationStatusText)?.text?.toString() == app.app.getString(R.string.manage_contacts_resent)
        }

        // Remove asks for confirmation first, and the positive button of the latest dialog accepts
        // it.
        row("Robin Hale")!!.findViewById<View>(R.id.contactRemoveButton).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The wait also requires the owner's row to be present, so an empty or not yet shown list
        // cannot pass as a removal.
        app.await("the user removed") { row("Robin Hale") == null && row("Jo Castillo") != null }
    }
}
