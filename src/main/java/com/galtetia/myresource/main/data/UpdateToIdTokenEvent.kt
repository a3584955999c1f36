/*
 * Maps a TokensStore.Update to a main domain event: Cleared becomes the payloadless IdTokenCleared
 * object, and Changed becomes IdTokenChanged carrying the decoded ID token's exp, or null when
 * decoded is null. Implementing Function1 lets it be passed directly to Rx map.
 */
package com.galtetia.myresource.main.data

import com.galtetia.myresource.common.domain.TokensStore
import com.galtetia.myresource.main.domain.IdTokenChanged
import com.galtetia.myresource.main.domain.PayloadlessEventH as IdTokenCleared
import com.galtetia.myresource.main.domain.MainDomainEvent

object UpdateToIdTokenEvent: Function1<TokensStore.Update, MainDomainEvent> {
    override operator fun invoke(update: TokensStore.Update): MainDomainEvent {
        return toTokenEvent(update);
    }

    private fun toTokenEvent(update: TokensStore.Update): MainDomainEvent {
        return when (update) {
            is TokensStore.Update.Cleared -> IdTokenCleared
            is TokensStore.Update.Changed -> IdTokenChanged(update.tokens.idToken.decoded?.exp)
        }
    }
}
