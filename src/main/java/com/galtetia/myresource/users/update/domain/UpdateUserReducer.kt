/*
 * Mobius update logic for the user-edit screen: reduce routes each UpdateUserEvent to a private
 * handler that returns a Next, which is an optional new UpdateUserModel plus a set of effects
 * (UpdateUserAction, under the alias UpdateUserEffect). Field-change events store error values on
 * the model, and contact loading stores a LoadingState. The request, confirm, save and result
 * handlers then read those errors, the loaded ContactInformation and newEmail. Every handler works
 * on copies of the model it is given, so all screen state travels through the model that Mobius
 * passes back in.
 */
package com.galtetia.myresource.users.update.domain

import com.galtetia.myresource.common.domain.LoadingState
import com.galtetia.myresource.common.domain.isSafeAscii
import com.galtetia.myresource.common.domain.isValidEmail
import com.galtetia.myresource.common.domain.removeDashes
import com.galtetia.myresource.users.update.domain.UpdateUserModel.FormError
import com.galtetia.myresource.users.update.domain.UpdateUserModel.Mode
import com.galtetia.myresource.users.update.domain.UpdateUserModel.UpdateUserState
import com.galtetia.myresource.users.update.domain.UpdateUserAction as UpdateUserEffect
import com.spotify.mobius.Next
/**
 * Leaves a Saved model untouched; in every other update state it only drops a pending newEmail, so
 * a later UpdateUserConfirmed reports emailChanged = false.
 */
private fun handleSubmit(
    model: UpdateUserModel
): Next<UpdateUserModel, UpdateUserEffect> {
    return when (model.updateUserState) {
        is UpdateUserState.Saved -> Next.noChange()
        else -> {
            val newModel = model.copy(
                newEmail = null
            )
            Next.next(newModel)
        }
    }
}

/**
 * Handles Cancel: returns to Loaded and forgets any pending newEmail, with no effects, whatever
 * the earlier update state was.
 */
private fun resetUpdateState(
    model: UpdateUserModel
): Next<UpdateUserModel, UpdateUserEffect> =
    Next.next(
        model.copy(
            updateUserState = UpdateUserState.Loaded,
            newEmail = null
        )
    )

private fun validateEmail(
    model: UpdateUserModel,
    eventChanged: EmailChanged
): Next<UpdateUserModel, UpdateUserEffect> {
    // Takes the first component of EmailChanged; emailError is a plain Boolean, true when
    // isValidEmail fails, and it is recomputed on every change.
    val (email) = eventChanged

    return Next.next(
        model.copy(
            emailError = !email.isValidEmail()
        )
    )
}

/**
 * Checks in order: null or empty gives FormError.EMPTY, then text failing isSafeAscii gives
 * INVALID, else the error is cleared to null. Only these Changed events set the error;
 * handleUpdateRequested reads it without re-checking the request's own fields.
 */
private fun validateFirstName(
    model: UpdateUserModel,
    eventChanged: FirstNameChanged
): Next<UpdateUserModel, UpdateUserEffect> {
    val (firstName) = eventChanged

    return when {
        firstName.isNullOrEmpty() -> {
            Next.next(
                model.copy(
                    firstNameError = FormError.EMPTY
                )
            )
        }
        !firstName.isSafeAscii() -> {
            Next.next(
                model.copy(
                    firstNameError = FormError.INVALID
                )
            )
        }
        else -> {
            Next.next(
                model.copy(
                    firstNameError = null
                )
            )
        }
    }
}

/**
 * Same three-way check as validateFirstName, writing lastNameError instead.
 */
private fun validateLastName(
    model: UpdateUserModel,
    eventChanged: LastNameChanged
): Next<UpdateUserModel, UpdateUserEffect> {
    val (lastName) = eventChanged

    return when {
        lastName.isNullOrEmpty() -> {
            Next.next(
                model.copy(
                    lastNameError = FormError.EMPTY
                )
            )
        }
        !lastName.isSafeAscii() -> {
            Next.next(
                model.copy(
                    lastNameError = FormError.INVALID
                )
            )
        }
        else -> {
            Next.next(
                model.copy(
                    lastNameError = null
                )
            )
        }
    }
}

/**
 * Leaves the model unchanged and only chooses effects from the loaded contact data: no Finished
 * load gives an empty set, a contact without a full name gives ErrorEffect, and otherwise a
 * pending newEmail picks VerificationEffect over NavigationEffect.
 */
private fun dispatchSaveEffects(
    model: UpdateUserModel
): Next<UpdateUserModel, UpdateUserEffect> {
    val effectSet: Set<UpdateUserEffect> =
        when (val state = model.loadingUserState) {
            is LoadingState.Finished -> {
                val contactInformation = state.value
                if (contactInformation.hasFullName()) {
                    when {
                        model.newEmail != null -> {
                            setOf(VerificationEffect)
                        }
                        else -> {
                            setOf(NavigationEffect)
                        }
                    }
                } else {
                    setOf(ErrorEffect)
                }
            }
            else -> setOf()
        }
    return Next.dispatch(effectSet)
}

/**
 * Ignores the model and sends Logout and the profile route together as one effect set.
 */
private fun logoutEffects() =
    Next.dispatch<UpdateUserModel, UpdateUserEffect>(
        setOf(
            Logout,
            UpdateUserRoute.ProfileRoute
        )
    )

private fun validateMobilePhone(
    model: UpdateUserModel,
    eventChanged: MobilePhoneChanged
): Next<UpdateUserModel, UpdateUserEffect> {
    val (mobilePhone) = eventChanged
    // A null number leaves nineZeroes null and so ends in the error branch. For example, a
    // stripped value of length 10 that passes isSafeAscii is valid, while length 9 or 11 is
    // flagged.
    val nineZeroes = mobilePhone?.removeDashes()
    // An empty number is accepted; otherwise ten safe characters are needed once dashes are removed.
    val error = when {
        nineZeroes != null && nineZeroes.isEmpty() -> {
            false
        }
        (nineZeroes != null) && (nineZeroes.length == 10) && nineZeroes.isSafeAscii() -> {
            false
        }
        else -> {
            true
        }
    }

    return Next.next(
        model.copy(
            mobilePhoneError = error
        )
    )
}

/**
 * Same rule as validateMobilePhone, including the error for a null number, but written to
 * primaryPhoneError.
 */
private fun validatePrimaryPhone(
    model: UpdateUserModel,
    eventChanged: PrimaryPhoneChanged
): Next<UpdateUserModel, UpdateUserEffect> {
    val (primaryPhone) = eventChanged
    val nineZeroes = primaryPhone?.removeDashes()
    // An empty number is accepted; otherwise ten safe characters are needed once dashes are removed.
    val error = when {
        nineZeroes != null && nineZeroes.isEmpty() -> {
            false
        }
        (nineZeroes != null) && (nineZeroes.length == 10) && nineZeroes.isSafeAscii() -> {
            false
        }
        else -> {
            true
        }
    }

    return Next.next(
        model.copy(
            primaryPhoneError = error
        )
    )
}

/**
 * Maps the outcome of an update request onto the model. Pending stores NetworkFailure and Rejected
 * stores ValidationFailure; in VERIFY mode both also send RetryRoute, while UPDATE mode sends
 * nothing.
 */
private fun handleButtonTap(
    model: UpdateUserModel,
    event: UpdateResult
): Next<UpdateUserModel, UpdateUserEffect> =
    when (event) {
        UpdateResult.Failure.Pending -> {
            Next.next(
                model.copy(
                    updateUserState = UpdateUserState.Failed.NetworkFailure
                ),
                when (model.mode) {
                    Mode.UPDATE -> setOf()
                    Mode.VERIFY -> setOf(VerificationRoute.FailedVerificationRoute.RetryRoute)
                }
            )
        }
        UpdateResult.Failure.Rejected -> {
            Next.next(
                model.copy(
                    updateUserState = UpdateUserState.Failed.ValidationFailure
                ),
                when (model.mode) {
                    Mode.UPDATE -> setOf()
                    Mode.VERIFY -> setOf(VerificationRoute.FailedVerificationRoute.RetryRoute)
                }
            )
        }
        is UpdateResult.Success -> {
            // On success, UPDATE mode moves the state to Loading with no effects, whereas VERIFY
            // mode keeps the model as is and sends LogoutEffect together with CancelRoute.
            when (model.mode) {
                Mode.UPDATE -> {
                    Next.next(
                        model.copy(
                            updateUserState = UpdateUserState.Loading
                        )
                    )
                }
                Mode.VERIFY -> {
                    Next.dispatch(
                        setOf(
                            LogoutEffect,
                            VerificationRoute.FailedVerificationRoute.CancelRoute
                        )
                    )
                }
            }
        }
    }

/**
 * Acts on a save request only once contact data is Finished; in any other loading state it is a
 * no-op.
 */
private fun handleUpdateRequested(
    model: UpdateUserModel,
    event: UpdateUserRequested
): Next<UpdateUserModel, UpdateUserEffect> {
    return when (val state = model.loadingUserState) {
        is LoadingState.Finished -> {
            // Any stored field error blocks the save: UPDATE mode ignores the request and VERIFY
            // mode only routes home, without sending UpdateUser.
            if (model.firstNameError != null || model.lastNameError != null || model.emailError || model.primaryPhoneError || model.mobilePhoneError) {
                when (model.mode) {
                    Mode.UPDATE -> {
                        Next.noChange()
                    }
                    Mode.VERIFY -> {
                        Next.dispatch(setOf(UpdateUserRoute.HomeRoute))
                    }
                }
            } else {
                with(event) {
                    val contactInformation = state.value
                    val currentEmail = contactInformation.emailAddress
                    // A changed email is kept in newEmail instead of sending the update right away.
                    if (currentEmail != email) {
                        val effect: Set<UpdateUserEffect> = when (model.mode) {
                            Mode.UPDATE -> {
                                setOf()
                            }
                            Mode.VERIFY -> {
                                setOf(UpdateUserRoute.HomeRoute)
                            }
                        }
                        val newModel = model.copy(
                            updateUserState = UpdateUserState.Loaded,
                            newEmail = email
                        )
                        Next.next(
                            newModel,
                            effect
                        )
                    } else {
                        val effect: Set<UpdateUserEffect> = when (model.mode) {
                            Mode.UPDATE -> {
                                setOf()
                            }
                            Mode.VERIFY -> {
                                setOf(UpdateUserRoute.HomeRoute)
                            }
                        }
                        // With the email unchanged, the state becomes Saved and UpdateUser goes
                        // out at once, with dashes stripped from both phones and emailChanged
                        // false, joined with HomeRoute in VERIFY mode.
                        val newModel = model.copy(
                            updateUserState = UpdateUserState.Saved
                        )
                        Next.next(
                            newModel,
                            setOf(
                                UpdateUser(
                                    firstName = firstName,
                                    lastName = lastName,
                                    email = email,
                                    primaryPhone = primaryPhone?.removeDashes(),
                                    mobilePhone = mobilePhone?.removeDashes(),
                                    emailChanged = false
                                )
                            ) + effect
                        )
                    }
                }
            }
        }
        else -> Next.noChange()
    }
}

/**
 * Stores the load outcome. The Finished value is what handleUpdateRequested and
 * dispatchSaveEffects read, and an Error state makes both of them yield no effects.
 */
private fun handleContactInformation(
    model: UpdateUserModel,
    event: ContactInformationResult
): Next<UpdateUserModel, UpdateUserEffect> {
    return when (event) {
        is ContactInformationResult.Failure -> {
            Next.next(
                model.copy(
                    loadingUserState = LoadingState.Error()
                )
            )
        }
        is ContactInformationResult.Success -> {
            Next.next(
                model.copy(
                    loadingUserState = LoadingState.Finished(event.contactInformation)
                )
            )
        }
    }
}

/**
 * Sends the update straight from the confirmed event's fields without checking the stored field
 * errors and marks the state Saved. emailChanged is true only while newEmail is still pending,
 * since Submit and Cancel clear it.
 */
private fun submitUpdate(
    model: UpdateUserModel,
    event: UpdateUserConfirmed
): Next<UpdateUserModel, UpdateUserEffect> {
    return Next.next(
        model.copy(
            updateUserState = UpdateUserState.Saved
        ),
        setOf(
            UpdateUser(
                firstName = event.firstName,
                lastName = event.lastName,
                email = event.email,
                primaryPhone = event.primaryPhone?.removeDashes(),
                mobilePhone = event.mobilePhone?.removeDashes(),
                emailChanged = model.newEmail != null
            )
        )
    )
}

/**
 * Entry point for the Mobius loop. The when has no else branch, so UpdateUserEvent must be sealed,
 * and adding a subtype stops compilation until it gets a branch here.
 */
fun reduce(
    model: UpdateUserModel,
    event: UpdateUserEvent
): Next<UpdateUserModel, UpdateUserEffect> {
    return when (event) {
        is ContactInformationResult -> handleContactInformation(model, event)
        is UpdateUserRequested -> handleUpdateRequested(model, event)
        is UpdateUserConfirmed -> submitUpdate(model, event)
        is UpdateResult -> handleButtonTap(model, event)
        is Cancel -> resetUpdateState(model)
        is Submit -> handleSubmit(model)
        is SaveTap -> dispatchSaveEffects(model)
        is LogoutTap -> logoutEffects()
        is FirstNameChanged -> validateFirstName(model, event)
        is LastNameChanged -> validateLastName(model, event)
        is EmailChanged -> validateEmail(model, event)
        is PrimaryPhoneChanged -> validatePrimaryPhone(model, event)
        is MobilePhoneChanged -> validateMobilePhone(model, event)
    }
}
