/*
 * Builds the effect handlers for the user-update flow: RxJava transformers turn load and update
 * effects into UpdateUserEvent streams, and plain callbacks handle analytics, toolbar changes and
 * navigation. Loading reads the tokens first and uses the stored profile only when the id token
 * already holds both names. Updating writes through UserStore, and on success it refreshes tokens,
 * clears the user store and sends a verification email. The screen callbacks post to a shared
 * main-event subject, and the show handlers pop the back stack to root before replacing the
 * container fragment.
 */
package com.galtetia.myresource.users.update.domain

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentManager
import com.galtetia.myresource.R
import com.galtetia.myresource.common.data.api.auth0.bearer
import com.galtetia.myresource.common.data.api.mr.MrApiClient
import com.galtetia.myresource.common.domain.PhoneNumber
import com.galtetia.myresource.common.domain.Result
import com.galtetia.myresource.common.domain.TokensStore
import com.galtetia.myresource.common.domain.UserStore
import com.galtetia.myresource.common.domain.trackButtonTap
import com.galtetia.myresource.common.domain.trackEvent
import com.galtetia.myresource.common.ui.AnimationType
import com.galtetia.myresource.common.ui.popToRoot
import com.galtetia.myresource.common.ui.setFadeAnimations
import com.galtetia.myresource.common.ui.setSlideAnimations
import com.galtetia.myresource.dashboard.ui.DashboardFragment
import com.galtetia.myresource.email.verify.ui.VerifyEmailFragment
import com.galtetia.myresource.main.domain.MainDomainEvent as MainEvent
import com.galtetia.myresource.main.domain.ScreenChanged
import com.galtetia.myresource.main.domain.ScreenOpenedRequested
import com.galtetia.myresource.main.domain.Section
import com.galtetia.myresource.signup.ui.SignUpFragment
import com.galtetia.myresource.users.update.ui.ContactInformation
import com.galtetia.myresource.users.update.domain.ContactInformationResult as UserLoaded
import com.galtetia.myresource.users.update.domain.RefreshSignal as LoadUser
import com.galtetia.myresource.users.update.domain.UpdateResult as UserUpdated
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.Subject
/**
 * Each LoadUser effect starts its own token read through flatMap, so several refresh signals can
 * run at once and their results may interleave. Token or profile errors that come back as
 * Result.Error are turned into UserLoaded.Failure events rather than stream errors.
 */
fun loadUserHandler(
    tokensStore: TokensStore,
    userStore: UserStore,
): (Observable<LoadUser>) -> Observable<UpdateUserEvent> {
    return { effects ->
        effects.flatMap<UpdateUserEvent> {
            tokensStore.get()
                .flatMap<UserLoaded> { tokensResult ->
                    when (tokensResult) {
                        is Result.Error -> Single.just(UserLoaded.Failure)
                        is Result.Success -> {
                            // When the id token cannot be decoded, the labeled return leaves only
                            // the flatMap lambda and emits Failure for this effect.
                            val decoded = tokensResult.data.idToken.decoded
                                ?: return@flatMap Single.just(UserLoaded.Failure)
                            val userMetadata = decoded.user_metadata

                            // With both names in the token the stored profile is loaded, otherwise the token data is used
                            if (userMetadata.first_name.length > 0 && userMetadata.last_name.length > 0) {
                                // A failed profile read yields Failure here. It does not fall back
                                // to the token data.
                                userStore.get()
                                    .map { userResult ->
                                        when (userResult) {
                                            is Result.Error -> UserLoaded.Failure
                                            is Result.Success -> {
                                                val user = userResult.data
                                                // Phones are formatted with formatPhoneNumber, and a
                                                // missing phone stays null.
                                                UserLoaded.Success(
                                                    ContactInformation(
                                                        firstName = user.firstName,
                                                        lastName = user.lastName,
                                                        emailAddress = user.emailAddress.email,
                                                        primaryPhone = user.primaryPhone?.let { formatPhoneNumber(it) },
                                                        mobilePhone = user.mobilePhone?.let { formatPhoneNumber(it) })
                                                )
                                            }
                                        }
                                    }
                            } else {
                                // For example, first_name "Ana" with an empty last_name comes here
                                // and yields Ana, an empty last name, the token's email and no
                                // phones, because the token carries no phone data.
                                Single.just(
                                    UserLoaded.Success(
                                        ContactInformation(
                                            firstName = userMetadata.first_name,
                                            lastName = userMetadata.last_name,
                                            emailAddress = decoded.email,
                                            primaryPhone = null,
                                            mobilePhone = null
                                        )
                                    )
                                )
                            }
                        }
                    }
                }
                .toObservable()
        }
    }
}

/**
 * The UpdateUser effect's fields go to UserStore.update unchanged, and the store's result is
 * mapped into an UpdateResult event.
 */
fun updateUserHandler(
    tokensStore: TokensStore, userStore: UserStore, mrApiClient: MrApiClient
): (Observable<UpdateUser>) -> Observable<UpdateUserEvent> {
    // AlreadyRegistered becomes Failure.Pending, Unknown becomes Failure.Rejected, and Success
    // carries the effect's emailChanged flag. Failure events pass through the second flatMap
    // untouched.
    return { effects ->
        effects.flatMap<UpdateUserEvent> { effect ->
            userStore.update(
                firstName = effect.firstName,
                lastName = effect.lastName,
                email = effect.email,
                primaryPhone = effect.primaryPhone,
                mobilePhone = effect.mobilePhone
            ).map { result ->
                when (result) {
                    is UserStore.UpdateResult.Error.AlreadyRegistered -> UserUpdated.Failure.Pending
                    is UserStore.UpdateResult.Error.Unknown -> UserUpdated.Failure.Rejected
                    is UserStore.UpdateResult.Success -> UserUpdated.Success(
                        emailChanged = effect.emailChanged
                    )
                }
            }.flatMap<UserUpdated> { event ->
                if (event !is UserUpdated.Success) Single.just(event)
                else {
                    // The steps run in a fixed order: refresh the tokens, clear the user store,
                    // then read the tokens. This lets the verification email carry the refreshed
                    // id token. The email is sent after every successful update, whatever
                    // emailChanged holds. If the token read returns Result.Error, the Success
                    // event is still emitted and no email is sent.
                    tokensStore.refresh().andThen(userStore.clear())
                        .andThen(tokensStore.get())
                        .flatMap { tokensResult ->
                            when (tokensResult) {
                                is Result.Error -> Single.just(event)
                                is Result.Success -> {
                                    mrApiClient.sendVerifyEmail(bearerJwt = bearer(tokensResult.data.idToken.jwt))
                                        .map {
                                            // The send's response is dropped, and the original
                                            // Success event is emitted once the send completes.
                                            event
                                        }
                                }
                            }
                        }
                }
            }.toObservable()
        }
    }
}

/**
 * Label strings are resolved from the context each time a route is tracked. ProfileRoute is
 * tracked under the logout label and HomeRoute under the update_profile label.
 */
fun trackUpdateUserButtonTapHandler(context: Context): (UpdateUserRoute) -> Unit {
    return { route ->
        when (route) {
            UpdateUserRoute.ProfileRoute -> trackButtonTap(
                label = context.getString(
                    R.string.logout
                )
            )

            UpdateUserRoute.HomeRoute -> trackButtonTap(
                label = context.getString(R.string.update_profile)
            )
        }
    }
}

/**
 * The verification cancel and retry routes are tracked as separate analytics events, each with its
 * own localized label and event code.
 */
fun trackUpdateUserEventHandler(context: Context): (VerificationRoute) -> Unit {
    return { route ->
        when (route) {
            VerificationRoute.FailedVerificationRoute.CancelRoute -> trackEvent(
                label = context.getString(R.string.verify_info_failure),
                event = "event12"
            )

            VerificationRoute.FailedVerificationRoute.RetryRoute -> trackEvent(
                label = context.getString(R.string.verify_info_success),
                event = "event11"
            )
        }

    }
}

/**
 * Both modes show the toolbar and hide notifications. VERIFY posts no section and leaves back
 * null, while UPDATE selects the dashboard section and enables back. Subscribers of the main-event
 * subject apply the change.
 */
fun changeScreenDetailsHandler(
    mainEventSubject: Subject<MainEvent>,
    context: Context
): (ChangeScreenDetails) -> Unit {
    return { effect ->
        when (effect.mode) {
            UpdateUserModel.Mode.VERIFY -> mainEventSubject.onNext(
                ScreenChanged(
                    title = context.getString(
                        R.string.label_fragment_title_verify_info
                    ),
                    section = null,
                    toolbar = true,
                    back = null,
                    notifications = false,
                )
            )

            UpdateUserModel.Mode.UPDATE -> {
                mainEventSubject.onNext(
                    ScreenChanged(
                        title = context.getString(
                            R.string.label_fragment_title_verify_account
                        ), section = Section.DASHBOARD,
                        toolbar = true,
                        back = true,
                        notifications = false,
                    )
                )
            }
        }
    }
}

/**
 * The handler does nothing when the fragment manager is null. popToRoot runs before the
 * transaction, so the back stack is cleared before the new fragment goes in.
 */
fun showVerifyEmailHandler(fragmentManager: FragmentManager?): () -> Unit {
    return {
        if (fragmentManager != null) {
            fragmentManager.popToRoot()
            // The animation type is fixed here, so the fade animation is applied to this
            // transaction.
            val animationType = AnimationType.FADE
            val transaction = fragmentManager.beginTransaction()
            when (animationType) {
                AnimationType.FADE -> transaction.setFadeAnimations()
                AnimationType.SLIDE -> transaction.setSlideAnimations()
                else -> Unit
            }
            // replace removes whatever fragment currently sits in R.id.container and adds a new
            // VerifyEmailFragment.
            transaction.replace(R.id.container, VerifyEmailFragment())
            transaction.setReorderingAllowed(true)
            // commit schedules the transaction asynchronously instead of running it immediately.
            transaction.commit()
        }
    }
}

/**
 * Follows the same pop, fade and replace steps as showVerifyEmailHandler, but puts a
 * DashboardFragment in the container.
 */
fun showDashboardHandler(fragmentManager: FragmentManager?): () -> Unit {
    return {
        if (fragmentManager != null) {
            fragmentManager.popToRoot()
            val animationType = AnimationType.FADE
            val transaction = fragmentManager.beginTransaction()
            when (animationType) {
                AnimationType.FADE -> transaction.setFadeAnimations()
                AnimationType.SLIDE -> transaction.setSlideAnimations()
                else -> Unit
            }
            transaction.replace(R.id.container, DashboardFragment())
            transaction.setReorderingAllowed(true)
            transaction.commit()
        }
    }
}

/**
 * The verify-info screen is shown through a new SignUpFragment, using the same pop, fade and
 * replace steps as the handlers above.
 */
fun showVerifyInfoHandler(fragmentManager: FragmentManager?): () -> Unit {
    return {
        if (fragmentManager != null) {
            fragmentManager.popToRoot()
            val animationType = AnimationType.FADE
            val transaction = fragmentManager.beginTransaction()
            when (animationType) {
                AnimationType.FADE -> transaction.setFadeAnimations()
                AnimationType.SLIDE -> transaction.setSlideAnimations()
                else -> Unit
            }
            transaction.replace(R.id.container, SignUpFragment())
            transaction.setReorderingAllowed(true)
            transaction.commit()
        }
    }
}

/**
 * Hands navigation to the activity's own back handling instead of managing fragments directly.
 */
fun showLastScreenHandler(activity: Activity): () -> Unit {
    return {
        activity.onBackPressed()

    }
}

/**
 * Only posts ScreenOpenedRequested on the shared subject. Whatever that event triggers is left to
 * the subject's subscribers.
 */
fun logoutHandler(mainEventSubject: Subject<MainEvent>): () -> Unit {
    return {
        mainEventSubject.onNext(ScreenOpenedRequested)
    }
}

// Area code followed by the number, without separators
private fun formatPhoneNumber(number: PhoneNumber): String {
    // For example, areaCode "02" and phoneNumber "12345678" give "0212345678".
    return number.areaCode + number.phoneNumber
}
