package com.elritra.pollide

import android.content.Intent
import com.elritra.pollide.data.Polls
import com.elritra.pollide.model.Question
import com.elritra.pollide.util.Util
import io.flutter.plugin.common.BinaryMessenger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScreenOffTest : AppTest() {
    private lateinit var messenger: BinaryMessenger

    @Before
    fun startAppAndService() {
        messenger = StartApp.messenger(StartApp.start())
        Robolectric.buildService(ScreenService::class.java, Intent()).create().startCommand(0, 1)
        signIn()
    }

    private fun screenOff() = app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))

    private fun polls() = Polls.lockScreenPollList.content

    @Test
    fun screenOffFillsPollsAndAdsFromTheServer() {
        Util.useAd = true
        screenOff()
        waitUntil { polls()?.size == 4 && Polls.lockScreenAdList.content?.size == 2 }
        assertEquals(setOf(1L, 2L, 3L, 4L), polls()!!.map { it.id }.toSet())
        assertEquals("Noodles", polls()!!.first { it.id == 1L }.choices!![0].text)
        assertEquals(setOf(101L, 102L), Polls.lockScreenAdList.content!!.map { it.id }.toSet())
        val logs = messenger.sent.filter { it.channel == "com.elritra.pollide/notify_lock_screen_poll" && it.call.method == "log" }
        assertEquals(4, logs.size)
    }

    @Test
    fun withAdsOffNoAdIsRequested() {
        screenOff()
        waitUntil { polls()?.size == 4 }
        Thread.sleep(300)
        waitUntil { true }
        assertNull(Polls.lockScreenAdList.content)
        assertEquals(2, messenger.sent.count { it.call.method == "log" })
    }

    @Test
    fun atFiveOrFewerPollsTheListIsEmptiedAndRefilled() {
        Polls.addLockScreenPoll(listOf(Question(id = 99L)))
        screenOff()
        waitUntil { polls()?.size == 4 }
        assertTrue(polls()!!.none { it.id == 99L })
    }

    @Test
    fun overFivePollsOrQueuedAdsRequestNothing() {
        Polls.addLockScreenPoll((90L..95L).map { Question(id = it) })
        screenOff()
        waitUntil { true }
        Thread.sleep(300)
        waitUntil { true }
        assertEquals(6, polls()!!.size)
        assertTrue(messenger.sent.none { it.call.method == "log" })
    }

    @Test
    fun withoutATokenScreenOffDoesNothing() {
        com.elritra.pollide.manager.APITokenManager.setToken(null, null)
        screenOff()
        waitUntil { true }
        Thread.sleep(300)
        waitUntil { true }
        assertNull(polls())
    }
}
