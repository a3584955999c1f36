package com.galtetia.myresource.container.schedulepickup.ui

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.payment.CreditRisk
import app.payment.OverCreditLimit
import app.payment.PaymentMethodState
import app.payment.PickupRate2
import app.payment.UnderCreditLimit
import com.galtetia.myresource.common.data.Dispatchers
import com.galtetia.myresource.common.domain.Account
import com.galtetia.myresource.common.domain.AccountStore
import com.galtetia.myresource.common.domain.Analytics
import com.galtetia.myresource.common.domain.BillPayService
import com.galtetia.myresource.common.domain.ContainersStore
import com.galtetia.myresource.common.domain.CreditLimitStore
import com.galtetia.myresource.common.domain.PaymentMethod
import com.galtetia.myresource.common.domain.PaymentMethodsStore
import com.galtetia.myresource.common.domain.Phone
import com.galtetia.myresource.common.domain.Result
import com.galtetia.myresource.common.domain.ServiceRequestStore
import com.galtetia.myresource.common.ui.display
import com.galtetia.myresource.common.ui.getStateFlow
import pickup.SchedulePickupFetcher
import pickup.SiteAndContainer
import com.galtetia.myresource.container.schedulepickup.ui.state.PickupChoice
import com.galtetia.myresource.container.schedulepickup.ui.state.PickupState
import com.galtetia.myresource.container.schedulepickup.ui.state.SchedulePickup
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.StateFlow
import org.threeten.bp.LocalDate

class SchedulePickupViewModel(
    private val fetcher: SchedulePickupFetcher,
    private val analytics: Analytics,
    private val accountStore: AccountStore,
    private val containersStore: ContainersStore,
    private val creditLimitStore: CreditLimitStore,
    private val serviceRequestStore: ServiceRequestStore,
    private val billPayService: BillPayService,
    private val context: Context,
    private val dispatchers: Dispatchers,
    private val localizedStrings: ScheduleMessages,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {
  /**
   * Persisted in the SavedStateHandle under "State", so the current choice is restored after the
   * process is recreated; it starts as Unspecified.
   */
  private val state = savedStateHandle
      .getStateFlow<PickupChoice?>(
          viewModelScope = viewModelScope,
          key = "State",
          initialValue = PickupChoice.Unspecified
      )

  val uiState: StateFlow<PickupChoice?> = state

  /**
   * Runs after the property initializers above, so state already exists when init() writes to it.
   */
  init {
    init()
  }

  /**
   * Builds the industrial confirmation from the pickup's payment info and publishes it, or
   * publishes the refunded state when no payment method is on file.
   */
  private suspend fun confirmation(pickup: SchedulePickup.Industrial) {
    // Any payment kind other than these three returns here without publishing a state, so the UI
    // keeps its previous state; the three whens below repeat the same exit.
    val supportPhone: Phone = when (val paymentInfo = pickup.paymentInfo) {
      is UnderCreditLimit -> fetcher.fetchRequestNumber(pickup.siteAddress)
      is OverCreditLimit -> paymentInfo.supportPhone
      is CreditRisk -> paymentInfo.supportPhone
      else -> return
    }
    val baseRate = when (val paymentInfo = pickup.paymentInfo) {
      is UnderCreditLimit -> {
        when (val rate = paymentInfo.pickupRate) {
          PickupRate2.UnknownRate -> "TBD"
          is PickupRate2.KnownRate -> rate.rate
        }
      }
      is OverCreditLimit -> ""
      is CreditRisk -> ""
      else -> return
    }
    val balanceDue: String = when (val paymentInfo = pickup.paymentInfo) {
      is OverCreditLimit -> paymentInfo.payRemainingBalance.amount.text
      is CreditRisk -> paymentInfo.payRemainingBalance.amount.text
      is UnderCreditLimit -> ""
      else -> return
    }
    // Under the credit limit no payment is taken, so no payment method is shown.
    val creditCard = when (val paymentInfo = pickup.paymentInfo) {
      is UnderCreditLimit -> ""
      is OverCreditLimit -> {
        val payRemainingBalance = paymentInfo.payRemainingBalance
        when (val paymentMethod = payRemainingBalance.paymentMethod) {
          // With no payment method on file, the confirmation is replaced by the
          // IndustrialPaymentRefunded state and nothing further is built.
          PaymentMethodState.EmptyState -> {
            state.value = pickup.copy(
                state = SchedulePickup.Industrial.IndustrialState.IndustrialPaymentRefunded
            )
            return
          }
          is PaymentMethodState.NotEmptyState -> {
            when (paymentMethod.paymentMethod) {
              is PaymentMethod.Remote.CreditCard -> {
                val creditCardB = paymentMethod.paymentMethod as PaymentMethod.Remote.CreditCard
                when (creditCardB.type) {
                  // The label is the card brand plus the last four digits, e.g. VISA ending 1234
                  // gives "Visa...1234".
                  PaymentMethodsStore.CreditCardType.VISA -> "Visa...${creditCardB.lastFourOfNumber}"
                  PaymentMethodsStore.CreditCardType.MASTERCARD -> "Mastercard...${creditCardB.lastFourOfNumber}"
                  PaymentMethodsStore.CreditCardType.AMEX -> "American Express...${creditCardB.lastFourOfNumber}"
                  PaymentMethodsStore.CreditCardType.DISCOVER -> "Discover...${creditCardB.lastFourOfNumber}"
                }
              }
              is PaymentMethod.Remote.BankAccount -> {
                val bankAccountB = paymentMethod.paymentMethod as PaymentMethod.Remote.BankAccount
                when (bankAccountB.type) {
                  // The bank account label follows the same pattern, e.g. savings ending 5678
                  // gives "Savings...5678".
                  PaymentMethodsStore.BankAccountType.CHECKING -> "Checking...${bankAccountB.lastFourOfNumber}"
                  PaymentMethodsStore.BankAccountType.SAVINGS -> "Savings...${bankAccountB.lastFourOfNumber}"
                }
              }
              is PaymentMethod.Local.CreditCard -> {
                val creditCardB = paymentMethod.paymentMethod as PaymentMethod.Local.CreditCard
                when (creditCardB.type) {
                  PaymentMethodsStore.CreditCardType.VISA -> "Visa...${creditCardB.lastFourOfNumber}"
                  PaymentMethodsStore.CreditCardType.MASTERCARD -> "Mastercard...${creditCardB.lastFourOfNumber}"
                  PaymentMethodsStore.CreditCardType.AMEX -> "American Express...${creditCardB.lastFourOfNumber}"
                  PaymentMethodsStore.CreditCardType.DISCOVER -> "Discover...${creditCardB.lastFourOfNumber}"
                }
              }
              is PaymentMethod.Local.BankAccount -> {
                val bankAccountB = paymentMethod.paymentMethod as PaymentMethod.Local.BankAccount
                when (bankAccountB.type) {
                  PaymentMethodsStore.BankAccountType.CHECKING -> "Checking...${bankAccountB.lastFourOfNumber}"
                  PaymentMethodsStore.BankAccountType.SAVINGS -> "Savings...${bankAccountB.lastFourOfNumber}"
                }
              }
            }
          }
        }
      }
      is CreditRisk -> {
        val payRemainingBalance = paymentInfo.payRemainingBalance
        when (val paymentMethod = payRemainingBalance.paymentMethod) {
          // Same rule as the over-limit branch: an empty payment method publishes
          // IndustrialPaymentRefunded and stops.
          PaymentMethodState.EmptyState -> {
            state.value = pickup.copy(
                state = SchedulePickup.Industrial.IndustrialState.IndustrialPaymentRefunded
            )
            return
          }
          is PaymentMethodState.NotEmptyState -> {
            when (paymentMethod.paymentMethod) {
              is PaymentMethod.Remote.CreditCard -> {
                val creditCardB = paymentMethod.paymentMethod as PaymentMethod.Remote.CreditCard
                when (creditCardB.type) {
                  PaymentMethodsStore.CreditCardType.VISA -> "Visa...${creditCardB.lastFourOfNumber}"
                  PaymentMethodsStore.CreditCardType.MASTERCARD -> "Mastercard...${creditCardB.lastFourOfNumber}"
                  PaymentMethodsStore.CreditCardType.AMEX -> "American Express...${creditCardB.lastFourOfNumber}"
                  PaymentMethodsStore.CreditCardType.DISCOVER -> "Discover...${creditCardB.lastFourOfNumber}"
                }
              }
              is PaymentMethod.Remote.BankAccount -> {
                val bankAccountB = paymentMethod.paymentMethod as PaymentMethod.Remote.BankAccount
                when (bankAccountB.type) {
                  PaymentMethodsStore.BankAccountType.CHECKING -> "Checking...${bankAccountB.lastFourOfNumber}"
                  PaymentMethodsStore.BankAccountType.SAVINGS -> "Savings...${bankAccountB.lastFourOfNumber}"
                }
              }
              is PaymentMethod.Local.CreditCard -> {
                val creditCardB = paymentMethod.paymentMethod as PaymentMethod.Local.CreditCard
                when (creditCardB.type) {
                  PaymentMethodsStore.CreditCardType.VISA -> "Visa...${creditCardB.lastFourOfNumber}"
                  PaymentMethodsStore.CreditCardType.MASTERCARD -> "Mastercard...${creditCardB.lastFourOfNumber}"
                  PaymentMethodsStore.CreditCardType.AMEX -> "American Express...${creditCardB.lastFourOfNumber}"
                  PaymentMethodsStore.CreditCardType.DISCOVER -> "Discover...${creditCardB.lastFourOfNumber}"
                }
              }
              is PaymentMethod.Local.BankAccount -> {
                val bankAccountB = paymentMethod.paymentMethod as PaymentMethod.Local.BankAccount
                when (bankAccountB.type) {
                  PaymentMethodsStore.BankAccountType.CHECKING -> "Checking...${bankAccountB.lastFourOfNumber}"
                  PaymentMethodsStore.BankAccountType.SAVINGS -> "Savings...${bankAccountB.lastFourOfNumber}"
                }
              }
            }
          }
        }
      }
      else -> return
    }
    // A null returnContainer counts as "No".
    val returnContainer = if (pickup.returnContainer == true) "Yes" else "No"

    val state = PickupState.IndustrialPickup(
        siteId = pickup.siteId,
        siteAddress = pickup.siteAddress.display(),
        containerId = pickup.containerId,
        containerSize = pickup.containerName,
        containerServiceDate = pickup.dates.value!!.format(pickupDateFormatter),
        contactInfo = if (pickup.contactInfo.value) "Email" else "Phone",
        poNumber = pickup.purchaseOrder.value,
        dropLocation = pickup.comments,
        remainingBalance = if (balanceDue.isNotEmpty()) "$$balanceDue" else "",
        creditCard = creditCard,
        baseRate = baseRate,
        returnContainer = returnContainer,
        requestNumber = supportPhone
    )
    // Qualified with this because the local val state shadows the flow.
    this.state.value = state
  }

  /**
   * Publishes the credit limit increase details for an over-limit pickup.
   */
  private fun publishState(pickup: SchedulePickup.Industrial) {
    val paymentInfo = pickup.paymentInfo
    // Callers must only pass an over-limit pickup; any other payment kind throws
    // IllegalStateException before any state is published.
    if (paymentInfo !is OverCreditLimit) throw IllegalStateException("state is not valid")
    val state = PickupState.CreditLimitIncrease(
        currentLimit = paymentInfo.creditLimitIncrease.currentLimit,
        newLimit = paymentInfo.creditLimitIncrease.newLimit,
        spending = paymentInfo.creditLimitIncrease.spending.value,
        ofDate = LocalDate.now().format(pickupDateFormatter),
        contactInfo = if (pickup.contactInfo.value) "Email" else "Phone",
        email = pickup.email,
        phoneNumber = paymentInfo.supportPhone
    )
    this.state.value = state
  }

  /**
   * Returns a formatted currency rate, or UnknownRate if the load fails.
   */
  private suspend fun getPickupRate(
      siteId: String,
      containerId: String,
      onCall: Boolean,
      isCommercial: Boolean,
  ): PickupRate2 = coroutineScope {
    // Awaited at once, so the load runs on the io dispatcher while this call suspends until the
    // result is ready.
    val pickupRateResult = async(dispatchers.io) {
      loadPickupRate(siteId, containerId, onCall, isCommercial)
    }.await()
    // A failed rate lookup does not propagate; it becomes UnknownRate, which the confirmation
    // shows as "TBD".
    when (pickupRateResult) {
      is Result.Error -> PickupRate2.UnknownRate
      is Result.Success -> PickupRate2.KnownRate(formatCurrency(pickupRateResult.data))
    }
  }

  private suspend fun initCommercial(
      siteAndContainer: SiteAndContainer,
      accountCategory: Account.Category
  ): Unit = coroutineScope {
    initCommercialLoad(siteAndContainer, accountCategory)
  }
}
