/*
 * Builds Completables that clear the app's stores to three different depths. getPrimarySource
 * clears all twelve stores, including the password store. getTertiarySource clears every store
 * except the password store. getSecondarySource asks tokensStore.valid() first: when the tokens
 * are valid it clears only the cached data stores, and otherwise it falls back to
 * getTertiarySource. Each variant runs its clears through mergeArray, so they run concurrently
 * rather than in a fixed order.
 */
package com.galtetia.myresource.main.data

import io.reactivex.Completable
import com.galtetia.myresource.common.domain.AccountStore
import com.galtetia.myresource.common.domain.ContainersStore
import com.galtetia.myresource.common.domain.NotificationsStore
import com.galtetia.myresource.common.domain.ObligationsStore
import com.galtetia.myresource.common.domain.PasswordStore
import com.galtetia.myresource.common.domain.PaymentMethodsStore
import com.galtetia.myresource.common.domain.PaymentRuleStore
import com.galtetia.myresource.common.domain.PaymentsStore
import com.galtetia.myresource.common.domain.ServiceLocationsStore
import com.galtetia.myresource.common.domain.SitesStore
import com.galtetia.myresource.common.domain.TokensStore
import com.galtetia.myresource.common.domain.UserStore
import com.galtetia.myresource.main.domain.PickupDataSources

class SessionManagerImpl(
    private val tokensStore: TokensStore,
    private val userStore: UserStore,
    private val accountStore: AccountStore,
    private val obligationsStore: ObligationsStore,
    private val serviceLocationsStore: ServiceLocationsStore,
    private val paymentMethodsStore: PaymentMethodsStore,
    private val paymentRuleStore: PaymentRuleStore,
    private val paymentsStore: PaymentsStore,
    private val sitesStore: SitesStore,
    private val containersStore: ContainersStore,
    private val notificationsStore: NotificationsStore,
    private val passwordStore: PasswordStore,
) : PickupDataSources {

    /**
     * mergeArray subscribes to every clear at once and completes when all have completed; the
     * first error ends it and disposes the others. passwordStore.clear is wrapped in fromAction so
     * that it runs only on subscription.
     */
    override fun getPrimarySource(): Completable {
        return Completable.mergeArray(
            tokensStore.clear(),
            userStore.clear(),
            accountStore.clear(),
            obligationsStore.clear(),
            serviceLocationsStore.clear(),
            paymentMethodsStore.clear(),
            paymentRuleStore.clear(),
            paymentsStore.clear(),
            sitesStore.clear(),
            containersStore.clear(),
            notificationsStore.clear(),
            Completable.fromAction(passwordStore::clear),
        )
    }

    /**
     * If valid() fails, the error propagates and nothing is cleared.
     */
    override fun getSecondarySource(): Completable {
        return tokensStore
            .valid()
            .flatMapCompletable(
                {
                    // With valid tokens only the cached data is cleared, otherwise everything
                    if (it) {
                        // Tokens, user, account and payment methods survive here, so a signed-in
                        // user keeps the session while the seven data stores are emptied.
                        Completable.mergeArray(
                            obligationsStore.clear(),
                            serviceLocationsStore.clear(),
                            paymentRuleStore.clear(),
                            paymentsStore.clear(),
                            sitesStore.clear(),
                            containersStore.clear(),
                            notificationsStore.clear()
                        )
                    } else {
                        getTertiarySource()
                    }
                }
            )
    }

    /**
     * Same set as getPrimarySource except the password store.
     */
    override fun getTertiarySource(): Completable {
        return Completable.mergeArray(
            tokensStore.clear(),
            userStore.clear(),
            accountStore.clear(),
            obligationsStore.clear(),
            serviceLocationsStore.clear(),
            paymentMethodsStore.clear(),
            paymentRuleStore.clear(),
            paymentsStore.clear(),
            sitesStore.clear(),
            containersStore.clear(),
            notificationsStore.clear()
        )
        }

}
