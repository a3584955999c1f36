/*
 * Reduces contact-screen events into a new model plus effects, as the pure half of a Mobius loop.
 * Request events mark the chosen row Sending and dispatch the matching effect. Result events from
 * the effect handlers then settle that row and set or clear the screen's error flags. Dismiss,
 * confirm and cancel events open the add screen or clear one of the two error flags.
 */
package com.galtetia.myresource.users.manage.domain

import com.galtetia.myresource.common.domain.replace
import com.galtetia.myresource.users.manage.domain.ContactActionResult.Error as ContactActionError
import com.galtetia.myresource.users.manage.domain.ContactActionResult.Success as ContactActionSuccess
import com.galtetia.myresource.users.manage.domain.ContactWrapper.ActionState
import com.galtetia.myresource.users.manage.domain.ContactsResult.ContactsEmpty
import com.galtetia.myresource.users.manage.domain.ContactsResult.Success as ContactsSuccess
import com.galtetia.myresource.users.manage.domain.LoadContactsResult.Error as LoadContactsError
import com.galtetia.myresource.users.manage.domain.LoadContactsResult.Success as LoadContactsSuccess
import com.spotify.mobius.Next
import com.spotify.mobius.Next.next
import com.spotify.mobius.Next.noChange

// ================================== ADD CONTACT ===========

private fun showAddContact(): Next<ManageContactsModel, ManageEffect> {
	// Leaves the model untouched and only dispatches the navigation effect.
	return Next.dispatch(setOf(
			ShowAddContact
	))
}

// ================================== RESET ERRORS =========

private fun clearRemoveError(model: ManageContactsModel): Next<ManageContactsModel, ManageEffect> {
	return next(
			model.copy(
					removeError = false
			)
	)
}

private fun clearResendError(model: ManageContactsModel): Next<ManageContactsModel, ManageEffect> {
	return next(
			model.copy(
					resendError = false
			)
	)
}

// ================================== REMOVE CONTACT ==================================

private fun onRemoveResult(model: ManageContactsModel, result: LoadContactsResult): Next<ManageContactsModel, ManageEffect> {
	val contacts = model.contacts

	return when (result) {
		is LoadContactsSuccess -> {
			// With no list on screen, the result is dropped and the model is kept.
			if (contacts == null) next(model)
			else {
				// Rows are indexed by id so each row in the returned list can keep the action
				// states it had on screen. Example: old rows A (resend Sending) and B (remove
				// Sending) with a returned list of [A] leave A in its Sending state, and B
				// disappears.
				val contactsMap = contacts.associateBy { it.contactId }

				val newContacts = result.contacts.map { contact ->
					contactsMap[contact.contactId]?.let {
						contact.copy(
								removeState = it.removeState,
								resendState = it.resendState,
								resent = it.resent
						)
					} ?: contact
				}

				// A successful remove clears any earlier remove error.
				next(
						model.copy(
								removeError = false,
								contacts = newContacts
						)
				)
			}
		}

		is LoadContactsError -> {
			// Only the row whose removal failed goes back to Idle so it can be retried; a null
			// list stays null.
			val newContacts = contacts?.map { contact ->
				if (contact.contactId == result.contactId) {
					contact.copy(removeState = ActionState.Idle)
				} else contact
			}

			next(
					model.copy(
							contacts = newContacts,
							removeError = true
					)
			)
		}
	}
}

// ================================== LOAD CONTACTS ==================================

private fun onContactsLoaded(model: ManageContactsModel, result: ContactsResult): Next<ManageContactsModel, ManageEffect> {
	// A successful load replaces the list wholesale, so per-row action states are not carried over
	// here, unlike in onRemoveResult. ContactsEmpty is produced for every load failure, so it
	// clears the list and raises contactsError.
	return when (result) {
		is ContactsSuccess -> next(
				model.copy(
						contacts = result.contacts,
						contactsInProgress = false,
						contactsError = false
				)
		)

		is ContactsEmpty -> next(
				model.copy(
						contacts = null,
						contactsInProgress = false,
						contactsError = true
				)
		)
	}
}

// ================================== RESEND INVITE ==================================

private fun onResendResult(model: ManageContactsModel, result: ContactActionResult): Next<ManageContactsModel, ManageEffect> {
	val contacts = model.contacts
	// Only the row with the result's id changes. Success marks it Done and resent; failure returns
	// it to Idle with resent false so the invite can be sent again, and raises resendError.
	return when (result) {
		is ContactActionSuccess -> {
			next(
					model.copy(
							contacts = contacts?.map { contact ->
								if (contact.contactId == result.contactId) {
									contact.copy(
											resendState = ActionState.Done,
											resent = true
									)
								} else contact
							},
							resendError = false
					)
			)
		}

		is ContactActionError -> {
			next(
					model.copy(
							contacts = contacts?.map { contact ->
								if (contact.contactId == result.contactId) {
									contact.copy(
											resendState = ActionState.Idle,
											resent = false
									)
								} else contact
							},
							resendError = true
					)
			)
		}
	}
}

// ================================== UPDATE ==================================

fun update(model: ManageContactsModel, event: ManageEvent): Next<ManageContactsModel, ManageEffect> {
	// Each event type maps to exactly one reducer, and the three result types come from the effect
	// handlers. Because the when is used as a return value, it must cover every ManageEvent
	// subtype.
	return when (event) {
		is RemoveContactRequested -> onRemoveRequested(model, event)
		is ResendInviteRequested -> onResendRequested(model, event)
		is ContactsResult -> onContactsLoaded(model, event)
		is LoadContactsResult -> onRemoveResult(model, event)
		is ContactActionResult -> onResendResult(model, event)

		is DismissEvent -> showAddContact()
		is ConfirmEvent -> clearRemoveError(model)
		is CancelEvent -> clearResendError(model)
	}
}

private fun onRemoveRequested(
		model: ManageContactsModel,
		event: RemoveContactRequested
): Next<ManageContactsModel, ManageEffect> {
	// The row is marked Sending before the effect runs, and the effect carries that copy. When the
	// list is null, nothing is sent.
	return model.contacts?.let {
		val contact = event.contact.copy(removeState = ActionState.Sending)
		// The predicate matches by contactId, and the effect carries the Sending copy, so the
		// remove handler and the later result refer to the same id.
		next(
				model.copy(contacts = it.replace(contact) { i -> i.contactId == contact.contactId }),
				setOf(RemoveContactEffect(contact))
		)
	}
			?: noChange()
}

private fun onResendRequested(
		model: ManageContactsModel,
		event: ResendInviteRequested
): Next<ManageContactsModel, ManageEffect> {
	// Mirrors onRemoveRequested for resend: a null list gives noChange and no effect. Otherwise
	// the matching row becomes Sending and a ResendInviteEffect is dispatched with that copy.
	return model.contacts?.let {
		val contact = event.contact.copy(resendState = ActionState.Sending)
		next(
				model.copy(contacts = it.replace(contact) { i -> i.contactId == contact.contactId }),
				setOf(ResendInviteEffect(contact))
		)
	}
			?: noChange()
}
