/*
 * Effect handlers for the change-account loop. Two are Rx transformers that turn LoadAccounts and
 * ChangeAccount effects into events for update, reading and writing the user, account and token
 * stores. The other two are consumers that navigate by rewriting the activity's fragment back
 * stack and emit nothing. Errors signalled by the store calls are turned into a result or into
 * silence, so a failed effect does not end the shared stream.
 */
package com.galtetia.myresource.account.change.domain

import androidx.fragment.app.FragmentManager
import com.galtetia.myresource.R
import com.galtetia.myresource.account.manage.ui.ManageAccountFragment
import com.galtetia.myresource.common.domain.Account
import com.galtetia.myresource.common.domain.AccountStore
import com.galtetia.myresource.account.change.domain.NavigateBack as ChangeAccountFinished
import com.galtetia.myresource.common.domain.Result
import com.galtetia.myresource.common.domain.TokensStore
import com.galtetia.myresource.common.domain.User
import com.galtetia.myresource.common.domain.UserStore
import com.galtetia.myresource.dashboard.ui.DashboardFragment
import com.galtetia.myresource.main.domain.MainDomainEvent
import com.galtetia.myresource.main.domain.UpdateNotificationsBadgeRequested
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.Subject
/**
 * Because flatMap merges the inner streams, two LoadAccounts in flight report in the order their
 * loads finish, not the order they were requested.
 */
fun loadAccountsHandler(
        userStore: UserStore,
        accountStore: AccountStore
): (Observable<LoadAccounts>) -> Observable<ChangeAccountEvent> {
    return { effects ->
        effects.flatMap {
            // Loaded needs both the user and the current account. An Error result from either
            // store, or a failure thrown by either Single, becomes ChangeAccountResult.Error, so
            // one failed load does not end the flatMap stream and later LoadAccounts still run.
            Single.zip(
                    userStore.get(),
                    accountStore.getCurrent(),
                    BiFunction<com.galtetia.myresource.common.domain.Result<User>, com.galtetia.myresource.common.domain.Result<Account>,
                            com.galtetia.myresource.account.change.domain.LoadAccountsResult> { usr, act ->
                        when (usr) {
                            is com.galtetia.myresource.common.domain.Result.Success -> when (act) {
                                is com.galtetia.myresource.common.domain.Result.Success -> LoadAccountsResult.Success(usr.data.sortedPartialAccounts,
                                        act.data)
                                is com.galtetia.myresource.common.domain.Result.Error -> LoadAccountsResult.Failure
                            }
                            is com.galtetia.myresource.common.domain.Result.Error -> LoadAccountsResult.Failure
                        }
                    }
            ).onErrorReturn { LoadAccountsResult.Failure }
                    .toObservable()
        }
    }
}

/**
 * Runs the switch as a strict chain, with each step starting only after the previous one
 * completes: set the current account, fetch tokens with the flag true and discard the value, post
 * UpdateNotificationsBadgeRequested(false), then emit NavigateBack, imported here as
 * ChangeAccountFinished.
 */
fun changeAccountHandler(
        tokensStore: TokensStore,
        accountStore: AccountStore,
        mainEventSubject: Subject<MainDomainEvent>
): (Observable<ChangeAccount>) -> Observable<ChangeAccountEvent> {
    return { effects ->
        effects.flatMap { effect ->
            accountStore.setCurrent(effect.accountId)
                    .andThen(tokensStore.get(true).ignoreElement())
                    .andThen(Completable.fromAction {
                        mainEventSubject.onNext(UpdateNotificationsBadgeRequested(false))
                    })
                    .andThen(Observable.just<ChangeAccountEvent>(ChangeAccountFinished))
                    .onErrorResumeNext(Observable.empty<ChangeAccountEvent>())
        }
    }
}

fun showDashboardHandler(fragmentManager: FragmentManager?): (ShowDashboard) -> Unit {
    return {
        // A null manager makes the handler do nothing.
        fragmentManager?.let {
            // Clear the whole back stack before showing the dashboard
            it.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            val fragmentTransaction = it.beginTransaction()
            // There is no addToBackStack here, so after the full pop the dashboard has no
            // back-stack entry beneath it.
            fragmentTransaction.replace(R.id.container, DashboardFragment.newInstance())
            fragmentTransaction.setReorderingAllowed(true)
            fragmentTransaction.commit()
        }
    }
}

fun showManageAccountHandler(fragmentManager: FragmentManager?): (ShowManageAccount) -> Unit {
    return {
        fragmentManager?.let {
            // Pops any existing ManageAccount entry and everything above it before pushing a fresh
            // one under the same name, so repeated visits leave one entry. For example, the stack
            // [A, ManageAccount, B] becomes [A] and then [A, ManageAccount]. With no such entry,
            // nothing is popped.
            it.popBackStack(ManageAccountFragment::class.simpleName, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            val fragmentTransaction = it.beginTransaction()
            fragmentTransaction.replace(R.id.container, ManageAccountFragment.newInstance())
            fragmentTransaction.addToBackStack(ManageAccountFragment::class.simpleName)
            fragmentTransaction.setReorderingAllowed(true)
            fragmentTransaction.commit()
        }
    }
}
