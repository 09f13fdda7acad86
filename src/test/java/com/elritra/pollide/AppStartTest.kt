/*
 * Checks what happens at process start. The application creates the alarm notification channel
 * with high importance, lights, vibration and the app's raw sound. The main activity, once
 * started, loads the token saved in preferences and replies on its lock-screen and util channels.
 */
package com.elritra.pollide

import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import com.elritra.pollide.manager.APITokenManager
import com.elritra.pollide.model.APIToken
import com.elritra.pollide.preferences.TokenPreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest : AppTest() {
    @Test
    fun applicationSetsUpTheAlarmChannel() {
        assertEquals(Application::class.java, app.javaClass)
        val channel = (app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .getNotificationChannel("noti_push_app_1")
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.importance)
        assertTrue(channel.shouldShowLights() && channel.shouldVibrate())
        assertEquals(Uri.parse("android.resource://com.elritra.pollide/" + R.raw.pollide_alarm), channel.sound)
    }

    @Test
    fun mainActivityOpensItsChannelsAndLoadsTheStoredToken() {
        TokenPreference.saveToken(app, APIToken("access", "refresh", "bearer"))
        // The token is saved before the start, so the activity's start reads it from preferences
        // into APITokenManager.
        main = StartApp.start()
        assertEquals(APIToken("access", "refresh", "bearer"), APITokenManager.token)
        // assertNotNull only checks that some reply came back on the channel, whatever its kind.
        assertNotNull(messenger.invoke("com.elritra.pollide/lock_screen_setting", "other", null))
        assertNotNull(messenger.invoke("com.elritra.pollide/android_util", "device_info", null))
        MainActivity.invokeMethodChannelLog("ping")
        // The log goes out on the notify channel, so it is the last message the Dart side
        // received.
        assertEquals("com.elritra.pollide/notify_lock_screen_poll", messenger.sent.last().channel)
    }
}
