/*
 * Holds the token fields under their Gson names and builds Authorization header values from them.
 * The Basic credentials come from external functions in the native "keys" library. The companion
 * loads that library when the class is first initialized, before the instance init block calls
 * those functions.
 */
package com.elritra.pollide.model

import com.google.gson.annotations.SerializedName
import okhttp3.Credentials

/**
 * token model
 */
data class APIToken(
        @SerializedName(ACCESS_TOKEN) var accessToken: String? = null,
        @SerializedName(REFRESH_TOKEN) var refreshToken: String? = null,
        @SerializedName(TOKEN_TYPE) var tokenType: String? = null
) {

    companion object {
        const val TOKEN_TYPE: String = "token_type"
        const val ACCESS_TOKEN: String = "access_token"
        const val REFRESH_TOKEN: String = "refresh_token"

        init {
            System.loadLibrary("keys")
        }
    }

    private val TRUST_AUTHORIZATION: String
    private val AUTHORIZATION: String

    /**
     * String.format turns a null accessToken into the text "Bearer null".
     */
    val bearer: String
        get() = String.format("Bearer %s", accessToken)

    val trustCredentialsBasic: String
        get() = TRUST_AUTHORIZATION

    val credentialsBasic: String
        get() = AUTHORIZATION


    external private fun getTrustClientId(): String
    external private fun getTrustSecret(): String

    external private fun getClientId(): String
    external private fun getSecret(): String

    external private fun getDevClientId(): String
    external private fun getDevSecret(): String

    /**
     * 생성자에서 Basic 인증 값 설정
     */
    init {
        // Both Basic values are computed in every constructor call, so even an empty APIToken
        // calls into native code.
        TRUST_AUTHORIZATION = Credentials.basic(getTrustClientId(), getTrustSecret())
        AUTHORIZATION = Credentials.basic(getClientId(), getSecret())
    }
}
