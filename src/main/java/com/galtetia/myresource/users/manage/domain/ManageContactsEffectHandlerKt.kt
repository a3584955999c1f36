/*
 * Turns effect streams into result events and runs navigation for the contact-management screen.
 * The load and remove handlers each pair the signed-in user with a contacts-store call and, on
 * success, emit the user's own row first, followed by the stored contacts. Any failure becomes an
 * error or empty result rather than ending the stream. The update function consumes these result
 * events.
 */
package com.galtetia.myresource.users.manage.domain

import androidx.fragment.app.FragmentManager
import com.galtetia.myresource.common.domain.EmailAddress
import com.galtetia.myresource.common.domain.Result
import com.galtetia.myresource.common.domain.Role
import com.galtetia.myresource.common.domain.Status
import com.galtetia.myresource.common.domain.User
import com.galtetia.myresource.common.domain.UserStore
import com.galtetia.myresource.users.add.ui.AddContactFragment
import com.galtetia.myresource.users.manage.domain.ContactActionResult.Error as ContactActionError
import com.galtetia.myresource.users.manage.domain.ContactActionResult.Success as ContactActionSuccess
import com.galtetia.myresource.users.manage.domain.ContactsResult.ContactsEmpty
import com.galtetia.myresource.users.manage.domain.ContactsResult.Success as ContactsSuccess
import com.galtetia.myresource.users.manage.domain.LoadContactsResult.Error as LoadContactsError
import com.galtetia.myresource.users.manage.domain.LoadContactsResult.Success as LoadContactsSuccess
import com.galtetia.myresource.common.domain.Contact
import com.galtetia.myresource.common.domain.ContactId
import com.galtetia.myresource.users.data.ContactsStore
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import com.galtetia.myresource.R.anim as Anims
import com.galtetia.myresource.R.id as Ids
import timber.log.Timber

/**
 * Public entry point for building the signed-in user's row; the handlers below pass only first and
 * last name, so every other field comes from the fixed values in buildContact.
 */
fun newContact(firstName: String, lastName: String): Contact = buildContact(firstName, lastName)

// Placeholder entry for the signed-in user, shown first in the contact list
private fun buildContact(firstName: String, lastName: String) : Contact {
	return Contact(
		ContactId(""),
		firstName,
		lastName,
		listOf(EmailAddress("")),
		null,
		Role.OWNER,
		Status.ACTIVE
	)
}

// ================================== EFFECT HANDLER ==================================

fun loadContactsHandler(
	userStore: UserStore,
	contactsStore: ContactsStore
) = { effects: Observable<LoadContacts> ->
	effects.flatMap<ManageEvent> {
		// Both calls run together and the combiner sees both results at once; a failure in either
		// call gives the same outcome, so the screen cannot tell which one failed.
		Single.zip(userStore.get(),
				contactsStore.get(true),
				BiFunction<Result<User>, Result<List<Contact>?>, ContactsResult> { user, contacts ->
					when {
						// An error result from either source, and also a thrown stream error
						// through onErrorReturn, ends as ContactsEmpty, which update treats as a
						// load error.
						user is Result.Error -> ContactsEmpty
						contacts is Result.Error -> ContactsEmpty

						// Example: a user plus three stored contacts gives four wrappers, with the
						// user's row at index 0; a null contact list gives only the user's row.
						user is Result.Success && contacts is Result.Success ->
							ContactsSuccess(
								listOf(
									ContactWrapper.from(
										newContact(
											user.data.firstName,
											user.data.lastName
										)
									)
								) + contacts.data.orEmpty().map { ContactWrapper.from(it) }
							)
						else -> ContactsEmpty //never happens
					}
				}
		).onErrorReturn { ContactsEmpty }
				.toObservable()
	}
}

/**
 * Same zip-and-prepend shape as the load handler, but the store call removes the contact and its
 * returned list becomes the new rows. Every failure path carries the removed contact's id so
 * update can put that row back to Idle.
 */
fun removeContactHandler(
	userStore: UserStore,
	contactsStore: ContactsStore
) = { effects: Observable<RemoveContactEffect> ->
	effects.flatMap<ManageEvent> { effect ->
		Single.zip(userStore.get(),
				contactsStore.remove(effect.contact.contactId),
				BiFunction<Result<User>, Result<List<Contact>?>, LoadContactsResult> { user, contacts ->
					when {
						user is Result.Error -> LoadContactsError(effect.contact.contactId)
						contacts is Result.Error -> LoadContactsError(effect.contact.contactId)

						user is Result.Success && contacts is Result.Success ->
							LoadContactsSuccess(
								listOf(
									ContactWrapper.from(
										newContact(
											user.data.firstName,
											user.data.lastName
										)
									)
								) + contacts.data.orEmpty().map { ContactWrapper.from(it) }
							)
						else -> LoadContactsError(effect.contact.contactId) //never happens
					}
				}
		).onErrorReturn { LoadContactsError(effect.contact.contactId) }
				.toObservable()
	}
}

fun resendInviteHandler(
	contactsStore: ContactsStore,
) = { effects: Observable<ResendInviteEffect> ->
	effects.flatMap<ManageEvent> { e ->
		contactsStore.resendInvite(e.contact.contactId, e.contact.name)
				.map { result ->
					when (result) {
						is Result.Error -> ContactActionError(e.contact.contactId)
						is Result.Success -> ContactActionSuccess(e.contact.contactId)
					}
				}.onErrorReturn { error ->
					Timber.e(error)
					// Stream errors are logged and turned into the same per-contact error as a
					// failed result, so one failed resend does not end the effect stream.
					ContactActionError(e.contact.contactId)
				}
				.toObservable()
	}
}

// ================================== ADD CONTACT ==================================

fun showAddContactHandler(fragmentManager: FragmentManager?): (ShowAddContact) -> Unit = { _: ShowAddContact ->
	fragmentManager?.also { fragmentManager ->
		fragmentManager.beginTransaction()
				.also { transaction ->
					transaction.setCustomAnimations(
							Anims.enter,
							Anims.exit,
							Anims.pop_enter,
							Anims.pop_exit
					)

					// The animations are set first because setCustomAnimations applies only to
					// operations added after it; the add screen replaces whatever is in the
					// container.
					transaction.replace(Ids.container, AddContactFragment.newInstance())
					// Adding to the back stack under the fragment's simple class name lets back
					// navigation return to the contact list.
					transaction.addToBackStack(AddContactFragment::class.simpleName)
					transaction.commit()
				}
	}
}
