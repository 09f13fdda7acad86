/*
 * Declares the Retrofit calls for the OAuth token endpoint: password login, client-credential
 * token and token refresh. All three post to the same path and differ only in grant_type and the
 * other parameters they send.
 */
package com.elritra.pollide.network.service

import com.elritra.pollide.model.APIToken
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query

interface AuthService {

  /**
   * Credentials travel in a form body, not in the URL, where access logs would record them.
   */
  @FormUrlEncoded
  @POST(AuthService.GET_ACCESS_TOKEN)
  fun getAccessToken(@Field("grant_type") grantType: String,
                     @Field("username") username: String,
                     @Field("password") password: String): Call<APIToken>

  @POST(AuthService.GET_TRUSTED_TOKEN)
  fun getTrustedToken(@Query("grant_type") grantType: String): Call<APIToken>

  /**
   * The refresh token travels in the URL query. RefreshTokenAuthenticator calls this with
   * GRANT_TYPE_REFRESH_TOKEN over a service carrying Basic client credentials.
   */
  @POST(AuthService.REFRESH_TOKEN)
  fun refreshToken(@Query("grant_type") grantType: String,
                   @Query("refresh_token") refreshToken: String): Call<APIToken>

  companion object {
    // Values passed as grant_type to the calls above.
    const val GRANT_TYPE_PASSWORD = "password"
    const val GRANT_TYPE_REFRESH_TOKEN = "refresh_token"
    const val GRANT_TYPE_CLIENT_CREDENTIAL = "client_credentials"
    const val GET_ACCESS_TOKEN = "oauth/token"
    const val GET_TRUSTED_TOKEN = "oauth/token"
    const val REFRESH_TOKEN = "oauth/token"
  }
}
