package com.galtetia.myresource.container.schedulepickup.ui

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.galtetia.myresource.common.data.Dispatchers
import com.galtetia.myresource.common.domain.Account
import com.galtetia.myresource.common.domain.AccountStore
import com.galtetia.myresource.common.domain.Address
import com.galtetia.myresource.common.domain.Analytics
import com.galtetia.myresource.common.domain.BillPayService
import com.galtetia.myresource.common.domain.Container
import com.galtetia.myresource.common.domain.ContainersStore
import com.galtetia.myresource.common.domain.CreditLimitStore
import com.galtetia.myresource.common.domain.Result
import com.galtetia.myresource.common.domain.ServiceRequestStore
import com.galtetia.myresource.container.schedulepickup.ui.state.SchedulePickup
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.threeten.bp.LocalDate
import pickupdata.SchedulePickupFetcher
import pickupdata.SiteAndContainer
import app.payment.ContactInfo
import app.payment.Dates
import app.payment.EmptyItem
import app.payment.PurchaseOrder
import resources.PickupTypeStrings

@Suppress("LongParameterList")
class SchedulePickupViewModel(
    private val containerRepository: SchedulePickupFetcher,
    private val analytics: Analytics,
    private val accountStore: AccountStore,
    private val containersStore: ContainersStore,
    private val creditLimitStore: CreditLimitStore,
    private val serviceRequestStore: ServiceRequestStore,
    private val billPayService: BillPayService,
    private val context: Context,
    private val dispatchers: Dispatchers,
    private val localizedStrings: ScheduleMessages,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Starts as Loading until one of the init functions replaces it with a category-specific
     * state.
     */
    private val mutableState = MutableStateFlow<SchedulePickup>(SchedulePickup.Loading)

    /**
     * Exposed read-only so only this class can change the state.
     */
    val state: StateFlow<SchedulePickup> = mutableState

    private suspend fun initIndustrial(
        siteAndContainer: SiteAndContainer,
        accountCategory: Account.Category
    ) {
        // The industrial state needs non-null contact info; a null result from buildContactInfo
        // throws here.
        val contactInfo = buildContactInfo(siteAndContainer.containerId, Container.Category.INDUSTRIAL)!!
        mutableState.value = SchedulePickup.Industrial(
            accountCategory = accountCategory,
            siteId = siteAndContainer.siteId,
            siteName = siteAndContainer.siteName,
            siteAddress = siteAndContainer.siteAddress,
            containerId = siteAndContainer.containerId,
            containerNumber = siteAndContainer.containerNumber,
            containerType = siteAndContainer.containerType,
            pickupTypeStringRes =
            when (siteAndContainer.containerType) {
                // Only recycling has its own industrial label; every other type uses the default.
                Container.Type.RECYCLING -> PickupTypeStrings.INDUSTRIAL_RECYCLING
                else -> PickupTypeStrings.INDUSTRIAL_DEFAULT
            },
            onCall = siteAndContainer.onCall,
            contactInfo = contactInfo,
            comments = contactInfo.email,
            dates = Dates(listOf(LocalDate.now()), null, false),
            garagePurchaseOder = PurchaseOrder("", siteAndContainer.purchaseOrderRequired, false),
            newContainerIdentCode = "",
            newContainerIdentCodeInvalid = false,
            containerIdentifier = null,
            authService = EmptyItem,
            paymentStatus = SchedulePickup.Industrial.IndustrialState.IndustrialPaymentSucceeded,
            creditLimit = null
        )
    }

    private suspend fun initResidential(
        siteAndContainer: SiteAndContainer,
        accountCategory: Account.Category
    ) {
        // Unlike the industrial path, residential state accepts null contact info.
        val contactInfo =
            buildContactInfo(siteAndContainer.containerId, Container.Category.RESIDENTIAL)
        mutableState.value = SchedulePickup.Residential(
            accountCategory = accountCategory,
            siteId = siteAndContainer.siteId,
            siteName = siteAndContainer.siteName,
            siteAddress = siteAndContainer.siteAddress,
            containerId = siteAndContainer.containerId,
            containerNumber = siteAndContainer.containerNumber,
            containerType = siteAndContainer.containerType,
            pickupTypeStringRes =
            when (siteAndContainer.containerType) {
                // Recycling and organics get their own residential labels; all other types use the
                // default.
                Container.Type.RECYCLING -> PickupTypeStrings.RESIDENTIAL_RECYCLING
                Container.Type.ORGANICS -> PickupTypeStrings.RESIDENTIAL_ORGANICS
                else -> PickupTypeStrings.RESIDENTIAL_DEFAULT
            },
            contactInfo = contactInfo,
            garagePurchaseOder = PurchaseOrder("", siteAndContainer.purchaseOrderRequired, false),
            newContainerIdentCode = "",
            state = SchedulePickup.Residential.State.Idle,
            containerIdentifier = null
        )
    }

    /**
     * Returns true only when both the site id lookup and the service request succeed; any error in
     * either step yields false rather than throwing. Dashes are stripped from the phone, so
     * "555-123-4567" is sent as "5551234567".
     */
    private suspend fun submitPickupRequest(
        address: Address,
        comments: String,
        contactInfo: ContactInfo?,
        containerId: String?,
        containerName: String,
        purchaseOrder: String,
        pickupDate: LocalDate? = null,
        type: ServiceRequestStore.Type = ServiceRequestStore.Type.SCHEDULE_PICKUP
    ): Boolean = coroutineScope {
        // Without a site id there is nothing to submit against, so the request is never sent.
        when (val siteIdResult = containerRepository.getSiteId()) {
            is Result.Error -> return@coroutineScope false
            is Result.Success -> {
                // The store call blocks in blockingGet, so it runs on the io dispatcher and is
                // awaited, keeping the caller's thread free. The contact method is "email" only
                // when contactByEmail is true; a null contactInfo is sent as "phone" with empty
                // email and phone strings.
                when (
                    val result =
                        serviceRequestStore.submit(
                            address.toServiceRequestAddress(),
                            if (contactInfo?.contactByEmail == true) {
                                "email"
                            } else {
                                "phone"
                            },
                            containerId,
                            containerName,
                            siteIdResult.data,
                            contactInfo?.email ?: "",
                            // Phone number is sent without dashes
                            contactInfo?.phone?.filter { it != '-' } ?: "",
                            1,
                            purchaseOrder,
                            comments = comments,
                            type = type,
                            pickupDate = pickupDate
                        ).let { async(dispatchers.io) { it.blockingGet() }.await() }
                ) {
                    is ServiceRequestStore.Result.Error -> return@coroutineScope false
                    ServiceRequestStore.Result.Success -> {
                        return@coroutineScope true
                    }
                }
            }
        }
    }

    /**
     * May return null; callers decide whether that is allowed.
     */
    private suspend fun buildContactInfo(
        containerId: String?,
        containerCategory: Container.Category
    ): ContactInfo? = coroutineScope {
        buildContactInfoBlock(
            containerCategory = containerCategory,
            containerId = containerId,
            containerRepository = containerRepository
        )
    }
}
