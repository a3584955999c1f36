package com.galtetia.myresource.container.schedulepickup.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galtetia.myresource.common.data.Dispatchers
import com.galtetia.myresource.common.domain.AccountStore
import com.galtetia.myresource.common.domain.Analytics
import com.galtetia.myresource.common.domain.BillPayService
import com.galtetia.myresource.common.domain.Container
import com.galtetia.myresource.common.domain.ContainerId
import com.galtetia.myresource.common.domain.ContainersStore
import com.galtetia.myresource.common.domain.CreditLimitStore
import com.galtetia.myresource.common.domain.Result
import com.galtetia.myresource.common.domain.ServiceRequestStore
import com.galtetia.myresource.common.domain.SiteId
import com.galtetia.myresource.common.domain.isNotSafeAscii
import com.galtetia.myresource.container.schedulepickup.ui.state.PickupChoice
import com.galtetia.myresource.container.schedulepickup.ui.state.SchedulePickup
import app.payment.CreditRisk
import app.payment.OverCreditLimit
import app.payment.PaymentMethodState
import pickup.SchedulePickupFetcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class SchedulePickupViewModel(
  private val containerRepository: SchedulePickupFetcher,
  private val analytics: Analytics,
  private val accountStore: AccountStore,
  private val containersStore: ContainersStore,
  private val creditLimitStore: CreditLimitStore,
  private val serviceRequestStore: ServiceRequestStore,
  private val billPayService: BillPayService,
  private val dispatchers: Dispatchers,
  private val savedStateHandle: SavedStateHandle
) : ViewModel() {

  /**
   * Starts as Urgent rather than Loading, so any screen state is shown before init() runs; init()
   * switches to Loading first.
   */
  private val mutableState = MutableStateFlow<PickupChoice>(PickupChoice.Urgent)

  val state: StateFlow<PickupChoice> = mutableState

  fun setPurchaseOrder(purchaseOrder: String) {
    // Only the three form states carry a purchase order; every other state throws below.
    val currentState = state.value
    when (currentState) {
      is SchedulePickup.Residential -> {
        // A purchase order that is not required is never flagged, even when empty or outside safe
        // ASCII; a required one is flagged when empty or not safe ASCII.
        val isInvalid =
          currentState.purchaseOrder.required && (purchaseOrder.isEmpty() || purchaseOrder.isNotSafeAscii())
        mutableState.value =
          currentState.copy(
            purchaseOrder = currentState.purchaseOrder.copy(number = purchaseOrder, isInvalid = isInvalid)
          )
      }

      is SchedulePickup.Commercial -> {
        val isInvalid =
          currentState.purchaseOrder.required && (purchaseOrder.isEmpty() || purchaseOrder.isNotSafeAscii())
        mutableState.value =
          currentState.copy(
            purchaseOrder = currentState.purchaseOrder.copy(number = purchaseOrder, isInvalid = isInvalid)
          )
      }

      is SchedulePickup.Industrial -> {
        val isInvalid =
          currentState.purchaseOrder.required && (purchaseOrder.isEmpty() || purchaseOrder.isNotSafeAscii())
        mutableState.value =
          currentState.copy(
            purchaseOrder = currentState.purchaseOrder.copy(number = purchaseOrder, isInvalid = isInvalid)
          )
      }

      else -> {
        throw IllegalStateException("state is not valid")
      }
    }
  }

  fun changeReturnContainer(returnContainer: Boolean): Job {
    val currentState = state.value
    // Checked before launching, so a wrong state throws to the caller rather than inside the
    // coroutine; the coroutine works on the state captured here.
    check(currentState is SchedulePickup.Industrial) { "state is invalid" }
    return viewModelScope.launch { doChangeReturnContainer(returnContainer, this@SchedulePickupViewModel, currentState) }
  }

  fun setServiceState(state: String) {
    val currentState = this.state.value
    // Only an industrial pickup that is over its credit limit has a state selector to update.
    check(currentState is SchedulePickup.Industrial) { "state is not valid" }
    val paymentInfo = currentState.paymentInfo
    check(paymentInfo is OverCreditLimit) { "payment info is not valid" }
    val stateItems = paymentInfo.creditLimitIncrease.stateItems.copy(selectedState = state)
    val creditLimitIncreaseRequest =
      paymentInfo.creditLimitIncrease.copy(stateItems = stateItems)
    mutableState.value =
      currentState.copy(
        paymentInfo = paymentInfo.copy(creditLimitIncrease = creditLimitIncreaseRequest)
      )
  }

  // Loads the account and the container, then builds the state for the container's category.
  fun init() {
    // Missing ids throw inside this coroutine, after Loading has already been published.
    viewModelScope.launch(dispatchers.default) {
      mutableState.value = PickupChoice.Loading
      val siteId =
        savedStateHandle.get<SiteId>("SiteId")?.value ?: throw IllegalStateException("site id is required")
      val containerId =
        savedStateHandle.get<ContainerId>("ContainerId")?.value
          ?: throw IllegalStateException("container id is required")
      // The account is fetched first; if it fails, the container is never fetched and the screen
      // shows Error.
      val accountCategory =
        when (val account = containerRepository.fetchAccount()) {
          is Result.Error -> {
            mutableState.value = PickupChoice.Error
            return@launch
          }

          is Result.Success -> account.data.category
        }
      when (val siteAndContainer = containerRepository.fetchSiteAndContainer(siteId, containerId)) {
        is Result.Error -> mutableState.value = PickupChoice.Error
        is Result.Success -> {
          // Any other category leaves the state at Loading.
          when (siteAndContainer.data.category) {
            Container.Category.COMMERCIAL -> initCommercial(siteAndContainer.data, accountCategory)
            Container.Category.INDUSTRIAL -> initIndustrial(siteAndContainer.data, accountCategory)
            Container.Category.RESIDENTIAL -> initResidential(siteAndContainer.data, accountCategory)
            else -> {}
          }
        }
      }
    }
  }

  fun onViewCreated() {
    viewModelScope.launch {
      // The state is read once at launch, so a call made before init() finishes loading does
      // nothing.
      when (val currentState = state.value) {
        is SchedulePickup.Commercial -> {
          // A failed fetch of payment options falls back to an empty list here and for CreditRisk,
          // keeping the form usable.
          mutableState.value =
            currentState.copy(
              paymentMethodItems =
                when (val paymentOption = containerRepository.fetchPaymentOptions()) {
                  is Result.Error -> PaymentMethodState.EmptyState.EMPTY
                  is Result.Success -> paymentOption.data.paymentOptionsFor()
                }
            )
        }

        is SchedulePickup.Industrial -> {
          when (val paymentInfo = currentState.paymentInfo) {
            is CreditRisk -> {
              val payRemainingBalance =
                paymentInfo.payRemainingBalance.copy(
                  paymentMethodItems =
                    when (val paymentOption = containerRepository.fetchPaymentOptions()) {
                      is Result.Error -> PaymentMethodState.EmptyState.EMPTY
                      is Result.Success -> paymentOption.data.paymentOptionsFor()
                    }
                )

              mutableState.value =
                currentState.copy(paymentInfo = paymentInfo.copy(payRemainingBalance = payRemainingBalance))
            }

            is OverCreditLimit -> {
              when (val paymentOption = containerRepository.fetchPaymentOptions()) {
                is Result.Success -> {
                  val payRemainingBalance =
                    paymentInfo.payRemainingBalance.copy(paymentMethodItems = paymentOption.data.paymentOptionsFor())
                  mutableState.value =
                    currentState.copy(paymentInfo = paymentInfo.copy(payRemainingBalance = payRemainingBalance))
                }

                is Result.Error -> {
                  // For OverCreditLimit, a failed fetch replaces the whole form with Error instead
                  // of an empty list.
                  mutableState.value = PickupChoice.Error
                }
              }
            }

            else -> {}
          }
        }

        else -> {}
      }
    }
  }


  fun resetSelections() {
    // Unlike onViewCreated(), which ignores non-form states, this throws for them.
    when (val currentState = state.value) {
      is SchedulePickup.Residential -> mutableState.value = currentState.copy(state = SchedulePickup.Residential.State.Idle)
      is SchedulePickup.Commercial -> mutableState.value =
        currentState.copy(commercialState = SchedulePickup.Commercial.CommercialState.CommercialPaymentInProgress)
      is SchedulePickup.Industrial -> mutableState.value =
        currentState.copy(industrialState = SchedulePickup.Industrial.IndustrialState.IndustrialPaymentSucceeded)
      else -> {
        throw IllegalStateException("state is not valid")
      }
    }
  }
}
