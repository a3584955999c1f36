/*
 * Each auth call (login, logout, password reset, sign-up) serializes its argument to JSON with a
 * Moshi adapter built once in the constructor. It then resolves the endpoint through
 * ApiClient.urlFromApiModule, sends a POST with ApiClient.request and converts the raw reply with
 * ApiClient.toTypedResponse. Login and sign-up pass a Wrapper-typed adapter so their payload is
 * parsed, while logout and reset pass null and surface as Response<Any>. The four methods differ
 * only in the module key, the request adapter and the response adapter.
 */
package com.galtetia.myresource.common.data.api.mr

import io.reactivex.Single
import com.galtetia.myresource.common.data.api.ApiClient
import com.galtetia.myresource.common.data.api.mr.model.response.wrapper.Wrapper
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response

/**
 * Adapters are held as fields, so each request reuses the same adapter instead of asking Moshi for
 * one again.
 */
public class AuthClientImpl(
  private val apiClient: ApiClient,
  moshi: Moshi,
) : AuthClient {
  private val loginRequestAdapter: JsonAdapter<AuthClient.Credentials> =
      moshi.adapter(AuthClient.Credentials::class.java)

  /**
   * Because the type argument of Wrapper is erased at runtime, Moshi needs this explicit
   * Wrapper<Tokens> type to build an adapter that also decodes the nested Tokens payload.
   */
  private val loginResponseType: ParameterizedType = Types.newParameterizedType(
    Wrapper::class.java,
    AuthClient.Tokens::class.java
  )

  private val loginResponseAdapter: JsonAdapter<Wrapper<AuthClient.Tokens>> = moshi.adapter(loginResponseType)

  private val logoutRequestAdapter: JsonAdapter<AuthClient.RefreshToken> =
      moshi.adapter(AuthClient.RefreshToken::class.java)

  private val signUpRequestAdapter: JsonAdapter<AuthClient.NameAndCredentials> =
      moshi.adapter(AuthClient.NameAndCredentials::class.java)

  private val signUpResponseType: ParameterizedType = Types.newParameterizedType(
    Wrapper::class.java,
    AuthClient.SignUpComplete::class.java
  )

  private val signUpResponseAdapter: JsonAdapter<Wrapper<AuthClient.SignUpComplete>> = moshi.adapter(signUpResponseType)

  private val resetPasswordRequestAdapter: JsonAdapter<AuthClient.Username> =
      moshi.adapter(AuthClient.Username::class.java)

  override fun login(credentials: AuthClient.Credentials): Single<Response<Wrapper<AuthClient.Tokens>>> {
    // The request body is built once, before the URL is resolved
    val requestBody = loginRequestAdapter
        .toJson(credentials)
        .toRequestBody(apiClient.applicationJsonMediaType)
    // The URL lookup is itself a Single, so flatMap chains the POST after it resolves. The third
    // request argument is null in all four calls.
    return apiClient
          .urlFromApiModule("login")
          .flatMap { url ->
        apiClient.request(
          "POST",
          url,
          null,
          requestBody
        )
    }
          .map { response ->
        apiClient.toTypedResponse(response, loginResponseAdapter)
    }
  }

  /**
   * Passing null instead of an adapter to toTypedResponse gives this method, and resetPassword,
   * the untyped Response<Any> result.
   */
  override fun logout(refreshToken: AuthClient.RefreshToken): Single<Response<Any>> {
    val requestBody = logoutRequestAdapter
        .toJson(refreshToken)
        .toRequestBody(apiClient.applicationJsonMediaType)
    return apiClient
          .urlFromApiModule("logout")
          .flatMap { url ->
        apiClient.request(
          "POST",
          url,
          null,
          requestBody
        )
    }
          .map { response ->
        apiClient.toTypedResponse(response, null)
    }
  }

  override fun resetPassword(username: AuthClient.Username): Single<Response<Any>> {
    val requestBody = resetPasswordRequestAdapter
        .toJson(username)
        .toRequestBody(apiClient.applicationJsonMediaType)
    return apiClient
          .urlFromApiModule("reset-password")
          .flatMap { url ->
        apiClient.request(
          "POST",
          url,
          null,
          requestBody
        )
    }
          .map { response ->
        apiClient.toTypedResponse(response, null)
    }
  }

  override fun signUp(nameAndCredentials: AuthClient.NameAndCredentials): Single<Response<Wrapper<AuthClient.SignUpComplete>>> {
    val requestBody = signUpRequestAdapter
        .toJson(nameAndCredentials)
        .toRequestBody(apiClient.applicationJsonMediaType)
    return apiClient
          .urlFromApiModule("signup")
          .flatMap { url ->
        apiClient.request(
          "POST",
          url,
          null,
          requestBody
        )
    }
          .map { response ->
        apiClient.toTypedResponse(response, signUpResponseAdapter)
    }
  }
}
