package com.elritra.pollide.constants

/**
 * Each URL ends with a slash, as Retrofit requires of a base URL.
 */
object APISeverUrl {

    const val API_DEV_URL = "http://dev.app.example/api/"
    const val API_STAGING_URL = "http://stage.ap-northeast-2.elasticbeanstalk.com/api/"
    const val API_BASE_URL = "https://app.example/api/"


    fun getUrl(): String {
        return API_BASE_URL
    }
}
