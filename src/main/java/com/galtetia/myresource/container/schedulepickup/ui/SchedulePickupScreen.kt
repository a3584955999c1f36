/*
 * Renders the schedule-pickup flow in Compose by turning one state value into one of several
 * screens. The first SchedulePickupScreen collects the view model's uiState and binds view-model
 * methods, navigator methods and the PDF sharer to plain lambdas, then hands them to the second
 * overload. The second overload takes the state and every action as parameters and switches on the
 * state's type. Depending on that type it shows nothing, a progress indicator, an error with
 * retry, one of three pickup forms, or one of four confirmation screens. User edits flow back
 * through the lambdas into the view model, whose next emitted state drives the next recomposition.
 */
package com.galtetia.myresource.container.schedulepickup.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import com.galtetia.myresource.common.domain.ContainerId
import com.galtetia.myresource.common.domain.Email
import com.galtetia.myresource.common.domain.PaymentMethod
import com.galtetia.myresource.common.domain.Phone
import com.galtetia.myresource.common.domain.SiteId
import com.galtetia.myresource.common.ui.compose.Error
import com.galtetia.myresource.common.ui.compose.InProgress
import com.galtetia.myresource.container.schedulepickup.ui.state.PickupState as Confirmation
import com.galtetia.myresource.container.schedulepickup.ui.state.PickupChoice
import com.galtetia.myresource.container.schedulepickup.ui.state.SchedulePickup
import org.threeten.bp.LocalDate
import timber.log.Timber
/**
 * Stateful entry point that connects the view model, the navigator and the confirmation sharer to
 * the stateless overload below, so that overload never touches them directly.
 */
@Composable
fun SchedulePickupScreen(
    viewModel: SchedulePickupViewModel,
    navigator: SchedulePickupView,
    confirmationSharer: ConfirmationPdfSharer
) {
    // The flow is read with Unspecified as its initial value, so the first frame renders nothing
    // until the view model emits; the elvis operator below also maps a null emission to
    // Unspecified.
    val state by viewModel.uiState.collectAsState(PickupChoice.Unspecified)
    // This log call is in the composable body, so it runs each time this function recomposes, not
    // only when the state value changes.
    Timber.i("state: $state")
    // Most callbacks are method references passed straight through. Three are wrapped in lambdas:
    // navigateToSiteAccess unwraps siteId and containerId to their raw values, and
    // callCustomerResponseCenter unwraps the Phone. showDatePicker forwards the available dates
    // and current date together with viewModel::updateDate, so a date chosen in the picker goes
    // back to the view model rather than to this screen.
    SchedulePickupScreen(
        schedulePickupState = state ?: PickupChoice.Unspecified,
        init = viewModel::init,
        changeReturnContainer = viewModel::changeReturnContainer,
        changeOverCreditLimitOption = viewModel::setCreditLimitAcknowledged,
        changePreferredContactMethod = viewModel::setNotificationsEnabled,
        changeEmail = viewModel::updateEmail,
        changePhone = viewModel::updatePhone,
        changePurchaseOrder = viewModel::setPurchaseOrder,
        changeComments = viewModel::updateComments,
        changePaymentAmount = viewModel::updatePaymentAmount,
        changePaymentMethod = viewModel::selectPaymentMethod,
        changePaymentType = viewModel::selectPaymentType,
        changeName = viewModel::updateName,
        changeCity = viewModel::updateCity,
        changeState = viewModel::setServiceState,
        schedulePickup = viewModel::schedulePickup,
        navigateToAddPaymentMethod = navigator::hideLoading,
        navigateToTermsOfService = navigator::clearSelection,
        navigateToPrivacyPolicy = navigator::showSubmitted,
        navigateToServiceHistory = navigator::showLoading,
        navigateToContactInfo = navigator::showDatePicker,
        navigateToSiteAccess = { siteId, containerId -> navigator.showConfirmation(siteId.value, containerId.value) },
        navigateToDashboard = navigator::showNetworkError,
        callCustomerResponseCenter = { navigator.showMessage(it.value) },
        resetRequestState = viewModel::resetSelections,
        showDatePicker = { availableDates, date -> navigator.showPickups(availableDates, date, viewModel::updateDate) },
        shareConfirmation = confirmationSharer::share,
        trackButtonClick = viewModel::trackButtonClick
    )
}

/**
 * Stateless overload: it reads only its parameters, and any user action is reported through the
 * matching lambda instead of mutating state here.
 */
@Composable
fun SchedulePickupScreen(
    schedulePickupState: PickupChoice,
    init: () -> Unit,
    changeReturnContainer: (Boolean) -> Unit,
    changeOverCreditLimitOption: (Boolean) -> Unit,
    changePreferredContactMethod: (Boolean) -> Unit,
    changeEmail: (Email) -> Unit,
    changePhone: (Phone) -> Unit,
    changePurchaseOrder: (String) -> Unit,
    changeComments: (String) -> Unit,
    changePaymentAmount: (String) -> Unit,
    changePaymentMethod: (PaymentMethod) -> Unit,
    changePaymentType: (SchedulePickup.Commercial.PaymentType) -> Unit,
    changeName: (String) -> Unit,
    changeCity: (String) -> Unit,
    changeState: (String) -> Unit,
    schedulePickup: () -> Unit,
    navigateToAddPaymentMethod: () -> Unit,
    navigateToTermsOfService: () -> Unit,
    navigateToPrivacyPolicy: () -> Unit,
    navigateToServiceHistory: () -> Unit,
    navigateToContactInfo: () -> Unit,
    navigateToSiteAccess: (SiteId, ContainerId) -> Unit,
    navigateToDashboard: () -> Unit,
    callCustomerResponseCenter: (Phone) -> Unit,
    resetRequestState: () -> Unit,
    showDatePicker: (List<LocalDate>, LocalDate?) -> Unit,
    shareConfirmation: (Confirmation) -> Unit,
    trackButtonClick: (String, String?) -> Unit
) {
    // The object cases are matched by equality and the rest by type, and else renders nothing for
    // any PickupChoice not listed. Each form receives only the callbacks it uses. Commercial and
    // Industrial get payment method and date picker callbacks. Industrial also gets
    // return-container, credit-limit, payment amount, name, city, state and click tracking.
    // Residential receives its arguments positionally, so their order must match
    // SchedulePickupResidential's parameter order.
    when (schedulePickupState) {
        // Unspecified draws nothing; it is also the value shown before the first emission and for
        // a null emission.
        PickupChoice.Unspecified -> {}
        // Urgent shows only the shared InProgress indicator, with no callbacks.
        PickupChoice.Urgent -> InProgress()
        // Flexible shows the shared Error screen, and its retry calls init, which the first
        // overload binds to viewModel::init.
        PickupChoice.Flexible -> Error(
            retry = init,
        )
        is SchedulePickup.Commercial ->
            SchedulePickupCommercial(
                schedulePickupState = schedulePickupState,
                changePreferredContactMethod = changePreferredContactMethod,
                changeEmail = changeEmail,
                changePhone = changePhone,
                changePurchaseOrder = changePurchaseOrder,
                changePaymentMethod = changePaymentMethod,
                changePaymentType = changePaymentType,
                navigateToAddPaymentMethod = navigateToAddPaymentMethod,
                changeComments = changeComments,
                showDatePicker = showDatePicker,
                callCustomerResponseCenter = callCustomerResponseCenter,
                resetRequestState = resetRequestState,
                schedulePickup = schedulePickup,
                navigateToTermsOfService = navigateToTermsOfService,
                navigateToPrivacyPolicy = navigateToPrivacyPolicy,
            )
        is SchedulePickup.Industrial -> SchedulePickupIndustrial(
            state = schedulePickupState,
            changePreferredContactMethod = changePreferredContactMethod,
            changeEmail = changeEmail,
            changePhone = changePhone,
            changePurchaseOrder = changePurchaseOrder,
            callCustomerResponseCenter = callCustomerResponseCenter,
            resetRequestState = resetRequestState,
            schedulePickup = schedulePickup,
            navigateToTermsOfService = navigateToTermsOfService,
            navigateToPrivacyPolicy = navigateToPrivacyPolicy,
            trackButtonClick = trackButtonClick,
            changeReturnContainer = changeReturnContainer,
            changeOverCreditLimitOption = changeOverCreditLimitOption,
            changeComments = changeComments,
            changePaymentAmount = changePaymentAmount,
            changePaymentMethod = changePaymentMethod,
            changeName = changeName,
            changeCity = changeCity,
            changeState = changeState,
            showDatePicker = showDatePicker,
            navigateToAddPaymentMethod = navigateToAddPaymentMethod
        )
        is SchedulePickup.Residential -> SchedulePickupResidential(
            schedulePickupState,
            changePreferredContactMethod,
            changeEmail,
            changePhone,
            changePurchaseOrder,
            changeComments,
            resetRequestState,
            schedulePickup,
            navigateToTermsOfService,
            navigateToPrivacyPolicy,
        )
        is Confirmation.Commercial -> SchedulePickupConfirmationScreen(
            siteAddress = schedulePickupState.siteAddress,
            containerName = schedulePickupState.containerName,
            pickupDate = schedulePickupState.pickupDate,
            contactMethod = schedulePickupState.contactMethod,
            purchaseOrderNumber = schedulePickupState.purchaseOrderNumber,
            comments = schedulePickupState.comments,
            paymentAmount = "",
            paymentType = "",
            chargesInvoice = "",
            returnAfterPickup = "",
            supportPhone = schedulePickupState.supportPhone,
            navigateToServiceHistory = navigateToServiceHistory,
            navigateToContactInfo = navigateToContactInfo,
            navigateToSiteAccess = remember(schedulePickupState, navigateToSiteAccess) { { navigateToSiteAccess(schedulePickupState.siteId, schedulePickupState.containerId) } },
            navigateToDashboard = navigateToDashboard,
            callCustomerResponseCenter = remember(callCustomerResponseCenter, schedulePickupState) { { callCustomerResponseCenter(schedulePickupState.supportPhone) } },
            shareConfirmation = remember(shareConfirmation, schedulePickupState) { { shareConfirmation(schedulePickupState) } },
            trackButtonClick = trackButtonClick
        )
        is Confirmation.Industrial -> {
            // The Industrial confirmation is the only one that fills all four payment fields from
            // the state; the Commercial confirmation above passes empty strings for them. Each
            // state-dependent lambda is built inside remember, keyed on the state and the
            // callback. The lambda then keeps the same identity across recompositions until one of
            // those keys changes, and it always captures the current state's siteId, containerId
            // and supportPhone.
            SchedulePickupConfirmationScreen(
                siteAddress = schedulePickupState.siteAddress,
                containerName = schedulePickupState.containerName,
                pickupDate = schedulePickupState.pickupDate,
                contactMethod = schedulePickupState.contactMethod,
                purchaseOrderNumber = schedulePickupState.purchaseOrderNumber,
                comments = schedulePickupState.comments,
                paymentAmount = schedulePickupState.paymentAmount,
                paymentType = schedulePickupState.paymentType,
                chargesInvoice = schedulePickupState.chargesInvoice,
                returnAfterPickup = schedulePickupState.returnAfterPickup,
                supportPhone = schedulePickupState.supportPhone,
                navigateToServiceHistory = navigateToServiceHistory,
                navigateToContactInfo = navigateToContactInfo,
                navigateToSiteAccess = remember(schedulePickupState, navigateToSiteAccess) { { navigateToSiteAccess(schedulePickupState.siteId, schedulePickupState.containerId) } },
                navigateToDashboard = navigateToDashboard,
                callCustomerResponseCenter = remember(callCustomerResponseCenter, schedulePickupState) { { callCustomerResponseCenter(schedulePickupState.supportPhone) } },
                shareConfirmation = remember(shareConfirmation, schedulePickupState) { { shareConfirmation(schedulePickupState) } },
                trackButtonClick = trackButtonClick
            )
        }
        is Confirmation.Residential -> {
            // Residential passes an empty pickupDate as well as empty payment fields. From the
            // state it takes only the address, container name, contact method, purchase order
            // number, comments and support phone.
            SchedulePickupConfirmationScreen(
                siteAddress = schedulePickupState.siteAddress,
                containerName = schedulePickupState.containerName,
                pickupDate = "",
                contactMethod = schedulePickupState.contactMethod,
                purchaseOrderNumber = schedulePickupState.purchaseOrderNumber,
                comments = schedulePickupState.comments,
                paymentAmount = "",
                paymentType = "",
                chargesInvoice = "",
                returnAfterPickup = "",
                supportPhone = schedulePickupState.supportPhone,
                navigateToServiceHistory = navigateToServiceHistory,
                navigateToContactInfo = navigateToContactInfo,
                navigateToSiteAccess = remember(schedulePickupState, navigateToSiteAccess) { { navigateToSiteAccess(schedulePickupState.siteId, schedulePickupState.containerId) } },
                navigateToDashboard = navigateToDashboard,
                callCustomerResponseCenter = remember(callCustomerResponseCenter, schedulePickupState) { { callCustomerResponseCenter(schedulePickupState.supportPhone) } },
                shareConfirmation = remember(shareConfirmation, schedulePickupState) { { shareConfirmation(schedulePickupState) } },
                trackButtonClick = trackButtonClick
            )
        }
        is Confirmation.CreditLimitIncrease -> {
            // A credit limit increase has its own confirmation screen, built from business name,
            // city, state and request date. It receives no service history, contact info or site
            // access callbacks. Email is passed as its raw string value, and the remembered
            // lambdas follow the same keying as the pickup confirmations above.
            CreditLimitIncreaseConfirmationScreen(
                businessName = schedulePickupState.businessName,
                city = schedulePickupState.city,
                state = schedulePickupState.state,
                requestDate = schedulePickupState.requestDate,
                contactMethod = schedulePickupState.contactMethod,
                email = schedulePickupState.email.value,
                supportPhone = schedulePickupState.supportPhone,
                navigateToDashboard = navigateToDashboard,
                callCustomerResponseCenter = remember(callCustomerResponseCenter, schedulePickupState) { { callCustomerResponseCenter(schedulePickupState.supportPhone) } },
                shareConfirmation = remember(shareConfirmation, schedulePickupState) { { shareConfirmation(schedulePickupState) } },
                trackButtonClick = trackButtonClick
            )
        }
        else -> {}
    }
}
