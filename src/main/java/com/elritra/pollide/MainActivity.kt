/*
 * Connects the Flutter UI to native Android code through three method channels that onCreate
 * builds on the engine's binary messenger. The channels are kept in the companion so code outside
 * the activity, such as ScreenReceiver, can send poll results and log text back to Dart. The util
 * channel reports device details, stores or returns the API token held by APITokenManager, and
 * sets Util.useAd. The lock-screen channel saves the user's choice, adjusts window flags, and
 * starts or stops ScreenService.
 */
package com.elritra.pollide

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.provider.Settings
import android.util.Base64
import android.view.WindowManager
import com.elritra.pollide.manager.APITokenManager
import com.elritra.pollide.model.APIToken
import com.elritra.pollide.preferences.SharedPrefKeys
import com.elritra.pollide.preferences.TokenPreference
import com.elritra.pollide.util.Util
import io.flutter.embedding.android.FlutterActivity
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class MainActivity : FlutterActivity() {
    companion object {
        val TAG = MainActivity::class.java.name
        const val CHANNEL = "com.elritra.pollide"
        /**
         * Assigned only in the lock-screen enabling branch, which starts the service with it.
         */
        lateinit var screenServiceIntent: Intent
        /**
         * All three channels are lateinit, so they only exist after onCreate has run; calling the
         * invoke helpers earlier throws UninitializedPropertyAccessException.
         */
        lateinit var methodChannelLockScreenSetting: MethodChannel
        lateinit var methodChannelNotifyLockScreenPoll: MethodChannel
        lateinit var methodChannelUtil: MethodChannel
        /**
         * Changed only by the lock_screen_setting call, and a missing argument counts as false.
         */
        var useLockScreen = false

        fun invokeMethodChannelNotifyLockScreenPoll(result: Map<String, Any>) {
            methodChannelNotifyLockScreenPoll.invokeMethod("notify_lock_screen_poll", result)
        }

        fun invokeMethodChannelLog(result: String) {
            // Log text travels on the notify channel under the method name "log", so Dart needs a
            // handler for that name on the same channel.
            methodChannelNotifyLockScreenPoll.invokeMethod("log", result)
        }
    }

    private fun getHashKey() {
        Util.log(TAG, "KeyHash - getHashKey()")
        var packageInfo: PackageInfo? = null
        try {
            packageInfo = packageManager.getPackageInfo(
                packageName,
                PackageManager.GET_SIGNATURES
            )
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        if (packageInfo == null) Util.log(TAG, "KeyHash - KeyHash:null")
        for (signature in packageInfo!!.signatures!!) {
            try {
                val md: MessageDigest = MessageDigest.getInstance("SHA")
                md.update(signature.toByteArray())
                Util.log(TAG, "KeyHash - " + Base64.encodeToString(md.digest(), Base64.DEFAULT))
            } catch (e: NoSuchAlgorithmException) {
                Util.log(TAG, "KeyHash - Unable to get MessageDigest. signature=$signature\n$e")
            }
        }
    }

    private fun initToken() {
        // Loads the saved token into the in-memory APITokenManager at startup, so ScreenReceiver's
        // accessToken checks work before Dart sends a token.
        val token = TokenPreference.retrieveToken(this)
        APITokenManager.setToken(this, token)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The channels must be assigned before the two handler setters below, because those
        // setters read the lateinit fields; flutterEngine!! throws if no engine is attached.
        methodChannelLockScreenSetting = MethodChannel(
            flutterEngine!!.dartExecutor.binaryMessenger,
            "com.elritra.pollide/lock_screen_setting"
        )

        methodChannelNotifyLockScreenPoll = MethodChannel(
            flutterEngine!!.dartExecutor.binaryMessenger,
            "com.elritra.pollide/notify_lock_screen_poll"
        )

        methodChannelUtil = MethodChannel(
            flutterEngine!!.dartExecutor.binaryMessenger,
            "com.elritra.pollide/android_util"
        )

        lockScreenSettingMethodChannel()
        utilMethodChannel()

        initToken()

    }

    private fun utilMethodChannel() {
        methodChannelUtil.setMethodCallHandler {
                call: MethodCall, result: MethodChannel.Result ->
            when (call.method) {
                "device_info" -> {
                    val manufacturer = Build.MANUFACTURER
                    // Reads the secure setting "bluetooth_name" as the model label; if that
                    // setting is absent the template inserts the text "null", giving for example
                    // "Maker null".
                    val model = Settings.Secure.getString(
                        context.contentResolver,
                        "bluetooth_name")
                    result.success("$manufacturer $model")
                }

                "set_token" -> {
                    // Expects access token, refresh token and token type in that order; a list
                    // shorter than three elements throws IndexOutOfBoundsException at token[2].
                    val token = call.argument<List<String>>("token")
                    if (token != null)  {
                        val tokenObject = APIToken(
                            token[0],
                            token[1],
                            token[2]
                        )

                        APITokenManager.setToken(context, tokenObject)
                        Util.log(TAG,"native : set_api_token is <hidden> !!!!!!! ")
                        result.success(null)
                    } else {
                        // A null argument clears the stored token by replacing it with an empty
                        // APIToken.
                        APITokenManager.setToken(this, APIToken())
                        Util.log(TAG, "native : set_api_token is <hidden> !!!!!!! ")
                        result.success(null)
                    }
                }

                "get_token" -> {
                    // If nothing is cached in memory yet, the token is reloaded from
                    // TokenPreference first, so this path does not depend on initToken having run.
                    if (APITokenManager.token.accessToken == null) {
                        APITokenManager.setToken(this, TokenPreference.retrieveToken(this))
                    }
                    // toString() on a null field yields the literal string "null", so Dart always
                    // receives three strings and never a null element.
                    result.success(
                        listOf(
                            APITokenManager.token.accessToken.toString(),
                            APITokenManager.token.refreshToken.toString(),
                            APITokenManager.token.tokenType.toString()
                        )
                    )
                    Util.log(TAG, "return get_api_token is \"<hidden>\" !!!!!!! ")
                    Util.log(TAG, "return get_api_token is \"<hidden>\" !!!!!!! ")
                }

                "ad_setting" -> {
                    // Stored globally; ScreenReceiver.requestLockScreenAds returns early while
                    // this is false.
                    val ad = call.argument<Boolean>("ad_setting") ?: false
                    Util.log(TAG,"ad_setting is $ad !!!!!!")
                    Util.useAd = ad
                    result.success(null)
                }
            }
        }
    }

    private fun lockScreenSettingMethodChannel() {
        methodChannelLockScreenSetting.setMethodCallHandler { call, result ->
            // Note: this method is invoked on the main thread.
            if (call.method == "lock_screen_setting") {
                useLockScreen = call.argument<Boolean>("use_lock_screen") ?: false
                Util.log(TAG,"useLockScreenSetting is $useLockScreen !!!!!!")

                // Both branches write the preference before touching the service, so the stored
                // value matches the latest request.
                if (useLockScreen) {
                    // SharedPreference 에 lock screen poll 설정 값 저장
                    val preferences = PreferenceManager.getDefaultSharedPreferences(context)
                    preferences.edit().putBoolean(SharedPrefKeys.PREF_KEY_LOCK_SCREEN, true).apply()

                    //Key Guard Locker 해제를 위한 정책 추가
                    window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)
                    window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
                    window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)

                    screenServiceIntent = Intent(context, ScreenService::class.java)
                    // From API 26 (O) a background start has to go through startForegroundService.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        startForegroundService(screenServiceIntent)
                    } else {
                        startService(screenServiceIntent)
                    }
                } else {
                    PreferenceManager.getDefaultSharedPreferences(this)
                        .edit().putBoolean(SharedPrefKeys.PREF_KEY_LOCK_SCREEN, false).apply()

                    val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                    // Integer.MAX_VALUE puts no limit on how many running services are listed, so
                    // ScreenService is found wherever it appears in the list.
                    val services = manager.getRunningServices(Integer.MAX_VALUE)
                    services.forEach { service ->
                        if (ScreenService::class.java.name == service.service.className) {
                            stopService(Intent(context, ScreenService::class.java))
                        }
                    }
                }
                // Both branches answer true; any other method name on this channel gets
                // notImplemented.
                result.success(true)
            } else {
                result.notImplemented()
            }
        }
    }
}
