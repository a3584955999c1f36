/*
 * Carries out the two add-contact effects. One saves a contact through the store and maps the
 * store result to an event. The other navigates to the manage-contacts screen.
 */
package com.galtetia.myresource.users.add.domain

import androidx.fragment.app.FragmentManager
import com.galtetia.myresource.R
import com.galtetia.myresource.users.manage.ui.ManageContactsFragment
import com.galtetia.myresource.users.data.ContactsStore
import io.reactivex.Observable

fun addContactHandler(
  contactsStore: ContactsStore
): (Observable<AddContact>) -> Observable<AddContactEvent> = { effects ->
  effects.flatMap { effect ->
    contactsStore.add(
      firstName = effect.firstName,
      lastName = effect.lastName,
      email = effect.email,
      phoneNumber = effect.phoneNumber
    ).map { result: ContactsStore.AddResult ->
      when (result) {
        is ContactsStore.AddResult.Success -> ContactOutcome.ContactAdded
        is ContactsStore.AddResult.Failure.EmailTaken -> Saved
        is ContactsStore.AddResult.Failure.Unknown -> UnknownError
      }
    }.toObservable()
  }
}

fun showManageContactsHandler(
  fragmentManager: FragmentManager?
): (ShowManageContacts) -> (Unit) = {
  if (fragmentManager != null) {
    // Drop any manage-contacts screen already on the back stack before showing a fresh one
    fragmentManager.popBackStack(
      ManageContactsFragment::class.simpleName,
      FragmentManager.POP_BACK_STACK_INCLUSIVE
    )
    fragmentManager.beginTransaction().apply {
      replace(R.id.container, ManageContactsFragment.create())
      // Uses the same name that popBackStack removes above, so repeated navigation replaces the
      // entry instead of stacking copies.
      addToBackStack(ManageContactsFragment::class.simpleName)
      setReorderingAllowed(true)
      commit()
    }
  }
}
