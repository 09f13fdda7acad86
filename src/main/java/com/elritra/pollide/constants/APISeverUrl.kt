package com.elritra.pollide.constants

/**
 * Each URL ends with a slash, as Retrofit requires of a base URL. The system property
 * pollide.api.url, when set, gives the base URL in place of API_BASE_URL.
 */
object APISeverUrl {

    const val API_DEV_URL = "http://dev.app.example/api/"
    const val API_STAGING_URL = "http://stage.ap-northeast-2.elasticbeanstalk.com/api/"
    const val API_BASE_URL = "https://app.example/api/"


    fun getUrl(): String {
        return System.getProperty("pollide.api.url", API_BASE_URL)
    }
}
