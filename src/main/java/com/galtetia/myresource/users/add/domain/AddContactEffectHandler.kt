package com.galtetia.myresource.users.add.domain

import androidx.fragment.app.FragmentManager
import com.galtetia.myresource.R
import com.galtetia.myresource.users.manage.ui.ManageContactsFragment
import contacts.ContactsStore
import io.reactivex.Observable

/**
 * flatMap lets several saves run at once, so their results can arrive out of order. A duplicate
 * contact opens manage-contacts rather than reporting an error.
 */
fun addContactHandler(
  contactsStore: ContactsStore
): (Observable<AddContact>) -> Observable<AddContactEvent> = { effects ->
  effects.flatMap { effect ->
    contactsStore.addContact(
      firstName = effect.firstName,
      lastName = effect.lastName,
      email = effect.email,
      phoneNumber = effect.phoneNumber
    ).map { result: ContactsStore.Result ->
      when (result) {
        is ContactsStore.Result.Completed.Success -> Saved
        is ContactsStore.Result.Completed.Duplicate -> ShowManageContacts
        is ContactsStore.Result.Failure -> ContactOutcome.UnknownError
      }
    }.toObservable()
  }
}

/**
 * Does nothing when there is no FragmentManager.
 */
fun showManageContactsHandler(
  fragmentManager: FragmentManager?
): (OpenManageContacts) -> (Unit) = {
  if (fragmentManager != null) {
    // Drop any manage-contacts screen already on the back stack before showing a fresh one
    fragmentManager.popBackStack(
      ManageContactsFragment::class.simpleName,
      FragmentManager.POP_BACK_STACK_INCLUSIVE
    )
    // The back-stack name matches the popBackStack call above, so the next call can remove this
    // entry.
    fragmentManager.beginTransaction().apply {
      replace(R.id.container, ManageContactsFragment.newInstance())
      addToBackStack(ManageContactsFragment::class.simpleName)
      setReorderingAllowed(true)
      commit()
    }
  }
}
