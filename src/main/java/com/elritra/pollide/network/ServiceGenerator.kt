/*
 * Builds Retrofit service proxies over one shared OkHttp builder, reconfiguring that builder's
 * interceptors on each call. A non-empty auth token installs the header interceptor and the
 * refresh authenticator. An empty or null token installs only an Accept-Language interceptor.
 * previousAuthToken skips the reconfiguration when the same token is passed twice in a row, so
 * callers with different tokens reshape the builder in turn.
 */
package com.elritra.pollide.network

import android.text.TextUtils
import com.elritra.pollide.constants.APISeverUrl
import java.util.Locale
import java.util.concurrent.TimeUnit
import okhttp3.Credentials
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ServiceGenerator {

  val httpClient: OkHttpClient.Builder = OkHttpClient.Builder()
      .connectTimeout(30, TimeUnit.SECONDS)
      .readTimeout(30, TimeUnit.SECONDS)
      .retryOnConnectionFailure(true)

  private val builder: Retrofit.Builder = Retrofit.Builder()
      .baseUrl(APISeverUrl.getUrl())
      .addConverterFactory(GsonConverterFactory.create())

  val httpLoggingInterceptor: HttpLoggingInterceptor = HttpLoggingInterceptor()
      .setLevel(HttpLoggingInterceptor.Level.BODY)

  fun <S> createService(serviceClass: Class<S>): S {
    return createService(serviceClass, null)
  }

  fun <S> createService(serviceClass: Class<S>,
                        username: String?, password: String?): S {
    // Both values must be non-empty to send Basic credentials; otherwise the service is built as
    // if no token were given.
    return if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password))
      createService(serviceClass, Credentials.basic(username!!, password!!))
    else
      createService(serviceClass, null)

  }

  fun <S> createService(serviceClass: Class<S>, authToken: String?): S {
    if (!TextUtils.isEmpty(authToken)) {
      // Same token as the previous call: the builder is left untouched and only a new Retrofit
      // instance is created from it.
      if (previousAuthToken != authToken) {
        httpClient.interceptors().clear()
        httpClient.authenticator(RefreshTokenAuthenticator())
        httpClient.addInterceptor(AuthenticationInterceptor(authToken!!))

        previousAuthToken = authToken
      }
    } else {
      httpClient.interceptors().clear()
      httpClient.addInterceptor { chain ->
        val request = chain.request()
        val builder = request.newBuilder()
            .header("Accept-Language", Locale.getDefault().language)
            .method(request.method(), request.body())
        chain.proceed(builder.build())
      }
      // Resetting this forces the next call with any token, even a repeat of the earlier one, to
      // reinstall its interceptor.
      previousAuthToken = null
    }

    val retrofit = builder.client(httpClient.build()).build()

    return retrofit.create(serviceClass)
  }

  var previousAuthToken: String? = null
}
