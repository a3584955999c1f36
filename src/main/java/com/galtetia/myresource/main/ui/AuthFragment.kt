/*
 * Shows a two-button screen whose buttons open the Auth0 hosted page through WebAuthProvider, one
 * for log in and one for sign up. After a successful return, the credentials are saved to the
 * CredentialsManager. The tokens are then read from TokensStore, and the decoded ID token picks
 * the next screen. An unverified email leads to VerifyEmailFragment, a missing first or last name
 * leads to SignUpFragment, and anything else leads to DashboardFragment. Each target replaces
 * R.id.container in the host activity's fragment manager, and each handles the back stack in its
 * own way. The view binding exists only between onCreateView and onDestroyView.
 */
package com.galtetia.myresource.main.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE
import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.authentication.storage.CredentialsManager
import com.auth0.android.callback.Callback
import com.auth0.android.provider.WebAuthProvider
import com.auth0.android.result.Credentials
import com.galtetia.myresource.common.domain.Result
import com.galtetia.myresource.common.domain.TokensStore
import com.galtetia.myresource.common.ui.AnimationType
import com.galtetia.myresource.common.ui.AppScreen
import com.galtetia.myresource.common.ui.popToRoot
import com.galtetia.myresource.common.ui.setFadeAnimations
import com.galtetia.myresource.common.ui.setSlideAnimations
import com.galtetia.myresource.dashboard.ui.DashboardFragment
import com.galtetia.myresource.email.verify.ui.VerifyEmailFragment
import com.galtetia.myresource.main.data.Auth0Logout
import com.galtetia.myresource.signup.ui.SignUpFragment
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.DialogButtonsBinding
import io.reactivex.subjects.Subject
import javax.inject.Inject
import timber.log.Timber as Logger
import com.galtetia.myresource.R

@AndroidEntryPoint
class AuthFragment : HiltMainFragment(), AppScreen {

	/**
	 * These are the AppScreen flags: this screen asks for no toolbar, no back control and no
	 * notifications, and it sets no section or title.
	 */
	override val toolbar: Boolean = false
	override val back: Boolean = false
	override val notifications: Boolean = false
	override val section: Nothing? = null
	override val title: Nothing? = null
	@Inject override lateinit var mainSubject: Subject<Any>
	/**
	 * Set in onCreateView and cleared in onDestroyView, so the fragment keeps no reference to a
	 * view that has been destroyed.
	 */
	private var _binding: DialogButtonsBinding? = null

	@Inject lateinit var tokensStore: TokensStore
	@Inject lateinit var auth0: Auth0
	@Inject lateinit var mainDataSource: Auth0Logout
	@Inject lateinit var credentialsManager: CredentialsManager

	/**
	 * Non-null access to _binding; it throws a NullPointerException if read before onCreateView or
	 * after onDestroyView.
	 */
	private val binding get() = _binding!!

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		_binding = DialogButtonsBinding.inflate(inflater, container, false)
		// The layout's cancel button starts log in and its confirm button starts sign up.
		binding.cancelButton.setOnClickListener { startLogin() }
		binding.confirmButton.setOnClickListener { startSignUp() }
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		updateNavigationAndToolbar()
	}

	override fun onDestroyView() {
		super.onDestroyView()
		_binding = null
	}

	private fun startLogin() {
		// If the fragment is not attached, activity is null and the tap does nothing.
		activity?.let { activity ->
			WebAuthProvider
				.login(auth0)
				.withTrustedWebActivity()
				.withScheme(getString(R.string.com_auth0_scheme))
				.withScope(getString(R.string.com_auth0_scope))
				.withParameters(mapOf("prompt" to "login"))
				.start(activity, object : Callback<Credentials, AuthenticationException> {
					// Runs once the hosted page returns credentials; the prompt=login parameter
					// asks Auth0 to show the log-in form even when a session already exists.
					override fun onSuccess(result: Credentials) {
						Logger.i("log in onSuccess")
						credentialsManager.saveCredentials(result)
						// blockingGet waits on the current thread until the store yields a Result;
						// an Error result is only logged and leaves the user on this screen.
						when(val tokens = tokensStore.get().blockingGet()) {
							is Result.Success -> {
								// Comparing with true treats a missing decoded token or a missing
								// claim as not verified.
								val emailVerified = tokens.data.idToken.decoded?.email_verified == true
								// These flags are true when the name is null or empty, so either
								// one missing sends the user to SignUpFragment; for example,
								// email_verified true, first_name "Ana" and last_name "" give
								// firstName false and lastName true, so showVerifyInfo runs.
								val firstName = tokens.data.idToken.decoded?.user_metadata?.first_name.isNullOrEmpty()
								val lastName = tokens.data.idToken.decoded?.user_metadata?.last_name.isNullOrEmpty()
								if(!emailVerified) {
									showVerifyEmail(activity)
								} else if(firstName || lastName) {
									showVerifyInfo(activity)
								} else {
									showDashboard(activity)
								}
							}
							is Result.Error -> Logger.e("Failed to get tokens")
						}
					}
					// Only logs the error; no navigation happens, so the user can tap again.
					override fun onFailure(error: AuthenticationException) {
						Logger.e(error, "Failed to show log in screen")
					}
				})
		}
	}

	/**
	 * Same flow as startLogin, except that screen_hint=signup asks the hosted page to open on the
	 * sign-up form; the routing after success is identical.
	 */
	private fun startSignUp() {
		activity?.let { activity ->
			WebAuthProvider
				.login(auth0)
				.withTrustedWebActivity()
				.withScheme(getString(R.string.com_auth0_scheme))
				.withScope(getString(R.string.com_auth0_scope))
				.withParameters(mapOf("screen_hint" to "signup"))
				.start(activity, object : Callback<Credentials, AuthenticationException> {
					override fun onSuccess(result: Credentials) {
						Logger.i("sign up onSuccess")
						credentialsManager.saveCredentials(result)
						when (val tokens = tokensStore.get().blockingGet()) {
							is Result.Success -> {
								val emailVerified = tokens.data.idToken.decoded?.email_verified == true
								val firstName = tokens.data.idToken.decoded?.user_metadata?.first_name.isNullOrEmpty()
								val lastName = tokens.data.idToken.decoded?.user_metadata?.last_name.isNullOrEmpty()
								if(!emailVerified) {
									showVerifyEmail(activity)
								} else if(firstName || lastName) {
									showVerifyInfo(activity)
								} else {
									showDashboard(activity)
								}
							}
							is Result.Error -> Logger.e("Failed to get tokens")
						}
					}
					override fun onFailure(error: AuthenticationException) {
						Logger.e(error, "Failed to show sign up screen")
					}
				})
		}
	}

	/**
	 * Pops every back-stack entry first, then adds the dashboard without a back-stack entry, so
	 * Back cannot return to this screen or to anything before it.
	 */
	fun showDashboard(activity: FragmentActivity) {
		val fragmentManager = activity.supportFragmentManager
		fragmentManager.popBackStackImmediate(null, POP_BACK_STACK_INCLUSIVE)
		val transaction = fragmentManager.beginTransaction()
		transaction.replace(R.id.container, DashboardFragment())
		transaction.setReorderingAllowed(true)
		transaction.commit()
	}

	fun showVerifyEmail(activity: FragmentActivity) {
		val fragmentManager = activity.supportFragmentManager
		val transaction = fragmentManager.beginTransaction()
		transaction.replace(R.id.container, VerifyEmailFragment())
		// Recorded under the class's simple name, so Back returns to this screen and the entry can
		// be popped by that name.
		transaction.addToBackStack(VerifyEmailFragment::class.simpleName)
		transaction.setReorderingAllowed(true)
		transaction.commit()
	}

	fun showVerifyInfo(activity: FragmentActivity) {
		val fragmentManager = activity.supportFragmentManager
		fragmentManager.popToRoot()
		val animationType = AnimationType.FADE
		val transaction = fragmentManager.beginTransaction()
		when (animationType) {
			AnimationType.FADE -> transaction.setFadeAnimations()
			AnimationType.SLIDE -> transaction.setSlideAnimations()
			else -> {}
		}
		// No addToBackStack here, so this replace leaves no entry to go back to.
		transaction.replace(R.id.container, SignUpFragment())
		transaction.setReorderingAllowed(true)
		transaction.commit()
	}
}
