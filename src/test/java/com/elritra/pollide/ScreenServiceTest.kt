/*
 * Starts ScreenService under Robolectric and reads Robolectric's registered receivers and last
 * foreground notification. A start, including a sticky restart with a null intent, must put the
 * service in the foreground with the notification_main layout and register one ScreenReceiver for
 * both screen on and off. A second start command must not add another receiver, and destroy must
 * remove it.
 */
package com.elritra.pollide

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScreenServiceTest : AppTest() {
    /**
     * Only ScreenReceiver registrations are counted, so other receivers the app registers don't
     * change the sizes checked below.
     */
    private fun screenReceivers() = shadowOf(app).registeredReceivers.filter { it.broadcastReceiver is ScreenReceiver }

    @Test
    fun startRegistersTheScreenReceiverInTheForegroundAndDestroyUnregistersIt() {
        val controller = Robolectric.buildService(ScreenService::class.java, Intent()).create().startCommand(0, 1)
        val notification = shadowOf(controller.get()).lastForegroundNotification
        assertEquals(R.layout.notification_main, notification.contentView.layoutId)
        val receivers = screenReceivers()
        assertEquals(1, receivers.size)
        assertTrue(receivers[0].intentFilter.hasAction(Intent.ACTION_SCREEN_ON))
        assertTrue(receivers[0].intentFilter.hasAction(Intent.ACTION_SCREEN_OFF))

        controller.destroy()
        assertTrue(screenReceivers().isEmpty())
    }

    @Test
    fun aSecondStartCommandDoesNotRegisterTwice() {
        val controller = Robolectric.buildService(ScreenService::class.java, Intent()).create().startCommand(0, 1)
        controller.startCommand(0, 2)
        assertEquals(1, screenReceivers().size)
    }

    @Test
    fun aStickyRestartWithNoIntentRegistersTheReceiverInTheForeground() {
        val service = Robolectric.buildService(ScreenService::class.java).create().get()
        // onStartCommand is called directly with a null intent, as Android does when it restarts a
        // sticky service.
        service.onStartCommand(null, 0, 1)
        assertEquals(R.layout.notification_main, shadowOf(service).lastForegroundNotification.contentView.layoutId)
        assertEquals(1, screenReceivers().size)
    }
}
