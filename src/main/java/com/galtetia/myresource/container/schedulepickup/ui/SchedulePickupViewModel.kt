/*
 * Runs the schedule-a-pickup flow for one container: it loads the current account and the site and
 * container named by the ids in the saved state, then builds a Commercial, Industrial or
 * Residential form into the single mutableState flow. Every edit method reads that flow, checks
 * that it holds the expected form type, throws otherwise, and writes back a copy. schedulePickup
 * validates the form, may charge a payment through payBillResult, submits the service request with
 * retries, cancels the payment when submission keeps failing, logs analytics and replaces the form
 * with a confirmation. onViewCreated fills in payment methods, and does so only after init has
 * published a form.
 */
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
import com.galtetia.myresource.container.schedulepickup.data.SchedulePickupFetcher
import com.galtetia.myresource.container.schedulepickup.data.SiteAndContainer
import com.galtetia.myresource.container.schedulepickup.ui.state.PickupChoice
import com.galtetia.myresource.container.schedulepickup.ui.state.PickupState
import com.galtetia.myresource.container.schedulepickup.ui.state.SchedulePickup
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.StateFlow
import org.threeten.bp.LocalDate
import com.galtetia.myresource.common.domain.Address
import com.galtetia.myresource.common.domain.Container
import kotlinx.coroutines.flow.MutableStateFlow
import app.payment.ContactInfo
import app.payment.Dates
import app.payment.EmptyItem
import app.payment.PurchaseOrder
import timber.log.Timber as Logger
import validation.FieldValidators
import app.payment.AmountDue
import com.galtetia.myresource.common.domain.ServiceCode
import com.galtetia.myresource.common.domain.isNotValid
import java.math.BigDecimal
import com.galtetia.myresource.common.domain.ContainerId
import com.galtetia.myresource.common.domain.SiteId
import com.galtetia.myresource.common.domain.isNotSafeAscii
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.galtetia.myresource.common.domain.nullIfEmpty
import com.galtetia.myresource.container.schedulepickup.ui.state.PickupState as PickupConfirmation
import java.math.RoundingMode
import org.threeten.bp.temporal.ChronoUnit
import app.payment.OverCreditLimit as PaymentInformationAdditionalData
import app.payment.CreditRisk as PaymentInformationCardPayment
import app.payment.EmptyItem as PaymentInformationLoading
import app.payment.UnderCreditLimit as PaymentInformationPrepaid
import app.payment.EmptyDetail as PaymentInformationUnavailable
import app.payment.PickupRate2 as PrepaidCharge
import com.galtetia.myresource.R
import com.galtetia.myresource.common.domain.Email
import validation.isNotValid
import com.galtetia.myresource.container.schedulepickup.ui.SchedulePickupAnalytics as modelState

/**
 * The constructor collaborators marked internal can be read from anywhere in the module, including
 * helpers that receive this view model as a parameter, such as buildContactInfoBlock and
 * pickupDatesResult; the private ones are used only inside this class.
 */
class SchedulePickupViewModel(
    internal val containerRepository: SchedulePickupFetcher,
    private val analytics: Analytics,
    internal val accountStore: AccountStore,
    internal val containersStore: ContainersStore,
    internal val creditLimitStore: CreditLimitStore,
    private val serviceRequestStore: ServiceRequestStore,
    internal val billPayService: BillPayService,
    internal val context: Context,
    internal val dispatchers: Dispatchers,
    private val localizedStrings: ScheduleMessages,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {
  /**
   * Single source of truth for the screen, obtained from savedStateHandle through getStateFlow
   * under the key "State" and starting at PickupChoice.Unspecified. It holds a PickupChoice
   * marker, an editable SchedulePickup form or a PickupState confirmation, and every write in this
   * class goes through it.
   */
  internal val mutableState = savedStateHandle
      .getStateFlow<PickupChoice?>(
          scope = viewModelScope,
          key = "State",
          initialValue = PickupChoice.Unspecified
      )

  /**
   * Read-only view of mutableState for observers; it is the same flow that state exposes further
   * down.
   */
  val uiState: StateFlow<PickupChoice?> = mutableState
  /**
   * Formats the dates shown to the user, both the pickup date on confirmations and the request
   * date of a credit increase; analyticsDateFormatter formats the requestedDate property sent with
   * analytics events.
   */
  private val pickupDateFormatter = getDisplayDateFormatter()
  private val analyticsDateFormatter = getIsoDateFormatter()

  /**
   * Init blocks and property initializers run in declaration order. mutableState and both
   * formatters above are therefore already set when init() launches its coroutine, while
   * properties declared further down, such as state, are assigned only after this block.
   */
  init {
    init()
  }

  /**
   * Turns a submitted industrial form into a PickupState.Industrial confirmation. Only
   * UnderCreditLimit, OverCreditLimit and CreditRisk payment info produce one; any other type
   * returns without publishing anything. When the payment method list is EmptyState, it
   * republishes the form with IndustrialPaymentRefunded instead.
   */
  private suspend fun confirmation(pickup: SchedulePickup.Industrial) {
    // For UnderCreditLimit the support phone is fetched by site address; the other two types carry
    // it in their payment info.
    val supportPhone: Phone = when (val paymentInfo = pickup.paymentInfo) {
      is UnderCreditLimit -> containerRepository.fetchSupportPhone(pickup.siteAddress)
      is OverCreditLimit -> paymentInfo.supportPhone
      is CreditRisk -> paymentInfo.supportPhone
      else -> return
    }
    // Only UnderCreditLimit shows a charges line. It reads "TBD" when the rate is unknown and the
    // formatted rate otherwise; the credit cases leave it empty.
    val baseRate = when (val paymentInfo = pickup.paymentInfo) {
      is UnderCreditLimit -> {
        when (val rate = paymentInfo.pickupRate) {
          is PickupRate2.UnknownRate -> "TBD"
          is PickupRate2.KnownRate -> rate.rate
        }
      }
      is OverCreditLimit -> ""
      is CreditRisk -> ""
      else -> return
    }
    // The amount paid, as the user typed it, for example "125.00". It is empty for
    // UnderCreditLimit, where nothing is paid.
    val balanceDue: String = when (val paymentInfo = pickup.paymentInfo) {
      is OverCreditLimit -> paymentInfo.payRemainingBalance.paymentAmount.amount
      is CreditRisk -> paymentInfo.payRemainingBalance.paymentAmount.amount
      is UnderCreditLimit -> ""
      else -> return
    }
    // Label for the selected payment method: the type name, three dots and the last four digits,
    // for example "Visa...1234" or "Savings...6789". It is empty for UnderCreditLimit.
    val creditCard = when (val paymentInfo = pickup.paymentInfo) {
      is UnderCreditLimit -> ""
      is OverCreditLimit -> {
        val payRemainingBalance = paymentInfo.payRemainingBalance
        when (val paymentMethod = payRemainingBalance.paymentMethodItems) {
          is PaymentMethodState.EmptyState -> {
            // With no payment method there is nothing to label, so no confirmation is built and
            // the form is republished with IndustrialPaymentRefunded.
            mutableState.value = pickup.copy(
                state = SchedulePickup.Industrial.IndustrialState.IndustrialPaymentRefunded
            )
            return
          }
          is PaymentMethodState.NotEmpty -> {
            // Remote and Local methods of the same kind get identical labels; each branch casts
            // again to reach type and lastFourOfNumber.
            when (paymentMethod.selectedPaymentMethod) {
              is PaymentMethod.Remote.CreditCard -> {
                val creditCardB = paymentMethod.selectedPaymentMethod as PaymentMethod.Remote.CreditCard
                when (creditCardB.type) {
                  PaymentMethodsStore.CreditCardType.VISA -> "Visa...${creditCardB.lastFourOfNumber}"
                  PaymentMethodsStore.CreditCardType.MASTERCARD -> "Mastercard...${creditCardB.lastFourOfNumber}"
                  PaymentMethodsStore.CreditCardType.AMEX -> "American Express...${creditCardB.lastFourOfNumber}"
                  PaymentMethodsStore.CreditCardType.DISCOVER -> "Discover...${creditCardB.lastFourOfNumber}"
                }
              }
              is PaymentMethod.Remote.BankAccount -> {
                val bankAccountB = paymentMethod.selectedPaymentMethod as PaymentMethod.Remote.BankAccount
                when (bankAccountB.type) {
                  PaymentMethodsStore.BankAccountType.CHECKING -> "Checking...${bankAccountB.lastFourOfNumber}"
                  PaymentMethodsStore.BankAccountType.SAVINGS -> "Savings...${bankAccountB.lastFourOfNumber}"
                }
              }
              is PaymentMethod.Local.CreditCard -> {
                val creditCardB = paymentMethod.selectedPaymentMethod as PaymentMethod.Local.CreditCard
                when (creditCardB.type) {
                  PaymentMethodsStore.CreditCardType.VISA -> "Visa...${creditCardB.lastFourOfNumber}"
                  PaymentMethodsStore.CreditCardType.MASTERCARD -> "Mastercard...${creditCardB.lastFourOfNumber}"
                  PaymentMethodsStore.CreditCardType.AMEX -> "American Express...${creditCardB.lastFourOfNumber}"
                  PaymentMethodsStore.CreditCardType.DISCOVER -> "Discover...${creditCardB.lastFourOfNumber}"
                }
              }
              is PaymentMethod.Local.BankAccount -> {
                val bankAccountB = paymentMethod.selectedPaymentMethod as PaymentMethod.Local.BankAccount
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
        // Same labelling rules as the OverCreditLimit branch above, including the early return on
        // an empty method list.
        val payRemainingBalance = paymentInfo.payRemainingBalance
        when (val paymentMethod = payRemainingBalance.paymentMethodItems) {
          is PaymentMethodState.EmptyState -> {
            mutableState.value = pickup.copy(
                state = SchedulePickup.Industrial.IndustrialState.IndustrialPaymentRefunded
            )
            return
          }
          is PaymentMethodState.NotEmpty -> {
            when (paymentMethod.selectedPaymentMethod) {
              is PaymentMethod.Remote.CreditCard -> {
                val creditCardB = paymentMethod.selectedPaymentMethod as PaymentMethod.Remote.CreditCard
                when (creditCardB.type) {
                  PaymentMethodsStore.CreditCardType.VISA -> "Visa...${creditCardB.lastFourOfNumber}"
                  PaymentMethodsStore.CreditCardType.MASTERCARD -> "Mastercard...${creditCardB.lastFourOfNumber}"
                  PaymentMethodsStore.CreditCardType.AMEX -> "American Express...${creditCardB.lastFourOfNumber}"
                  PaymentMethodsStore.CreditCardType.DISCOVER -> "Discover...${creditCardB.lastFourOfNumber}"
                }
              }
              is PaymentMethod.Remote.BankAccount -> {
                val bankAccountB = paymentMethod.selectedPaymentMethod as PaymentMethod.Remote.BankAccount
                when (bankAccountB.type) {
                  PaymentMethodsStore.BankAccountType.CHECKING -> "Checking...${bankAccountB.lastFourOfNumber}"
                  PaymentMethodsStore.BankAccountType.SAVINGS -> "Savings...${bankAccountB.lastFourOfNumber}"
                }
              }
              is PaymentMethod.Local.CreditCard -> {
                val creditCardB = paymentMethod.selectedPaymentMethod as PaymentMethod.Local.CreditCard
                when (creditCardB.type) {
                  PaymentMethodsStore.CreditCardType.VISA -> "Visa...${creditCardB.lastFourOfNumber}"
                  PaymentMethodsStore.CreditCardType.MASTERCARD -> "Mastercard...${creditCardB.lastFourOfNumber}"
                  PaymentMethodsStore.CreditCardType.AMEX -> "American Express...${creditCardB.lastFourOfNumber}"
                  PaymentMethodsStore.CreditCardType.DISCOVER -> "Discover...${creditCardB.lastFourOfNumber}"
                }
              }
              is PaymentMethod.Local.BankAccount -> {
                val bankAccountB = paymentMethod.selectedPaymentMethod as PaymentMethod.Local.BankAccount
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
    // A null returnContainer, which is the value initIndustrial starts with, is shown as "No".
    val returnContainer = if (pickup.returnContainer == true) "Yes" else "No"

    // selectedDate!! relies on schedulePickup having rejected a missing date on every path that
    // calls this method. paymentAmount gets a dollar sign in front, so "125.00" becomes "$125.00",
    // and it stays empty when nothing was paid.
    val state = PickupState.Industrial(
        siteId = pickup.siteId,
        siteAddress = pickup.siteAddress.display(),
        containerId = pickup.containerId,
        containerName = pickup.containerName,
        pickupDate = pickup.dates.selectedDate!!.format(pickupDateFormatter),
        contactMethod = if (pickup.contactInfo.isEmailPreferred) "Email" else "Phone",
        purchaseOrderNumber = pickup.purchaseOrder.number,
        comments = pickup.comments,
        paymentAmount = if (balanceDue.isNotEmpty()) "$$balanceDue" else "",
        paymentType = creditCard,
        chargesInvoice = baseRate,
        returnAfterPickup = returnContainer,
        supportPhone = supportPhone
    )
    this.mutableState.value = state
  }

  /**
   * Publishes the confirmation for a credit limit increase request. The form must have
   * OverCreditLimit payment info, from whose credit increase request it reads the business name,
   * city and selected state; any other payment info throws. The request date is today, not the
   * pickup date.
   */
  private fun publishState(pickup: SchedulePickup.Industrial) {
    val paymentInfo = pickup.paymentInfo
    if (paymentInfo !is OverCreditLimit) throw IllegalStateException("state is not valid")
    val state = PickupState.CreditLimitIncrease(
        businessName = paymentInfo.creditLimitIncrease.name,
        city = paymentInfo.creditLimitIncrease.city,
        state = paymentInfo.creditLimitIncrease.stateItems.selectedState,
        requestDate = LocalDate.now().format(pickupDateFormatter),
        contactMethod = if (pickup.contactInfo.isEmailPreferred) "Email" else "Phone",
        email = pickup.email,
        supportPhone = paymentInfo.supportPhone
    )
    this.mutableState.value = state
  }

  /**
   * Looks up the pickup rate through pickupRateResult and waits for it. A failed lookup becomes
   * PickupRate2.UnknownRate.UNKNOWN, which confirmation shows as "TBD"; a successful one goes
   * through formatCurrency into a KnownRate.
   */
  internal suspend fun getPickupRate(
      siteId: SiteId,
      containerId: ContainerId,
      onCall: Boolean,
      isCommercial: Boolean,
  ): PickupRate2 = coroutineScope {
    // Calling async and then await at once runs the lookup on dispatchers.io and suspends this
    // call until it finishes.
    val pickupRateResult = async(dispatchers.io) {
      pickupRateResult(siteId, containerId, onCall, isCommercial)
    }.await()
    when (pickupRateResult) {
      is Result.Error -> PickupRate2.UnknownRate.UNKNOWN
      is Result.Success -> PickupRate2.KnownRate(formatCurrency(pickupRateResult.data))
    }
  }

  /**
   * Commercial setup is handed entirely to initCommercialLoad. Because it runs inside
   * coroutineScope, this call returns only after every coroutine started in that scope has
   * finished.
   */
  private suspend fun initCommercial(
      siteAndContainer: SiteAndContainer,
      accountCategory: Account.Category?
  ): Unit = coroutineScope {
    initCommercialLoad(siteAndContainer, accountCategory)
  }

  /**
   * Builds the starting industrial form. Contact info is required here: a null from
   * buildContactInfo ends in a NullPointerException at the !! below, while the residential form
   * keeps it nullable. The form starts with today as the only available date and none selected, an
   * empty purchase order whose required flag comes from the site, no return choice, EmptyItem
   * payment info and IndustrialPaymentSucceeded as its sub-state.
   */
  @Suppress("LongParameterList")

    private suspend fun initIndustrial(
        siteAndContainer: SiteAndContainer,
        accountCategory: Account.Category?
    ) {
        val contactInfo = buildContactInfo(siteAndContainer.containerId, Container.Category.INDUSTRIAL)!!
        // email is copied out of contactInfo when the form is built. publishState reads this copy,
        // while updateEmail changes only contactInfo.email.
        mutableState.value = SchedulePickup.Industrial(
            accountCategory = accountCategory,
            siteId = siteAndContainer.siteId,
            siteName = siteAndContainer.siteName,
            siteAddress = siteAndContainer.address,
            containerId = siteAndContainer.containerId,
            containerName = siteAndContainer.containerName,
            containerType = siteAndContainer.containerType,
            containerImageId =
            when (siteAndContainer.containerType) {
                // Only recycling has its own industrial image; every other type uses the default.
                Container.Type.RECYCLING -> R.drawable.ic_recycling_industrial
                else -> R.drawable.ic_waste_industrial
            },
            onCall = siteAndContainer.onCall,
            contactInfo = contactInfo,
            email = contactInfo.email,
            dates = Dates(listOf(LocalDate.now()), null, false),
            purchaseOrder = PurchaseOrder("", siteAndContainer.pruchaseOrderRequired, false),
            comments = "",
            agreeToCharges = false,
            returnContainer = null,
            paymentInfo = EmptyItem,
            state = SchedulePickup.Industrial.IndustrialState.IndustrialPaymentSucceeded
        )
    }

    /**
     * Builds the starting residential form, which has no dates, no payment info and no return
     * choice. Its contact info may be null, and a null stays null through every contact edit
     * because those methods use ?.copy.
     */
    private suspend fun initResidential(
        siteAndContainer: SiteAndContainer,
        accountCategory: Account.Category?
    ) {
        val contactInfo =
            buildContactInfo(siteAndContainer.containerId, Container.Category.RESIDENTIAL)
        mutableState.value = SchedulePickup.Residential(
            accountCategory = accountCategory,
            siteId = siteAndContainer.siteId,
            siteName = siteAndContainer.siteName,
            siteAddress = siteAndContainer.address,
            containerId = siteAndContainer.containerId,
            containerName = siteAndContainer.containerName,
            containerType = siteAndContainer.containerType,
            containerImageId =
            when (siteAndContainer.containerType) {
                // Recycling and organics get their own residential images; all other types use the
                // default.
                Container.Type.RECYCLING -> R.drawable.ic_recycling_residential
                Container.Type.ORGANICS -> R.drawable.ic_organics_residential
                else -> R.drawable.ic_waste_residential
            },
            contactInfo = contactInfo,
            purchaseOrder = PurchaseOrder("", siteAndContainer.pruchaseOrderRequired, false),
            comments = "",
            state = SchedulePickup.Residential.State.Idle,
        )
    }

    /**
     * Returns true only when both the first-name lookup and the service request succeed; any error in
     * either step yields false rather than throwing. Dashes are stripped from the phone, so
     * "555-123-4567" is sent as "5551234567".
     */
    private suspend fun submitPickupRequest(
        address: Address,
        comments: String,
        contactInfo: ContactInfo?,
        containerId: ContainerId,
        containerName: String,
        purchaseOrder: String,
        pickupDate: LocalDate? = null,
        type: ServiceRequestStore.Type = ServiceRequestStore.Type.SCHEDULE_PICKUP
    ): Boolean = coroutineScope {
        // The request carries the user's first name: without it the request is never sent.
        when (val siteIdResult = containerRepository.fetchFirstName()) {
            is Result.Error -> return@coroutineScope false
            is Result.Success -> {
                // The submit result is awaited with blockingGet inside async on dispatchers.io, so
                // the blocking wait never runs on the caller's dispatcher. The preference sent is
                // "phone" whenever contact info is null or email is not preferred, and a missing
                // email or phone is sent as an empty string. siteIdResult.data is the first name
                // fetched just above.
                when (
                    val result =
                        serviceRequestStore.submit(
                            address.toServiceRequestAddress(),
                            if (contactInfo?.isEmailPreferred == true) {
                                "email"
                            } else {
                                "phone"
                            },
                            containerId.value,
                            containerName,
                            siteIdResult.data,
                            contactInfo?.email?.value ?: "",
                            // Phone number is sent without dashes
                            contactInfo?.phone?.value?.filter { it != '-' } ?: "",
                            1,
                            purchaseOrder,
                            comments = comments,
                            type = type,
                            date = pickupDate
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
     * Delegates to buildContactInfoBlock and hands it this view model. The result may be null;
     * initIndustrial rejects a null, while initResidential keeps it.
     */
    internal suspend fun buildContactInfo(
        containerId: ContainerId,
        containerCategory: Container.Category
    ): ContactInfo? = coroutineScope {
        buildContactInfoBlock(
            containerCategory = containerCategory,
            containerId = containerId,
            model = this@SchedulePickupViewModel
        )
    }


    /**
     * Second read-only view of mutableState; the methods below read the current form through
     * state.value. Because it is declared after the init block, it is assigned only after init()
     * has launched its coroutine.
     */
    val state: StateFlow<PickupChoice?> = mutableState

    /**
     * Fetches the selectable pickup dates on dispatchers.io through pickupDatesResult and passes
     * refresh through. A failed fetch gives an empty list instead of an error, so the caller gets
     * Dates with nothing to pick. The returned Dates never carries a selection or an error flag.
     */
    internal suspend fun buildDates(
        containerId: ContainerId,
        serviceCode: ServiceCode,
        refresh: Boolean,
    ) = coroutineScope {
        val pickupDatesResult = async(dispatchers.io) {
            pickupDatesResult(this@SchedulePickupViewModel, containerId, serviceCode, refresh)
        }

        // Result.Error and Result.Success are the only cases handled, so every outcome of the
        // fetch maps to a list.
        val pickupDates = pickupDatesResult.await().let { result ->
            when (result) {
                is Result.Error -> emptyList()
                is Result.Success -> result.data
            }
        }
        Logger.d("pickupDates: $pickupDates")
        Dates(
            availableDates = pickupDates,
            selectedDate = null,
            selectedDateError = false,
        )
    }

    /**
     * Stores the typed email and recomputes its error flag on every call, so the flag follows each
     * keystroke. Commercial and residential contact info is nullable, and when it is null it stays
     * null and the email is dropped. Any state that is not one of the three forms throws
     * IllegalStateException.
     */
    fun updateEmail(email: Email) {
        when (val current = state.value) {
            is SchedulePickup.Commercial -> {
                mutableState.value = current.copy(
                    contactInfo = current.contactInfo?.copy(
                        email = email,
                        emailError = email.isNotValid()
                    )
                )
            }

            is SchedulePickup.Industrial -> {
                mutableState.value = current.copy(
                    contactInfo = current.contactInfo.copy(
                        email = email,
                        emailError = email.isNotValid()
                    )
                )
            }

            is SchedulePickup.Residential -> {
                mutableState.value = current.copy(
                    contactInfo = current.contactInfo?.copy(
                        email = email,
                        emailError = email.isNotValid()
                    )
                )
            }

            else -> error("state is not valid")
        }
    }

    /**
     * Edits the business name of the credit increase request on an industrial form with
     * OverCreditLimit payment info; any other state or payment info throws.
     * containingSpecialCharacters is set exactly when the name is empty, which is the same test
     * schedulePickup applies to the name before requesting an increase.
     */
    fun updateName(name: String) {
        val current = state.value
        check(current is SchedulePickup.Industrial) { "state is not valid" }
        check(current.paymentInfo is OverCreditLimit) { "payment info is not valid" }

        mutableState.value = current.copy(
            paymentInfo = current.paymentInfo.copy(
                creditLimitIncrease = current.paymentInfo.creditLimitIncrease.copy(
                    name = name,
                    containingSpecialCharacters = name.isEmpty()
                )
            )
        )
    }

    /**
     * Records whether the user chose to pay the remaining balance now. schedulePickup reads this
     * flag to choose between charging a payment and requesting a credit increase. The casts throw
     * ClassCastException, not IllegalStateException, when the form is not industrial or its
     * payment info is not OverCreditLimit.
     */
    fun setCreditLimitAcknowledged(acknowledged: Boolean) {
        val current = state.value as SchedulePickup.Industrial
        val paymentInfo = current.paymentInfo as OverCreditLimit

        mutableState.value = current.copy(
            paymentInfo = paymentInfo.copy(
                payRemainingBalanceSelected = acknowledged
            )
        )
    }

    /**
     * Stores the typed payment amount text unchanged, together with an error flag, and the two
     * accepted payment types judge that text differently. Only industrial forms with CreditRisk or
     * OverCreditLimit payment info are accepted; anything else throws.
     */
    fun updatePaymentAmount(paymentAmount: String) {
        val current = state.value
        check(current is SchedulePickup.Industrial) { "state is not valid" }
        when (val paymentInfo = current.paymentInfo) {
            is CreditRisk -> {
                // The minimum is the amount due today, whichever of the two forms the due amount
                // takes.
                val minimumAmount = when (val amountDue = paymentInfo.payRemainingBalance.amountDue) {
                    is AmountDue.BalanceDetailWithAmount -> amountDue.amountDueTodayValues
                    is AmountDue.BalanceDetailText -> amountDue.amountDueTodayValues
                }
                // Text that does not parse counts as zero. With a minimum of 50, "abc" is
                // therefore an error, and "60" passes only if FieldValidators.isValidAmount also
                // accepts it.
                val amount = paymentAmount.toBigDecimalOrNull() ?: BigDecimal.ZERO
                val isMinimum = FieldValidators.isValidAmount(amount) && amount >= minimumAmount
                // Inside this initializer, paymentAmount still names the parameter, so the raw
                // text is what gets stored; from the next line on, the name refers to the copied
                // amount state.
                val paymentAmount = paymentInfo.payRemainingBalance.paymentAmount.copy(
                    amount = paymentAmount,
                    error = !isMinimum
                )

                mutableState.value = current.copy(
                    paymentInfo = paymentInfo.copy(
                        payRemainingBalance = paymentInfo.payRemainingBalance.copy(
                            paymentAmount = paymentAmount
                        )
                    )
                )
            }

            is OverCreditLimit -> {
                val minimumAmount = when (val amountDue = paymentInfo.payRemainingBalance.amountDue) {
                    is AmountDue.BalanceDetailWithAmount -> amountDue.amountDueTodayValues
                    is AmountDue.BalanceDetailText -> amountDue.amountDueTodayValues
                }

                // Here empty or unparseable text is an error and no other validator is applied.
                // With a minimum of 50, "49" is an error and "50.00" is not.
                val isValidAmount =
                    paymentAmount.isNotEmpty() && (paymentAmount.toBigDecimalOrNull()?.let { it >= minimumAmount } ?: false)
                val paymentAmountState =
                    paymentInfo.payRemainingBalance.paymentAmount.copy(amount = paymentAmount, error = !isValidAmount)

                mutableState.value = current.copy(
                    paymentInfo = paymentInfo.copy(
                        payRemainingBalance = paymentInfo.payRemainingBalance.copy(
                            paymentAmount = paymentAmountState
                        )
                    )
                )
            }

            else -> error("payment info is not valid")
        }
    }

    /**
     * Stores the chosen method and uses its nickName as the selected name. The form's method list
     * must already be NotEmpty; an EmptyState list, a residential form, any other industrial
     * payment info or a non-form state throws.
     */
    fun selectPaymentMethod(paymentMethod: PaymentMethod) {
        when (val current = state.value) {
            is SchedulePickup.Commercial -> {
                check(current.paymentMethodItems is PaymentMethodState.NotEmpty) { "payment method items is not valid" }

                mutableState.value = current.copy(
                    paymentMethodItems = current.paymentMethodItems.copy(
                        selectedPaymentMethod = paymentMethod,
                        selectedPaymentMethodName = paymentMethod.nickName
                    )
                )
            }

            is SchedulePickup.Industrial -> {
                when (current.paymentInfo) {
                    is OverCreditLimit -> {
                        check(current.paymentInfo.payRemainingBalance.paymentMethodItems is PaymentMethodState.NotEmpty) {
                            "payment method items is not valid"
                        }

                        mutableState.value = current.copy(
                            paymentInfo = current.paymentInfo.copy(
                                payRemainingBalance = current.paymentInfo.payRemainingBalance.copy(
                                    paymentMethodItems = current.paymentInfo.payRemainingBalance.paymentMethodItems.copy(
                                        selectedPaymentMethod = paymentMethod,
                                        selectedPaymentMethodName = paymentMethod.nickName
                                    )
                                )
                            )
                        )
                    }

                    is CreditRisk -> {
                        check(current.paymentInfo.payRemainingBalance.paymentMethodItems is PaymentMethodState.NotEmpty) {
                            "payment method items is not valid"
                        }

                        mutableState.value = current.copy(
                            paymentInfo = current.paymentInfo.copy(
                                payRemainingBalance = current.paymentInfo.payRemainingBalance.copy(
                                    paymentMethodItems = current.paymentInfo.payRemainingBalance.paymentMethodItems.copy(
                                        selectedPaymentMethod = paymentMethod,
                                        selectedPaymentMethodName = paymentMethod.nickName
                                    )
                                )
                            )
                        )
                    }

                    else -> error("payment info is not valid")
                }
            }

            else -> error("state is not valid")
        }

    }

    /**
     * Commercial forms only. Together with the parsed rate, the payment type decides in
     * schedulePickup whether a payment is charged before submitting.
     */
    fun selectPaymentType(paymentType: SchedulePickup.Commercial.PaymentType) {
        val current = state.value
        check(current is SchedulePickup.Commercial) { "state is not valid" }

        mutableState.value = current.copy(
            paymentType = paymentType
        )
    }

    /**
     * Same rules as updateEmail, applied to the phone number and its error flag; a null commercial
     * or residential contact info stays null.
     */
    fun updatePhone(phone: Phone) {
        when (val current = state.value) {
            is SchedulePickup.Commercial -> {
                mutableState.value = current.copy(
                    contactInfo = current.contactInfo?.copy(
                        phone = phone,
                        phoneError = phone.isNotValid()
                    )
                )
            }

            is SchedulePickup.Industrial -> {
                mutableState.value = current.copy(
                    contactInfo = current.contactInfo.copy(
                        phone = phone,
                        phoneError = phone.isNotValid()
                    )
                )
            }

            is SchedulePickup.Residential -> {
                mutableState.value = current.copy(
                    contactInfo = current.contactInfo?.copy(
                        phone = phone,
                        phoneError = phone.isNotValid()
                    )
                )
            }

            else -> error("state is not valid")
        }
    }

    /**
     * Selecting a date clears any missing-date error set by schedulePickup. Residential forms have
     * no dates, so they throw here along with every non-form state.
     */
    fun updateDate(date: LocalDate) {
        when (val current = state.value) {
            is SchedulePickup.Commercial -> {
                val dates = current.dates.copy(
                    selectedDate = date,
                    selectedDateError = false
                )
                mutableState.value = current.copy(dates = dates)
            }

            is SchedulePickup.Industrial -> {
                val dates = current.dates.copy(
                    selectedDate = date,
                    selectedDateError = false
                )
                mutableState.value = current.copy(dates = dates)
            }

            else -> error("state is not valid")
        }

    }

    /**
     * Sets isEmailPreferred. That flag decides whether schedulePickup validates the email or the
     * phone, which preference submitPickupRequest sends and which contact method the confirmation
     * shows. A null commercial or residential contact info stays null.
     */
    fun setNotificationsEnabled(enabled: Boolean) {
        when (val current = state.value) {
            is SchedulePickup.Commercial -> {
                mutableState.value = current.copy(
                    contactInfo = current.contactInfo?.copy(
                        isEmailPreferred = enabled
                    )
                )
            }

            is SchedulePickup.Industrial -> {
                mutableState.value = current.copy(
                    contactInfo = current.contactInfo.copy(
                        isEmailPreferred = enabled
                    )
                )
            }

            is SchedulePickup.Residential -> {
                mutableState.value = current.copy(
                    contactInfo = current.contactInfo?.copy(
                        isEmailPreferred = enabled
                    )
                )
            }

            else -> error("state is not valid")
        }
    }



  /**
   * Stores the purchase order text. It is flagged only when the site requires a purchase order and
   * the text is empty or fails isNotSafeAscii; an optional purchase order is never flagged,
   * whatever it holds.
   */
  fun setPurchaseOrder(purchaseOrder: String) {
    val currentState = state.value
    when (currentState) {
      is SchedulePickup.Residential -> {
        val isInvalid =
          currentState.purchaseOrder.required && (purchaseOrder.isEmpty() || purchaseOrder.isNotSafeAscii())
        mutableState.value =
          currentState.copy(
            purchaseOrder = currentState.purchaseOrder.copy(number = purchaseOrder, error = isInvalid)
          )
      }

      is SchedulePickup.Commercial -> {
        val isInvalid =
          currentState.purchaseOrder.required && (purchaseOrder.isEmpty() || purchaseOrder.isNotSafeAscii())
        mutableState.value =
          currentState.copy(
            purchaseOrder = currentState.purchaseOrder.copy(number = purchaseOrder, error = isInvalid)
          )
      }

      is SchedulePickup.Industrial -> {
        val isInvalid =
          currentState.purchaseOrder.required && (purchaseOrder.isEmpty() || purchaseOrder.isNotSafeAscii())
        mutableState.value =
          currentState.copy(
            purchaseOrder = currentState.purchaseOrder.copy(number = purchaseOrder, error = isInvalid)
          )
      }

      else -> {
        throw IllegalStateException("state is not valid")
      }
    }
  }

  /**
   * Accepts only an industrial form. The form is captured before the launch, so
   * doChangeReturnContainer works from its value at call time, and the returned Job lets the
   * caller wait for the change or cancel it.
   */
  fun changeReturnContainer(returnContainer: Boolean): Job {
    val currentState = state.value
    check(currentState is SchedulePickup.Industrial) { "state is invalid" }
    return viewModelScope.launch { doChangeReturnContainer(returnContainer, this@SchedulePickupViewModel, currentState) }
  }

  /**
   * Selects the state for the credit increase request on an industrial form with OverCreditLimit
   * payment info. The parameter shadows the state property, which is why the current form is read
   * through this.state.
   */
  fun setServiceState(state: String) {
    val currentState = this.state.value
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
    // The loading runs on dispatchers.default and ends with either a form or a PickupChoice marker
    // in mutableState.
    viewModelScope.launch(dispatchers.default) {
      // Published first, before any lookup, so observers see it for as long as the loading below
      // runs.
      mutableState.value = PickupChoice.Urgent
      // Both ids must be present in savedStateHandle under "SiteId" and "ContainerId"; a missing
      // one throws IllegalStateException inside this coroutine.
      val siteId =
        savedStateHandle.get<SiteId>("SiteId") ?: throw IllegalStateException("site id is required")
      val containerId =
        savedStateHandle.get<ContainerId>("ContainerId")
          ?: throw IllegalStateException("container id is required")
      val accountCategory =
        when (val account = containerRepository.fetchCurrentAccount()) {
          is Result.Error -> {
            // Without the account no form is built; Flexible replaces Urgent and the coroutine
            // ends.
            mutableState.value = PickupChoice.Flexible
            return@launch
          }

          is Result.Success -> account.data.category
        }
      // A failed site and container lookup also ends in Flexible.
      when (val siteAndContainer = containerRepository.fetchSiteAndContainer(siteId, containerId)) {
        is Result.Error -> mutableState.value = PickupChoice.Flexible
        is Result.Success -> {
          // The container's category picks the form type. Any category other than these three
          // leaves Urgent in place.
          when (siteAndContainer.data.containerCategory) {
            Container.Category.COMMERCIAL -> initCommercial(siteAndContainer.data, accountCategory)
            Container.Category.INDUSTRIAL -> initIndustrial(siteAndContainer.data, accountCategory)
            Container.Category.RESIDENTIAL -> initResidential(siteAndContainer.data, accountCategory)
            else -> {}
          }
        }
      }
    }
  }

  /**
   * Loads payment methods into the form that init has already published, so it must run after that
   * form exists; for any other state, including Urgent or a confirmation, it does nothing.
   * Commercial and CreditRisk forms fall back to an EmptyState list when the fetch fails, while an
   * OverCreditLimit form is replaced by Flexible. Industrial forms with other payment info are
   * left unchanged.
   */
  fun onViewCreated() {
    viewModelScope.launch {
      when (val currentState = state.value) {
        is SchedulePickup.Commercial -> {
          mutableState.value =
            currentState.copy(
              paymentMethodItems =
                when (val paymentOption = containerRepository.fetchPaymentMethods()) {
                  is Result.Error -> PaymentMethodState.EmptyState.EMPTY
                  is Result.Success -> paymentOptionsFor(paymentOption.data)
                }
            )
        }

        is SchedulePickup.Industrial -> {
          when (val paymentInfo = currentState.paymentInfo) {
            is CreditRisk -> {
              val payRemainingBalance =
                paymentInfo.payRemainingBalance.copy(
                  paymentMethodItems =
                    when (val paymentOption = containerRepository.fetchPaymentMethods()) {
                      is Result.Error -> PaymentMethodState.EmptyState.EMPTY
                      is Result.Success -> paymentOptionsFor(paymentOption.data)
                    }
                )

              mutableState.value =
                currentState.copy(paymentInfo = paymentInfo.copy(payRemainingBalance = payRemainingBalance))
            }

            is OverCreditLimit -> {
              when (val paymentOption = containerRepository.fetchPaymentMethods()) {
                is Result.Success -> {
                  val payRemainingBalance =
                    paymentInfo.payRemainingBalance.copy(paymentMethodItems = paymentOptionsFor(paymentOption.data))
                  mutableState.value =
                    currentState.copy(paymentInfo = paymentInfo.copy(payRemainingBalance = payRemainingBalance))
                }

                is Result.Error -> {
                  mutableState.value = PickupChoice.Flexible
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


  /**
   * Sets each form's sub-state to a fixed value: Idle for residential, CommercialPaymentInProgress
   * for commercial and IndustrialPaymentSucceeded for industrial, the last also being the value
   * initIndustrial starts with. Any non-form state throws.
   */
  fun resetSelections() {
    when (val currentState = state.value) {
      is SchedulePickup.Residential -> mutableState.value = currentState.copy(state = SchedulePickup.Residential.State.Idle)
      is SchedulePickup.Commercial -> mutableState.value =
        currentState.copy(state = SchedulePickup.Commercial.CommercialState.CommercialPaymentInProgress)
      is SchedulePickup.Industrial -> mutableState.value =
        currentState.copy(state = SchedulePickup.Industrial.IndustrialState.IndustrialPaymentSucceeded)
      else -> {
        throw IllegalStateException("state is not valid")
      }
    }
  }


    /**
     * Submits the current form in a coroutine and returns its Job. Each branch first gathers every
     * validation error into newState and publishes it; if any check failed it stops there, and
     * otherwise it continues from the form as it was when the call started. Any state that is not
     * a form throws before anything is launched.
     */
    fun schedulePickup(): Job = when (val currentState = state.value) {
        is SchedulePickup.Commercial -> viewModelScope.launch {
            // Every field is checked so that all errors are shown at once
            var newState = currentState
            var valid = true
            // A commercial pickup needs a selected date.
            if (currentState.dates.selectedDate == null) {
                newState = newState.copy(dates = newState.dates.copy(selectedDateError = true))
                valid = false
            }
            val contactInfo = currentState.contactInfo
            // Null contact info skips both contact checks. Otherwise only the preferred channel is
            // checked, so a bad phone number is ignored when email is preferred.
            if (contactInfo != null) {
                if (contactInfo.isEmailPreferred && contactInfo.email.isNotValid()) {
                    newState = newState.copy(contactInfo = newState.contactInfo?.copy(emailError = true))
                    valid = false
                }
                if (!contactInfo.isEmailPreferred && contactInfo.phone.isNotValid()) {
                    newState = newState.copy(contactInfo = newState.contactInfo?.copy(phoneError = true))
                    valid = false
                }
            }
            val purchaseOrder = currentState.purchaseOrder
            // Only emptiness is checked here; the ASCII test is applied in setPurchaseOrder.
            if (purchaseOrder.required && purchaseOrder.number.isEmpty()) {
                newState = newState.copy(purchaseOrder = newState.purchaseOrder.copy(error = true))
                valid = false
            }
            // Paying now needs a payment method
            if (currentState.paymentMethodItems is PaymentMethodState.EmptyState &&
                currentState.paymentType == SchedulePickup.Commercial.PaymentType.PAY_NOW
            ) {
                valid = false
            }
            // Published even when everything is valid, in which case it is the form exactly as
            // submitted.
            mutableState.value = newState
            if (!valid) return@launch

            // Set as soon as validation passes, before any network call.
            mutableState.value = currentState.copy(state = SchedulePickup.Commercial.CommercialState.CommercialPaymentSucceeded)

            // The first character of the rate is not part of the number
            val amount = currentState.pickupRate.rate.nullIfEmpty()?.drop(1)?.let {
                // Worked through: "$45.00" loses its first character and parses to 45.00. An empty
                // rate becomes null and then zero, and text that still fails to parse after the
                // drop also becomes zero.
                runCatching { BigDecimal(it) }.getOrNull() ?: BigDecimal.ZERO
            } ?: BigDecimal.ZERO

            // A payment is charged only for PAY_NOW with a positive rate. PAY_NOW with a zero or
            // unreadable rate goes to the pay-later path below and is reported there with
            // payLaterOption.
            if (amount > BigDecimal.ZERO && currentState.paymentType == SchedulePickup.Commercial.PaymentType.PAY_NOW) {
                // Validation above already rejected an empty method list when paying now; this
                // branch ends the flow with CommercialPaymentCancelled.
                val paymentMethod = when (val methodState = currentState.paymentMethodItems) {
                    is PaymentMethodState.EmptyState -> {
                        mutableState.value = currentState.copy(state = SchedulePickup.Commercial.CommercialState.CommercialPaymentCancelled)
                        return@launch
                    }
                    is PaymentMethodState.NotEmpty -> methodState.selectedPaymentMethod
                }

                // Runs payBillResult on dispatchers.io; the paymentId it returns is what a later
                // cancellation refers to.
                val payResult = async(dispatchers.io) { payBillResult(amount, paymentMethod) }.await()
                val paymentId = when (payResult) {
                    is Result.Error -> {
                        val date = currentState.dates.selectedDate
                        // numberOfDaysScheduledOut counts whole days from today to the chosen
                        // date, so a pickup four days ahead sends "4"; with no date it sends "0".
                        val properties = mutableMapOf(
                            "&&events" to "event8",
                            "requestedDate" to date?.format(analyticsDateFormatter).orEmpty(),
                            "containerCategory" to Container.Category.COMMERCIAL.category,
                            "paymentOption" to modelState.payNowOption,
                            "numberOfDaysScheduledOut" to (date?.let { LocalDate.now().until(it, ChronoUnit.DAYS).toString() } ?: "0"),
                            "reasonCode" to "Failed to submit a payment"
                        )
                        if (amount > BigDecimal.ZERO) {
                            // setScale(2, HALF_UP) sends 45 as "45.00" and 45.005 as "45.01".
                            properties["chargesInvoiced"] = amount.setScale(2, RoundingMode.HALF_UP).toPlainString()
                        }
                        analytics.trackAction(modelState.submitFailureAction, properties)
                        mutableState.value = currentState.copy(state = SchedulePickup.Commercial.CommercialState.CommercialPaymentFailed)
                        return@launch
                    }
                    is Result.Success -> payResult.data.paymentId
                }

                // The payment went through, so the request is tried up to three times before the payment is cancelled
                var submitted = false
                // Stops at the first success. Each attempt repeats the first-name lookup as well
                // as the submission.
                for (attempt in 0 until 3) {
                    if (submitPickupRequest(
                            currentState.siteAddress, currentState.comments, currentState.contactInfo,
                            currentState.containerId, currentState.containerName,
                            currentState.purchaseOrder.number, currentState.dates.selectedDate
                        )
                    ) {
                        submitted = true
                        break
                    }
                }

                if (submitted) {
                    // A missing account category is reported as "Blank", and so is an empty order
                    // note.
                    val categoryName = currentState.accountCategory?.categoryName ?: "Blank"
                    val contactMethod = when (currentState.contactInfo?.isEmailPreferred) {
                        true -> "Email"
                        false, null -> "Phone"
                    }
                    val date = currentState.dates.selectedDate
                    val properties = mutableMapOf(
                        "&&events" to "event7",
                        "customerType" to categoryName,
                        "containerId" to currentState.containerId.value,
                        "containerCategory" to Container.Category.COMMERCIAL.category,
                        "containerType" to currentState.containerType.type,
                        "contactMethod" to contactMethod,
                        "numberOfLifts" to "1",
                        "orderNote" to currentState.comments.ifEmpty { "Blank" },
                        "requestedDate" to date?.format(analyticsDateFormatter).orEmpty(),
                        "paymentOption" to modelState.payNowOption,
                        "requestType" to "schedule-a-pickup",
                        "numberOfDaysScheduledOut" to (date?.let { LocalDate.now().until(it, ChronoUnit.DAYS).toString() } ?: "0")
                    )
                    if (amount > BigDecimal.ZERO) {
                        properties["chargesInvoiced"] = amount.setScale(2, RoundingMode.HALF_UP).toPlainString()
                    }
                    analytics.trackAction(modelState.submitSuccessAction, properties)

                    // The support phone is fetched only after a successful submission, just before
                    // the confirmation replaces the form.
                    val phone = containerRepository.fetchSupportPhone(currentState.siteAddress)
                    // The confirmation fields are positional. selectedDate!! holds because
                    // validation rejected a missing date, and the contact method is an empty
                    // string when contact info is null.
                    mutableState.value = PickupConfirmation.Commercial(
                        currentState.siteId,
                        currentState.siteAddress.display(),
                        currentState.containerId,
                        currentState.containerName,
                        currentState.dates.selectedDate!!.format(pickupDateFormatter),
                        currentState.contactInfo?.let { if (it.isEmailPreferred) "Email" else "Phone" } ?: "",
                        currentState.purchaseOrder.number,
                        currentState.comments,
                        phone
                    )
                    return@launch
                }

                // All three submissions failed after a successful charge, so the payment is
                // cancelled. If the cancellation also fails, the form keeps the paymentId and the
                // support phone in CancelPaymentError.
                val cancelResult = async(dispatchers.io) { cancelPaymentResult1(paymentId) }.await()
                when (cancelResult) {
                    is Result.Error -> {
                        val phone = containerRepository.fetchSupportPhone(currentState.siteAddress)
                        mutableState.value = currentState.copy(
                            state = SchedulePickup.Commercial.CommercialState.CancelPaymentError(paymentId, phone)
                        )
                    }
                    is Result.Success -> {
                        mutableState.value = currentState.copy(state = SchedulePickup.Commercial.CommercialState.CommercialPaymentCancelled)
                    }
                }

                // The failure event is logged after the cancellation result has been published,
                // whatever that result was.
                val date = currentState.dates.selectedDate
                val properties = mutableMapOf(
                    "&&events" to "event8",
                    "requestedDate" to date?.format(analyticsDateFormatter).orEmpty(),
                    "containerCategory" to Container.Category.COMMERCIAL.category,
                    "paymentOption" to modelState.payNowOption,
                    "numberOfDaysScheduledOut" to (date?.let { LocalDate.now().until(it, ChronoUnit.DAYS).toString() } ?: "0"),
                    "reasonCode" to "Failed to submit the service request"
                )
                if (amount > BigDecimal.ZERO) {
                    properties["chargesInvoiced"] = amount.setScale(2, RoundingMode.HALF_UP).toPlainString()
                }
                analytics.trackAction(modelState.submitFailureAction, properties)
            } else {
                // Pay-later path: one submission, with no retries and no payment to undo.
                val submitted = submitPickupRequest(
                    currentState.siteAddress, currentState.comments, currentState.contactInfo,
                    currentState.containerId, currentState.containerName,
                    currentState.purchaseOrder.number, currentState.dates.selectedDate
                )
                if (!submitted) {
                    val date = currentState.dates.selectedDate
                    val properties = mutableMapOf(
                        "&&events" to "event8",
                        "requestedDate" to date?.format(analyticsDateFormatter).orEmpty(),
                        "containerCategory" to Container.Category.COMMERCIAL.category,
                        "paymentOption" to modelState.payLaterOption,
                        "numberOfDaysScheduledOut" to (date?.let { LocalDate.now().until(it, ChronoUnit.DAYS).toString() } ?: "0"),
                        "reasonCode" to "Failed to submit the service request"
                    )
                    if (amount > BigDecimal.ZERO) {
                        properties["chargesInvoiced"] = amount.setScale(2, RoundingMode.HALF_UP).toPlainString()
                    }
                    analytics.trackAction(modelState.submitFailureAction, properties)
                    // A failed pay-later submission ends in CommercialPaymentCancelled, the same
                    // sub-state as a successful cancellation on the paid path.
                    mutableState.value = currentState.copy(state = SchedulePickup.Commercial.CommercialState.CommercialPaymentCancelled)
                    return@launch
                }

                val categoryName = currentState.accountCategory?.categoryName ?: "Blank"
                val contactMethod = when (currentState.contactInfo?.isEmailPreferred) {
                    true -> "Email"
                    false, null -> "Phone"
                }
                val date = currentState.dates.selectedDate
                val properties = mutableMapOf(
                    "&&events" to "event7",
                    "customerType" to categoryName,
                    "containerId" to currentState.containerId.value,
                    "containerCategory" to Container.Category.COMMERCIAL.category,
                    "containerType" to currentState.containerType.type,
                    "contactMethod" to contactMethod,
                    "numberOfLifts" to "1",
                    "orderNote" to currentState.comments.ifEmpty { "Blank" },
                    "requestedDate" to date?.format(analyticsDateFormatter).orEmpty(),
                    "paymentOption" to modelState.payLaterOption,
                    "requestType" to "schedule-a-pickup",
                    "numberOfDaysScheduledOut" to (date?.let { LocalDate.now().until(it, ChronoUnit.DAYS).toString() } ?: "0")
                )
                if (amount > BigDecimal.ZERO) {
                    properties["chargesInvoiced"] = amount.setScale(2, RoundingMode.HALF_UP).toPlainString()
                }
                analytics.trackAction(modelState.submitSuccessAction, properties)

                // Same confirmation as the paid path; only the paymentOption in the event differs.
                val phone = containerRepository.fetchSupportPhone(currentState.siteAddress)
                mutableState.value = PickupConfirmation.Commercial(
                    currentState.siteId,
                    currentState.siteAddress.display(),
                    currentState.containerId,
                    currentState.containerName,
                    currentState.dates.selectedDate!!.format(pickupDateFormatter),
                    currentState.contactInfo?.let { if (it.isEmailPreferred) "Email" else "Phone" } ?: "",
                    currentState.purchaseOrder.number,
                    currentState.comments,
                    phone
                )
            }
        }
        is SchedulePickup.Industrial -> viewModelScope.launch {
            // Every field is checked so that all errors are shown at once
            var newState = currentState
            var valid = true
            // The checks depend on the payment info type. EmptyItem and EmptyDetail, named here
            // PaymentInformationLoading and PaymentInformationUnavailable, pass without checks and
            // end in IndustrialPaymentCancelled below.
            when (val paymentInfo = currentState.paymentInfo) {
                PaymentInformationLoading, PaymentInformationUnavailable -> Unit
                is PaymentInformationCardPayment -> {
                    val contactInfo = currentState.contactInfo
                    if (contactInfo.isEmailPreferred && contactInfo.email.isNotValid()) {
                        newState = newState.copy(contactInfo = newState.contactInfo.copy(emailError = true))
                        valid = false
                    }
                    if (!contactInfo.isEmailPreferred && contactInfo.phone.isNotValid()) {
                        newState = newState.copy(contactInfo = newState.contactInfo.copy(phoneError = true))
                        valid = false
                    }
                    if (currentState.dates.selectedDate == null) {
                        newState = newState.copy(dates = newState.dates.copy(selectedDateError = true))
                        valid = false
                    }
                    val purchaseOrder = currentState.purchaseOrder
                    if (purchaseOrder.required && purchaseOrder.number.isEmpty()) {
                        newState = newState.copy(purchaseOrder = newState.purchaseOrder.copy(error = true))
                        valid = false
                    }
                    val details = paymentInfo.payRemainingBalance
                    // An empty method list fails validation without setting any visible flag;
                    // otherwise the amount is checked against the amount due today.
                    if (details.paymentMethodItems is PaymentMethodState.EmptyState) {
                        valid = false
                    } else {
                        val minimumAmount = when (val amountDue = details.amountDue) {
                            is AmountDue.BalanceDetailWithAmount -> amountDue.amountDueTodayValues
                            is AmountDue.BalanceDetailText -> amountDue.amountDueTodayValues
                        }
                        // Empty input counts as an error. Otherwise the text must be a plain
                        // number, and text like "1.2.3" that does not parse is also an error.
                        // With a minimum of 50, "49.99" is an error and "50" is not.
                        val amountError = details.paymentAmount.amount.isEmpty() ||
                            (details.paymentAmount.amount.toBigDecimalOrNull()?.let { it < minimumAmount } ?: true)
                        // The amount's error flag is rewritten either way, so a corrected amount
                        // clears an earlier error.
                        newState = newState.copy(
                            paymentInfo = paymentInfo.copy(
                                payRemainingBalance = details.copy(paymentAmount = details.paymentAmount.copy(error = amountError))
                            )
                        )
                        if (amountError) {
                            valid = false
                        }
                    }
                }
                is PaymentInformationAdditionalData -> {
                    val contactInfo = currentState.contactInfo
                    if (contactInfo.isEmailPreferred && contactInfo.email.isNotValid()) {
                        newState = newState.copy(contactInfo = newState.contactInfo.copy(emailError = true))
                        valid = false
                    }
                    if (!contactInfo.isEmailPreferred && contactInfo.phone.isNotValid()) {
                        newState = newState.copy(contactInfo = newState.contactInfo.copy(phoneError = true))
                        valid = false
                    }
                    // With payRemainingBalanceSelected true, the form is checked like a card
                    // payment. False or null means a credit increase request, which needs only a
                    // name and a city.
                    if (paymentInfo.payRemainingBalanceSelected == true) {
                        if (currentState.dates.selectedDate == null) {
                            newState = newState.copy(dates = newState.dates.copy(selectedDateError = true))
                            valid = false
                        }
                        val purchaseOrder = currentState.purchaseOrder
                        if (purchaseOrder.required && purchaseOrder.number.isEmpty()) {
                            newState = newState.copy(purchaseOrder = newState.purchaseOrder.copy(error = true))
                            valid = false
                        }
                        val details = paymentInfo.payRemainingBalance
                        if (details.paymentMethodItems is PaymentMethodState.EmptyState) {
                            valid = false
                        } else {
                            val minimumAmount = when (val amountDue = details.amountDue) {
                                is AmountDue.BalanceDetailWithAmount -> amountDue.amountDueTodayValues
                                is AmountDue.BalanceDetailText -> amountDue.amountDueTodayValues
                            }
                            // Same amount rule as in the CreditRisk branch.
                            val amountError = details.paymentAmount.amount.isEmpty() ||
                                (details.paymentAmount.amount.toBigDecimalOrNull()?.let { it < minimumAmount } ?: true)
                            newState = newState.copy(
                                paymentInfo = paymentInfo.copy(
                                    payRemainingBalance = details.copy(paymentAmount = details.paymentAmount.copy(error = amountError))
                                )
                            )
                            if (amountError) {
                                valid = false
                            }
                        }
                    } else {
                        // An empty name or an empty city sets the same flags that updateName and
                        // updateCity maintain.
                        val addressError = paymentInfo.creditLimitIncrease.name.isEmpty()
                        val cityError = paymentInfo.creditLimitIncrease.city.isEmpty()
                        newState = newState.copy(
                            paymentInfo = paymentInfo.copy(
                                creditLimitIncrease = paymentInfo.creditLimitIncrease.copy(containingSpecialCharacters = addressError, containingSpecialCharactersAddress = cityError)
                            )
                        )
                        if (addressError || cityError) {
                            valid = false
                        }
                    }
                }
                is PaymentInformationPrepaid -> {
                    // UnderCreditLimit needs no payment, so only contact, date and purchase order
                    // are checked.
                    val contactInfo = currentState.contactInfo
                    if (contactInfo.isEmailPreferred && contactInfo.email.isNotValid()) {
                        newState = newState.copy(contactInfo = newState.contactInfo.copy(emailError = true))
                        valid = false
                    }
                    if (!contactInfo.isEmailPreferred && contactInfo.phone.isNotValid()) {
                        newState = newState.copy(contactInfo = newState.contactInfo.copy(phoneError = true))
                        valid = false
                    }
                    if (currentState.dates.selectedDate == null) {
                        newState = newState.copy(dates = newState.dates.copy(selectedDateError = true))
                        valid = false
                    }
                    val purchaseOrder = currentState.purchaseOrder
                    if (purchaseOrder.required && purchaseOrder.number.isEmpty()) {
                        newState = newState.copy(purchaseOrder = newState.purchaseOrder.copy(error = true))
                        valid = false
                    }
                }
                else -> Unit
            }
            // If validation passed, this republishes the form unchanged apart from cleared amount
            // error flags.
            mutableState.value = newState
            if (!valid) return@launch

            // Set once validation passes, before any payment or submission.
            mutableState.value = currentState.copy(state = SchedulePickup.Industrial.IndustrialState.IndustrialPaymentInProgress)
            when (val paymentInfo = currentState.paymentInfo) {
                is PaymentInformationCardPayment -> {
                    val details = paymentInfo.payRemainingBalance
                    // The text parses here because validation already rejected empty or
                    // unparseable amounts.
                    val amount = BigDecimal(details.paymentAmount.amount)
                    val paymentMethod = when (val methodState = details.paymentMethodItems) {
                        is PaymentMethodState.EmptyState -> {
                            mutableState.value = currentState.copy(state = SchedulePickup.Industrial.IndustrialState.IndustrialPaymentCancelled)
                            return@launch
                        }
                        is PaymentMethodState.NotEmpty -> methodState.selectedPaymentMethod
                    }
                    // A failed charge ends in IndustrialPaymentFailed, with no submission and no
                    // analytics event.
                    val payResult = async(dispatchers.io) { payBillResult(amount, paymentMethod) }.await()
                    val paymentId = when (payResult) {
                        is Result.Error -> {
                            mutableState.value = currentState.copy(state = SchedulePickup.Industrial.IndustrialState.IndustrialPaymentFailed)
                            return@launch
                        }
                        is Result.Success -> payResult.data.paymentId
                    }

                    // The payment went through, so the request is tried up to three times before the payment is cancelled
                    var submitted = false
                    // Up to three submissions, stopping at the first success.
                    for (attempt in 0 until 3) {
                        if (submitPickupRequest(
                                currentState.siteAddress, currentState.comments, currentState.contactInfo,
                                currentState.containerId, currentState.containerName,
                                currentState.purchaseOrder.number, currentState.dates.selectedDate
                            )
                        ) {
                            submitted = true
                            break
                        }
                    }

                    if (submitted) {
                        val categoryName = currentState.accountCategory?.categoryName ?: "Blank"
                        // Industrial contact info is never null, so only the two Boolean cases are
                        // needed.
                        val contactMethod = when (currentState.contactInfo.isEmailPreferred) {
                            true -> "Email"
                            false -> "Phone"
                        }
                        val date = currentState.dates.selectedDate
                        // chargesInvoiced reports the amount due today as formatted by
                        // formatCurrency, not the amount the user typed.
                        val charges = when (val amountDue = paymentInfo.payRemainingBalance.amountDue) {
                            is AmountDue.BalanceDetailWithAmount -> formatCurrency(amountDue.amountDueTodayValues)
                            is AmountDue.BalanceDetailText -> formatCurrency(amountDue.amountDueTodayValues)
                        }
                        analytics.trackAction(
                            modelState.submitSuccessAction,
                            mapOf(
                                "&&events" to "event7",
                                "customerType" to categoryName,
                                "containerId" to currentState.containerId.value,
                                "containerCategory" to Container.Category.INDUSTRIAL.category,
                                "containerType" to currentState.containerType.type,
                                "contactMethod" to contactMethod,
                                "numberOfLifts" to "1",
                                "orderNote" to currentState.comments.ifEmpty { "Blank" },
                                "requestedDate" to date?.format(analyticsDateFormatter).orEmpty(),
                                "shouldReturnContainer" to if (currentState.returnContainer == true) "Yes" else "No",
                                "chargesInvoiced" to charges,
                                "requestType" to "schedule-a-pickup"
                            )
                        )
                        // confirmation builds the final PickupState from the form as it was
                        // submitted.
                        confirmation(currentState)
                    } else {
                        val date = currentState.dates.selectedDate
                        val charges = when (val amountDue = paymentInfo.payRemainingBalance.amountDue) {
                            is AmountDue.BalanceDetailWithAmount -> formatCurrency(amountDue.amountDueTodayValues)
                            is AmountDue.BalanceDetailText -> formatCurrency(amountDue.amountDueTodayValues)
                        }
                        // The failure event is logged before the cancellation is attempted.
                        analytics.trackAction(
                            modelState.submitFailureAction,
                            mapOf(
                                "&&events" to "event8",
                                "requestedDate" to date?.format(analyticsDateFormatter).orEmpty(),
                                "shouldReturnContainer" to if (currentState.returnContainer == true) "Yes" else "No",
                                "chargesInvoiced" to charges
                            )
                        )
                        // A failed cancellation keeps the paymentId in CancelPaymentError; a
                        // successful one ends in IndustrialPaymentRefunded.
                        val cancelResult = async(dispatchers.io) { cancelPaymentResult1(paymentId) }.await()
                        when (cancelResult) {
                            is Result.Error -> {
                                mutableState.value = currentState.copy(
                                    state = SchedulePickup.Industrial.IndustrialState.CancelPaymentError(paymentId)
                                )
                            }
                            is Result.Success -> {
                                mutableState.value = currentState.copy(state = SchedulePickup.Industrial.IndustrialState.IndustrialPaymentRefunded)
                            }
                        }
                    }
                }
                is PaymentInformationAdditionalData -> {
                    // Paying the remaining balance follows the same charge, retry and cancel
                    // sequence as the CreditRisk branch.
                    if (paymentInfo.payRemainingBalanceSelected == true) {
                        val details = paymentInfo.payRemainingBalance
                        val amount = BigDecimal(details.paymentAmount.amount)
                        val paymentMethod = when (val methodState = details.paymentMethodItems) {
                            is PaymentMethodState.EmptyState -> {
                                mutableState.value = currentState.copy(state = SchedulePickup.Industrial.IndustrialState.IndustrialPaymentCancelled)
                                return@launch
                            }
                            is PaymentMethodState.NotEmpty -> methodState.selectedPaymentMethod
                        }
                        val payResult = async(dispatchers.io) { payBillResult(amount, paymentMethod) }.await()
                        val paymentId = when (payResult) {
                            is Result.Error -> {
                                mutableState.value = currentState.copy(state = SchedulePickup.Industrial.IndustrialState.IndustrialPaymentFailed)
                                return@launch
                            }
                            is Result.Success -> payResult.data.paymentId
                        }

                        // The payment went through, so the request is tried up to three times before the payment is cancelled
                        var submitted = false
                        for (attempt in 0 until 3) {
                            if (submitPickupRequest(
                                    currentState.siteAddress, currentState.comments, currentState.contactInfo,
                                    currentState.containerId, currentState.containerName,
                                    currentState.purchaseOrder.number, currentState.dates.selectedDate
                                )
                            ) {
                                submitted = true
                                break
                            }
                        }

                        if (submitted) {
                            val categoryName = currentState.accountCategory?.categoryName ?: "Blank"
                            val contactMethod = when (currentState.contactInfo.isEmailPreferred) {
                                true -> "Email"
                                false -> "Phone"
                            }
                            val date = currentState.dates.selectedDate
                            val charges = when (val amountDue = paymentInfo.payRemainingBalance.amountDue) {
                                is AmountDue.BalanceDetailWithAmount -> formatCurrency(amountDue.amountDueTodayValues)
                                is AmountDue.BalanceDetailText -> formatCurrency(amountDue.amountDueTodayValues)
                            }
                            analytics.trackAction(
                                modelState.submitSuccessAction,
                                mapOf(
                                    "&&events" to "event7",
                                    "customerType" to categoryName,
                                    "containerId" to currentState.containerId.value,
                                    "containerCategory" to Container.Category.INDUSTRIAL.category,
                                    "containerType" to currentState.containerType.type,
                                    "contactMethod" to contactMethod,
                                    "numberOfLifts" to "1",
                                    "orderNote" to currentState.comments.ifEmpty { "Blank" },
                                    "requestedDate" to date?.format(analyticsDateFormatter).orEmpty(),
                                    "shouldReturnContainer" to if (currentState.returnContainer == true) "Yes" else "No",
                                    "chargesInvoiced" to charges,
                                    "requestType" to "schedule-a-pickup"
                                )
                            )
                            confirmation(currentState)
                        } else {
                            val date = currentState.dates.selectedDate
                            val charges = when (val amountDue = paymentInfo.payRemainingBalance.amountDue) {
                                is AmountDue.BalanceDetailWithAmount -> formatCurrency(amountDue.amountDueTodayValues)
                                is AmountDue.BalanceDetailText -> formatCurrency(amountDue.amountDueTodayValues)
                            }
                            analytics.trackAction(
                                modelState.submitFailureAction,
                                mapOf(
                                    "&&events" to "event8",
                                    "requestedDate" to date?.format(analyticsDateFormatter).orEmpty(),
                                    "shouldReturnContainer" to if (currentState.returnContainer == true) "Yes" else "No",
                                    "chargesInvoiced" to charges
                                )
                            )
                            val cancelResult = async(dispatchers.io) { cancelPaymentResult1(paymentId) }.await()
                            when (cancelResult) {
                                is Result.Error -> {
                                    mutableState.value = currentState.copy(
                                        state = SchedulePickup.Industrial.IndustrialState.CancelPaymentError(paymentId)
                                    )
                                }
                                is Result.Success -> {
                                    mutableState.value = currentState.copy(state = SchedulePickup.Industrial.IndustrialState.IndustrialPaymentRefunded)
                                }
                            }
                        }
                    } else {
                        // Without paying now, a credit increase is requested instead
                        val requested = submitPickupRequest(
                            currentState.siteAddress, currentState.comments, currentState.contactInfo,
                            currentState.containerId, currentState.containerName,
                            currentState.purchaseOrder.number, currentState.dates.selectedDate,
                            ServiceRequestStore.Type.CREDIT_INCREASE
                        )
                        // An accepted request publishes the credit increase confirmation through
                        // publishState; a refused one ends in IndustrialPaymentFailed. The pickup
                        // date is not validated in this branch and may be passed as null.
                        if (requested) {
                            analytics.trackAction(modelState.creditIncreaseSuccessAction, mapOf("&&events" to "event13"))
                            publishState(currentState)
                        } else {
                            analytics.trackAction(modelState.creditIncreaseFailureAction, mapOf("&&events" to "event14"))
                            mutableState.value = currentState.copy(state = SchedulePickup.Industrial.IndustrialState.IndustrialPaymentFailed)
                        }
                    }
                }
                is PaymentInformationPrepaid -> {
                    // UnderCreditLimit: no payment, just a single submission.
                    val submitted = submitPickupRequest(
                        currentState.siteAddress, currentState.comments, currentState.contactInfo,
                        currentState.containerId, currentState.containerName,
                        currentState.purchaseOrder.number, currentState.dates.selectedDate
                    )
                    if (submitted) {
                        val categoryName = currentState.accountCategory?.categoryName ?: "Blank"
                        val contactMethod = when (currentState.contactInfo.isEmailPreferred) {
                            true -> "Email"
                            false -> "Phone"
                        }
                        val date = currentState.dates.selectedDate
                        // Here chargesInvoiced is the pickup rate text itself, not an amount due.
                        analytics.trackAction(
                            modelState.submitSuccessAction,
                            mapOf(
                                "&&events" to "event7",
                                "customerType" to categoryName,
                                "containerId" to currentState.containerId.value,
                                "containerCategory" to Container.Category.INDUSTRIAL.category,
                                "containerType" to currentState.containerType.type,
                                "contactMethod" to contactMethod,
                                "numberOfLifts" to "1",
                                "orderNote" to currentState.comments.ifEmpty { "Blank" },
                                "requestedDate" to date?.format(analyticsDateFormatter).orEmpty(),
                                "shouldReturnContainer" to if (currentState.returnContainer == true) "Yes" else "No",
                                "chargesInvoiced" to paymentInfo.pickupRate.rate,
                                "requestType" to "schedule-a-pickup"
                            )
                        )
                        confirmation(currentState)
                    } else {
                        val date = currentState.dates.selectedDate
                        val properties = mutableMapOf(
                            "&&events" to "event8",
                            "requestedDate" to date?.format(analyticsDateFormatter).orEmpty(),
                            "shouldReturnContainer" to if (currentState.returnContainer == true) "Yes" else "No"
                        )
                        // On failure the rate is reported only when it is a KnownRate.
                        if (paymentInfo.pickupRate is PrepaidCharge.KnownRate) {
                            properties["chargesInvoiced"] = paymentInfo.pickupRate.rate
                        }
                        analytics.trackAction(modelState.submitFailureAction, properties)
                        // A failed prepaid submission ends in IndustrialPaymentCancelled.
                        mutableState.value = currentState.copy(state = SchedulePickup.Industrial.IndustrialState.IndustrialPaymentCancelled)
                    }
                }
                else -> {
                    // EmptyItem, EmptyDetail and any other payment info end here without any
                    // submission.
                    mutableState.value = currentState.copy(state = SchedulePickup.Industrial.IndustrialState.IndustrialPaymentCancelled)
                }
            }
        }
        is SchedulePickup.Residential -> viewModelScope.launch {
            var newState = currentState
            var valid = true
            val contactInfo = currentState.contactInfo
            // Residential forms have no date and no payment, so only contact info and purchase
            // order are validated.
            if (contactInfo != null) {
                if (contactInfo.isEmailPreferred && contactInfo.email.isNotValid()) {
                    newState = newState.copy(contactInfo = newState.contactInfo?.copy(emailError = true))
                    valid = false
                }
                if (!contactInfo.isEmailPreferred && contactInfo.phone.isNotValid()) {
                    newState = newState.copy(contactInfo = newState.contactInfo?.copy(phoneError = true))
                    valid = false
                }
            }
            val purchaseOrder = currentState.purchaseOrder
            if (purchaseOrder.required && purchaseOrder.number.isEmpty()) {
                newState = newState.copy(purchaseOrder = newState.purchaseOrder.copy(error = true))
                valid = false
            }
            mutableState.value = newState
            if (!valid) return@launch

            // InProgress is published before the request is sent.
            mutableState.value = currentState.copy(state = SchedulePickup.Residential.State.InProgress)
            // No pickup date is passed, so submitPickupRequest uses its null default.
            val success = submitPickupRequest(
                currentState.siteAddress, currentState.comments, currentState.contactInfo,
                currentState.containerId, currentState.containerName, currentState.purchaseOrder.number
            )
            if (!success) {
                // A failure logs event8 with no other properties and ends in State.Error.
                analytics.trackAction(modelState.submitFailureAction, mapOf("&&events" to "event8"))
                mutableState.value = currentState.copy(state = SchedulePickup.Residential.State.Error)
                return@launch
            }

            val categoryName = currentState.accountCategory?.categoryName ?: "Blank"
            // Null contact info is reported to analytics as "Empty" but shown as an empty string
            // in the confirmation.
            val contactMethod = when (currentState.contactInfo?.isEmailPreferred) {
                true -> "Email"
                false -> "Phone"
                null -> "Empty"
            }
            analytics.trackAction(
                modelState.submitSuccessAction,
                mapOf(
                    "&&events" to "event7",
                    "customerType" to categoryName,
                    "containerId" to currentState.containerId.value,
                    "containerCategory" to Container.Category.RESIDENTIAL.category,
                    "containerType" to currentState.containerType.type,
                    "contactMethod" to contactMethod,
                    "numberOfLifts" to "1",
                    "orderNote" to currentState.comments.ifEmpty { "Blank" },
                    "requestType" to "schedule-a-pickup"
                )
            )

            val phone = containerRepository.fetchSupportPhone(currentState.siteAddress)
            // The residential confirmation has no pickup date field.
            mutableState.value = PickupConfirmation.Residential(
                currentState.siteId,
                currentState.siteAddress.display(),
                currentState.containerId,
                currentState.containerName,
                currentState.contactInfo?.let { if (it.isEmailPreferred) "Email" else "Phone" } ?: "",
                currentState.purchaseOrder.number,
                currentState.comments,
                phone
            )
        }
        else -> error("state is not valid")
    }

    /**
     * Forwards directly to analytics without touching the state.
     */
    fun trackButtonClick(label: String, buttonTextValue: String?) {
        analytics.trackButtonClick(label, buttonTextValue)
    }

    /**
     * Edits the city of the credit increase request on an industrial form with OverCreditLimit
     * payment info. error() returns Nothing, so after each test the smart casts let state and
     * paymentInfo be used as the checked types. The city flag is set exactly when the city is
     * empty.
     */
    fun updateCity(city: String) {
        val state = state.value
        if (state !is SchedulePickup.Industrial) {
            error("state is not valid")
        }

        val paymentInfo = (state.paymentInfo)
        if (paymentInfo !is PaymentInformationAdditionalData) {
            error("payment info is not valid")
        }
        val updatedState = state.copy(paymentInfo = paymentInfo.copy(
            creditLimitIncrease = paymentInfo.creditLimitIncrease.copy(
                city = city,
                containingSpecialCharactersAddress = city.isEmpty()
            )
        ))
        mutableState.value = updatedState
    }

    /**
     * Comments are stored as typed, with no validation, for any of the three forms. An empty
     * comment is submitted as is and reported to analytics as "Blank".
     */
    fun updateComments(comments: String) {
        val state = state.value
        when (state) {
            is SchedulePickup.Commercial -> {
                mutableState.value = state.copy(comments = comments)
            }
            is SchedulePickup.Industrial -> {
                mutableState.value = state.copy(comments = comments)
            }
            is SchedulePickup.Residential -> {
                mutableState.value = state.copy(comments = comments)
            }
            else -> {
                error("state is not valid")
            }
        }
    }
}
