/*
 * Answers a rejected response by synchronously refreshing the OAuth token through AuthService and
 * storing it in APITokenManager. It then returns the original request with the new bearer header.
 * Returning null hands the failure back to the caller unchanged.
 */
package com.elritra.pollide.network

import com.elritra.pollide.manager.APITokenManager
import com.elritra.pollide.network.service.AuthService
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

internal class RefreshTokenAuthenticator : Authenticator {

  override fun authenticate(route: Route?, response: Response?): Request? {
    // Refreshes only for the first rejection in a chain: count 1 is the original rejected
    // response, while count 2 means a retry with a refreshed token was also rejected, so it stops
    // instead of looping.
    if (APITokenManager.token.refreshToken == null || response == null || responseCount(response) >= 2) return null
    val authService = ServiceGenerator.createService(AuthService::class.java,
        APITokenManager.token.credentialsBasic)

    val refreshToken = APITokenManager.token.refreshToken!!
    val call = authService.refreshToken(AuthService.GRANT_TYPE_REFRESH_TOKEN, refreshToken)
    val refreshResponse = call.execute() ?: return null
    val token = refreshResponse.body() ?: return null

    return if (refreshResponse.isSuccessful) {
      // The stored token must be replaced before its bearer is read for the rebuilt request.
      APITokenManager.setToken(apiToken = token)
      val request = response.request()
      val builder = AuthenticationInterceptor.getAuthHeaderBuilder(request, APITokenManager.token.bearer)
      builder.build()
    } else null
  }

  // Counts this response together with all responses that preceded it.
  private fun responseCount(response: Response): Int {
    var result: Response? = response.priorResponse()
    var count = 1
    while (result != null) {
      count++
      result = result.priorResponse()
    }
    return count
  }
}
