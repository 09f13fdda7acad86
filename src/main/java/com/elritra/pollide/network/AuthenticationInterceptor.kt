/*
 * Stamps each outgoing request with JSON Accept, device-language and Authorization headers. The
 * companion builder is reused by RefreshTokenAuthenticator to rebuild a failed request with a
 * fresh token.
 */
package com.elritra.pollide.network

import java.io.IOException
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

internal class AuthenticationInterceptor(private val authToken: String) : Interceptor {

  @Throws(IOException::class)
  override fun intercept(chain: Interceptor.Chain): Response {
    val original = chain.request()
    val builder = getAuthHeaderBuilder(original, authToken)
    return chain.proceed(builder.build())
  }

  companion object {

    /**
     * header() replaces any existing value, so a rebuilt request carries exactly one token.
     */
    fun getAuthHeaderBuilder(request: Request, token: String): Request.Builder {
      return request.newBuilder()
          .header("Accept", "application/json")
          .header("Accept-Language", Locale.getDefault().language)
          .header("Authorization", token)
          .method(request.method(), request.body())
    }
  }
}
