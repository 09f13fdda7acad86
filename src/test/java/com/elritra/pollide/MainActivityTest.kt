/*
 * Calls the main activity's method channels as the Dart side does, then checks the effects: device
 * info, the token kept in APITokenManager and in preferences, the ad switch, and the lock-screen
 * switch. The lock-screen switch saves a preference, sets window flags, and starts or stops the
 * screen service. Robolectric's shadows record the services that are started and stopped.
 * screenServiceRuns makes the activity manager report the service as running, and stopping depends
 * on that report.
 */
package com.elritra.pollide

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.os.Build
import android.preference.PreferenceManager
import android.provider.Settings
import android.view.WindowManager
import com.elritra.pollide.manager.APITokenManager
import com.elritra.pollide.model.APIToken
import com.elritra.pollide.preferences.SharedPrefKeys
import com.elritra.pollide.preferences.TokenPreference
import com.elritra.pollide.util.Util
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest : AppTest() {
    @Before
    fun startMainActivity() {
        main = StartApp.start()
    }

    /**
     * The !! fails the test when the channel gives no reply.
     */
    private fun util(method: String, arguments: Any? = null) =
        messenger.invoke("com.elritra.pollide/android_util", method, arguments)!!

    private fun lockScreen(method: String, use: Boolean) =
        messenger.invoke("com.elritra.pollide/lock_screen_setting", method, mapOf("use_lock_screen" to use))!!

    private fun lockScreenPreference() =
        PreferenceManager.getDefaultSharedPreferences(app).getBoolean(SharedPrefKeys.PREF_KEY_LOCK_SCREEN, false)

    /** The system lists the service as running once it has started. */
    private fun screenServiceRuns() {
        val running = ActivityManager.RunningServiceInfo().apply { service = ComponentName(app, ScreenService::class.java) }
        shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).setServices(listOf(running))
    }

    @Test
    fun deviceInfoIsManufacturerAndBluetoothName() {
        Settings.Secure.putString(app.contentResolver, "bluetooth_name", "Pixel of Mina")
        // The expected value is the manufacturer, a space, then the Bluetooth name from secure
        // settings.
        assertEquals("${Build.MANUFACTURER} Pixel of Mina", util("device_info").value)
    }

    @Test
    fun setTokenKeepsItInMemoryAndPreferencesAndGetTokenGivesItBack() {
        util("set_token", mapOf("token" to listOf("access", "refresh", "bearer")))
        assertEquals(APIToken("access", "refresh", "bearer"), APITokenManager.token)
        assertEquals(APIToken("access", "refresh", "bearer"), TokenPreference.retrieveToken(app))
        // get_token gives back the same three strings in the order set_token took them.
        assertEquals(listOf("access", "refresh", "bearer"), util("get_token").value)
    }

    @Test
    fun setTokenWithoutTheArgumentClearsMemoryAndPreferences() {
        util("set_token", mapOf("token" to listOf("access", "refresh", "bearer")))
        // A map without "token" clears both places, leaving the default APIToken() in each.
        util("set_token", emptyMap<String, Any>())
        assertEquals(APIToken(), APITokenManager.token)
        assertEquals(APIToken(), TokenPreference.retrieveToken(app))
    }

    @Test
    fun tokenWithAnEmptyFieldWipesTheStoredOne() {
        TokenPreference.saveToken(app, APIToken("access", "refresh", "bearer"))
        // A token with an empty field is kept in memory as given, but the stored one is reset to
        // APIToken().
        util("set_token", mapOf("token" to listOf("access", "", "bearer")))
        assertEquals(APIToken("access", "", "bearer"), APITokenManager.token)
        assertEquals(APIToken(), TokenPreference.retrieveToken(app))
    }

    @Test
    fun getTokenFallsBackToTheStoredTokenOnlyWhenNoneIsInMemory() {
        // setToken(null, null) empties memory, so get_token reads preferences. Once a token is in
        // memory it is returned instead of the stored one.
        APITokenManager.setToken(null, null)
        TokenPreference.saveToken(app, APIToken("stored", "refresh", "bearer"))
        assertEquals(listOf("stored", "refresh", "bearer"), util("get_token").value)

        APITokenManager.setToken(null, APIToken("memory", "refresh2", "bearer"))
        assertEquals(listOf("memory", "refresh2", "bearer"), util("get_token").value)
    }

    @Test
    fun adSettingSetsUseAd() {
        util("ad_setting", mapOf("ad_setting" to true))
        assertTrue(Util.useAd)
        util("ad_setting", mapOf("ad_setting" to false))
        assertFalse(Util.useAd)
    }

    @Test
    fun lockScreenOnStartsTheServiceAndOffStopsIt() {
        val on = lockScreen("lock_screen_setting", true)
        assertEquals(true, on.value)
        assertTrue(lockScreenPreference())
        val flags = WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or
            WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
        // Masking with the three flags checks that all of them are set, whatever other flags the
        // window has.
        assertEquals(flags, main.window.attributes.flags and flags)
        val started = shadowOf(app).nextStartedService
        assertEquals(ScreenService::class.java.name, started.component!!.className)

        // Without this the activity manager lists no running service, and off would stop nothing,
        // as a later test shows.
        screenServiceRuns()
        val off = lockScreen("lock_screen_setting", false)
        assertEquals(true, off.value)
        assertFalse(lockScreenPreference())
        assertEquals(ScreenService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
    }

    @Test
    fun lockScreenOffStopsTheServiceThatAnEarlierProcessStarted() {
        // Clearing the static screenServiceIntent acts like a new process that never started the
        // service. Off must still stop the one that is running.
        MainActivity::class.java.getDeclaredField("screenServiceIntent").apply { isAccessible = true }.set(null, null)
        screenServiceRuns()
        assertEquals(true, lockScreen("lock_screen_setting", false).value)
        assertEquals(ScreenService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
    }

    @Test
    fun lockScreenOffStopsNothingWhenTheServiceIsNotRunning() {
        lockScreen("lock_screen_setting", true)
        // Reading nextStartedService consumes the recorded start. No service is reported as
        // running, so off must stop nothing.
        shadowOf(app).nextStartedService
        assertEquals(true, lockScreen("lock_screen_setting", false).value)
        assertNull(shadowOf(app).nextStoppedService)
    }

    @Test
    fun otherLockScreenMethodsAreNotImplemented() {
        // Any method name other than lock_screen_setting is answered with notImplemented and
        // starts no service.
        assertTrue(lockScreen("use_lock_screen", true).notImplemented)
        assertNull(shadowOf(app).nextStartedService)
    }
}
