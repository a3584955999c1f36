/*
 * Submits and cancels bill payments for the current account, and wraps every outcome in a Result
 * inside an RxJava Single. Each public call first reads the token from TokensStore, then the
 * current account from AccountStore, and only then calls the remote API with a bearer built from
 * the token's JWT. A failure at any step becomes a Result.Error and stops the chain. Cancelling
 * goes through MrApiClient, while payments go through ApigeeApiClient, and their responses are
 * turned into a Confirmation by toConfirmationResult.
 */
package com.galtetia.myresource.common.data

import io.reactivex.Single
import com.galtetia.myresource.common.data.api.apigee.ApigeeApiClient
import com.galtetia.myresource.common.data.api.apigee.model.BankAccountPaymentRequestBody
import com.galtetia.myresource.common.data.api.apigee.model.BankInfo
import com.galtetia.myresource.common.data.api.apigee.model.BillingInfo
import com.galtetia.myresource.common.data.api.apigee.model.CardInfo
import com.galtetia.myresource.common.data.api.apigee.model.CreditCardPaymentRequestBody
import com.galtetia.myresource.common.data.api.apigee.model.PaymentRequestBody
import com.galtetia.myresource.common.data.api.apigee.model.PaymentResponseBody
import com.galtetia.myresource.common.data.api.auth0.bearer
import com.galtetia.myresource.common.data.api.mr.MrApiClient
import com.galtetia.myresource.common.data.api.mr.model.PaymentMethodInfo
import com.galtetia.myresource.common.data.api.mr.model.request.CancelPaymentRequestBody
import com.galtetia.myresource.common.domain.AccountId
import com.galtetia.myresource.common.domain.AccountStore
import com.galtetia.myresource.common.domain.BillPayService
import com.galtetia.myresource.common.domain.IdToken
import com.galtetia.myresource.common.domain.PaymentId
import com.galtetia.myresource.common.domain.PaymentMethod
import com.galtetia.myresource.common.domain.Result
import com.galtetia.myresource.common.domain.TokensStore

import java.math.BigDecimal

import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

import retrofit2.Response

// Date format used for payment requests and payment responses
private val paymentDateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("MMddyyyy")

/**
 * Keeps no state of its own beyond the two stores and two API clients, so each call reads the
 * token and account again.
 */
class BillPayServiceImpl(
	private val tokensStore: TokensStore,
	private val accountStore: AccountStore,
	private val mrApiClient: MrApiClient,
	private val apigeeApiClient: ApigeeApiClient,
) : BillPayService {
	
	// Any exception thrown further down, such as the null assertion on the account id, is caught
	// by onErrorReturn and emitted as Result.Error instead of failing the Single.
	override fun cancel(paymentId: PaymentId): Single<Result<Unit>> {
		return this.tokensStore
			.get()
			.flatMap { res ->
				when (res) {
					is Result.Error -> Single.just<Result<Unit>>(Result.Error(res.throwable))
					is Result.Success -> this.cancel(res.data.idToken, paymentId)
				}
			}
			.onErrorReturn { Result.Error(it) }
	}
	
	// Has no onErrorReturn of its own and relies on the public cancel to catch errors, including
	// the exception thrown when the current account has a null id.
	private fun cancel(idToken: IdToken, paymentId: PaymentId) : Single<Result<Unit>> {
		return this.accountStore
			.getCurrent()
			.flatMap {  res ->
				when (res) {
					is Result.Error -> Single.just<Result<Unit>>(Result.Error(res.throwable))
					is Result.Success -> this.cancel(res.data.id!!, idToken, paymentId)
				}
			}
	}
	
	// The payment id is sent twice, once in the path and once in the CancelPaymentRequestBody.
	private fun cancel(accountId: AccountId, idToken: IdToken, paymentId: PaymentId): Single<Result<Unit>> {
		val bearer = bearer(idToken.jwt)
		val body = CancelPaymentRequestBody(paymentId.value)
		
		return this.mrApiClient
			.cancelPayment(bearer, accountId.value, paymentId.value, body)
			.map<Result<Unit>> { response ->
				if (response.isSuccessful) {
					Result.Success(Unit)
				}
				else {
					// A non-2xx response gives an error with no throwable, so callers cannot tell
					// an HTTP failure apart by its cause.
					Result.Error()
				}
			}.onErrorReturn { Result.Error(it) }
	}
	
	// Like cancel, it resolves the token and then the account, and converts every thrown error,
	// including ones from toConfirmationResult, into Result.Error.
	override fun payBill(
		date: LocalDate,
		amount: BigDecimal,
		paymentMethod: PaymentMethod
	): Single<Result<BillPayService.Confirmation>> {
		return this.tokensStore.get()
			.flatMap { res ->
				when (res) {
					is Result.Error -> Single.just<Result<BillPayService.Confirmation>>(Result.Error(res.throwable))
					is Result.Success -> this.payBill(res.data.idToken, date, amount, paymentMethod)
				}
			}
			.onErrorReturn { Result.Error(it) }
	}
	
	private fun payBill(
		idToken: IdToken,
		date: LocalDate,
		amount: BigDecimal,
		paymentMethod: PaymentMethod
	): Single<Result<BillPayService.Confirmation>> {
		return this.accountStore.getCurrent()
			.flatMap { res ->
				when (res) {
					is Result.Error -> Single.just<Result<BillPayService.Confirmation>>(Result.Error(res.throwable))
					is Result.Success -> {
						// The externalId comes from the token's decoded fis_username claim when
						// the decoded token, app_metadata and claim are all present; otherwise it
						// stays empty.
						var username = ""
						idToken.decoded?.app_metadata?.fis_username?.let { fisUsername ->
							username = fisUsername
						}
						
						// All three branches post to the same submitPayment endpoint with the same
						// bearer and account id, and differ only in the shape of the body. In each
						// branch the amount is narrowed to a Float, and the date is written as
						// MMddyyyy with no separators.
						val observable: Single<Response<PaymentResponseBody>> = when (paymentMethod) {
							is PaymentMethod.Local.BankAccount -> {
								// Bank payments send only the payer's name as contact info, along
								// with the routing and account details taken from the upsert.
								val body = BankAccountPaymentRequestBody(
									contactInfo = BankAccountPaymentRequestBody.ContactInfo(
										firstName = paymentMethod.upsert.firstName,
										lastName = paymentMethod.upsert.lastName
									),
									externalId = username,
									paymentAmount = amount.toFloat(),
									paymentDate = date.format(paymentDateFormatter),
									paymentMethodInfo = BankAccountPaymentRequestBody.PaymentMethodInfo(
										accountType = paymentMethod.upsert.bankAccountType,
										bankInfo = BankInfo(
											accountHolderName = paymentMethod.upsert.accountHolderName,
											accountNumber = paymentMethod.upsert.bankAccountNumber,
											bankName = paymentMethod.upsert.bankName,
											routingNumber = paymentMethod.upsert.routingNumber
										)
									)
								)
								
								this.apigeeApiClient.submitPayment(
									bearerJwt = bearer(idToken.jwt),
									accountId = res.data.id!!.value,
									paymentRequestBody = body
								)
							}
							is PaymentMethod.Local.CreditCard -> {
								// For card payments, the same upsert address fields fill both the
								// contact info and the card's billing info, so the two always
								// match.
								val body = CreditCardPaymentRequestBody(
									contactInfo = CreditCardPaymentRequestBody.ContactInfo(
										addressLine1 = paymentMethod.upsert.address,
										addressLine2 = paymentMethod.upsert.address2,
										city = paymentMethod.upsert.city,
										countryCode = paymentMethod.upsert.countryCode,
										firstName = paymentMethod.upsert.firstName,
										lastName = paymentMethod.upsert.lastName,
										middleInitial = paymentMethod.upsert.middleInitial,
										postalCode = paymentMethod.upsert.zipCode,
										stateCode = paymentMethod.upsert.state
									),
									externalId = username,
									paymentAmount = amount.toFloat(),
									paymentDate = date.format(paymentDateFormatter),
									paymentMethodInfo = CreditCardPaymentRequestBody.PaymentMethodInfo(
										accountType = paymentMethod.upsert.type.toString(),
										cardInfo = CardInfo(
											billingInfo = BillingInfo(
												addressLine1 = paymentMethod.upsert.address,
												addressLine2 = paymentMethod.upsert.address2,
												city = paymentMethod.upsert.city,
												countryCode = paymentMethod.upsert.countryCode,
												firstName = paymentMethod.upsert.firstName,
												middleInitial = paymentMethod.upsert.middleInitial,
												lastName = paymentMethod.upsert.lastName,
												postalCode = paymentMethod.upsert.zipCode,
												stateCode = paymentMethod.upsert.state
											),
											creditCardNumber = paymentMethod.upsert.cardNumber,
											creditCardName = paymentMethod.upsert.cardholderName,
											creditCardCvv = paymentMethod.upsert.cvv,
											creditCardMonth = paymentMethod.upsert.expirationMonth,
											creditCardYear = paymentMethod.upsert.expirationYear
										)
									)
								)
								
								this.apigeeApiClient.submitPayment(
									bearerJwt = bearer(idToken.jwt),
									accountId = res.data.id!!.value,
									paymentRequestBody = body
								)
							}
							is PaymentMethod.Remote -> {
								// A stored payment method is referenced only by its id, so no
								// account or card details are sent.
								val body = PaymentRequestBody(
									externalId = username,
									paymentAmount = amount.toFloat(),
									paymentDate = date.format(paymentDateFormatter),
									paymentMethodInfo = PaymentMethodInfo(
										paymentMethodId = paymentMethod.id.value
									),
								)
								
								this.apigeeApiClient.submitPayment(
									bearerJwt = bearer(idToken.jwt),
									accountId = res.data.id!!.value,
									paymentRequestBody = body
								)
							}
						}
						
						// Runs on the response for every branch, and any error thrown while
						// mapping reaches the public payBill's onErrorReturn.
						observable.map(this::toConfirmationResult)
					}
				}
			}
	}
	
	// On a 2xx response, a missing body, amount, date or payment id makes error() throw an
	// IllegalStateException instead of returning a Result. The amount becomes a BigDecimal through
	// its string form. The date is parsed with the same MMddyyyy pattern used for requests, and
	// paymentMethod is left null. A non-2xx response gives an error with no throwable.
	fun toConfirmationResult(response: Response<PaymentResponseBody>): Result<BillPayService.Confirmation> {
		return when {
			response.isSuccessful -> {
				val body = response.body() ?: error("response body not found")
				val amount = body.paymentAmount?.amount ?: error("amount not found")
				val date = body.paymentDate ?: error("date not found")
				val paymentId = body.paymentId ?: error("payment id not found")
				val confirmation = BillPayService.Confirmation(
					paymentId = PaymentId(paymentId),
					amount = amount.toString().toBigDecimal(),
					date = LocalDate.parse(date, paymentDateFormatter),
					paymentMethod = null
				)
				Result.Success<BillPayService.Confirmation>(confirmation)
			}
			else -> {
				Result.Error()
			}
		}
	}
	
}
