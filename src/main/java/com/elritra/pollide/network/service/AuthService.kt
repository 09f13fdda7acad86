package com.elritra.pollide.network.service

interface AuthService {

  /**
   * Credentials travel in a form body, not in the URL, where access logs would record them.
   */
  @retrofit2.http.FormUrlEncoded
  @retrofit2.http.POST(AuthService.GET_ACCESS_TOKEN)
  fun getAccessToken(@retrofit2.http.Field("grant_type") grantType: String,
                     @retrofit2.http.Field("username") username: String,
                     @retrofit2.http.Field("password") password: String): retrofit2.Call<com.elritra.pollide.model.APIToken>

  @retrofit2.http.POST(AuthService.GET_TRUSTED_TOKEN)
  fun getTrustedToken(@retrofit2.http.Query("grant_type") grantType: String): retrofit2.Call<com.elritra.pollide.model.APIToken>

  @retrofit2.http.POST(AuthService.REFRESH_TOKEN)
  fun refreshToken(@retrofit2.http.Query("grant_type") grantType: String,
                   @retrofit2.http.Query("refresh_token") refreshToken: String): retrofit2.Call<com.elritra.pollide.model.APIToken>

  companion object {
    const val GRANT_TYPE_PASSWORD = "password"
    const val GRANT_TYPE_REFRESH_TOKEN = "refresh_token"
    const val GRANT_TYPE_CLIENT_CREDENTIAL = "client_credentials"
    // All three token calls post to the same path, and the server tells them apart by grant_type.
    const val GET_ACCESS_TOKEN = "oauth/token"
    const val GET_TRUSTED_TOKEN = "oauth/token"
    const val REFRESH_TOKEN = "oauth/token"
  }
}
