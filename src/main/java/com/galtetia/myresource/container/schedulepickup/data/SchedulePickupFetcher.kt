// What the schedule-pickup view model loads: the account, site and container, contacts and payment methods.
package com.galtetia.myresource.container.schedulepickup.data

import com.galtetia.myresource.common.domain.Account
import com.galtetia.myresource.common.domain.Address
import com.galtetia.myresource.common.domain.ContainerId
import com.galtetia.myresource.common.domain.PaymentMethod
import com.galtetia.myresource.common.domain.Phone
import com.galtetia.myresource.common.domain.Result
import com.galtetia.myresource.common.domain.RiskCode
import com.galtetia.myresource.common.domain.SiteId

/**
 * Every member suspends. All but fetchSupportPhone wrap their value in Result, so a failure comes
 * back as a value.
 */
interface SchedulePickupFetcher {

    suspend fun fetchRiskCode(): Result<RiskCode>

    suspend fun fetchSiteAndContainer(siteId: SiteId, containerId: ContainerId): Result<SiteAndContainer>

    suspend fun fetchPaymentMethods(): Result<List<PaymentMethod>>

    suspend fun fetchEmailAndPhone(): Result<EmailAndPhone>

    /**
     * fetchSupportPhone alone takes an argument besides the ids, the site Address, and returns a
     * bare Phone, not a Result.
     */
    suspend fun fetchSupportPhone(address: Address): Phone

    suspend fun fetchFirstName(): Result<String>

    suspend fun fetchCurrentAccount(): Result<Account>
}
