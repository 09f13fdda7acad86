/*
 * Drives ScreenReceiver through screen broadcasts under Robolectric, after a signed-in start and a
 * started ScreenService. The screen-on tests check which activity class is started next, which
 * depends on the lock-screen poll and ad queues in Polls. The screen-off tests check how those
 * queues are refilled from the test server and how many log calls reach the Dart side. Util.useAd
 * and the API token are changed per test to cover the ad and no-token cases.
 */
package com.elritra.pollide

import android.content.Intent
import com.elritra.pollide.data.Polls
import com.elritra.pollide.manager.APITokenManager
import com.elritra.pollide.model.Ad
import com.elritra.pollide.model.Question
import com.elritra.pollide.util.Util
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScreenReceiverTest : AppTest() {
    @Before
    fun startAppAndService() {
        startSignedIn()
        // The service is created and started before each test because ScreenServiceTest shows that
        // its start is what registers ScreenReceiver for SCREEN_ON and SCREEN_OFF.
        Robolectric.buildService(ScreenService::class.java, Intent()).create().startCommand(0, 1)
    }

    private fun screenOff() = app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))

    private fun polls() = Polls.lockScreenPollList.content

    private fun screenOnStarts(): String? {
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_ON))
        waitUntil { true }
        // nextStartedActivity takes the started intent off Robolectric's queue, so each call sees
        // only what its own broadcast started, or null.
        return shadowOf(app).nextStartedActivity?.component?.className
    }

    @Test
    fun screenOnShowsQueuedAdsFirstThenPollsElseNothing() {
        // With both queues empty nothing is started; once a poll is queued the poll screen comes
        // up, and a queued ad then wins over the queued poll.
        assertNull(screenOnStarts())
        Polls.addLockScreenPoll(listOf(Question(id = 1L)))
        assertEquals(LockScreenActivity::class.java.name, screenOnStarts())
        Polls.addLockScreenAd(listOf(Ad(id = 101L)))
        assertEquals(LockScreenAdActivity::class.java.name, screenOnStarts())
    }

    @Test
    fun screenOnWithoutATokenShowsNothing() {
        Polls.addLockScreenPoll(listOf(Question(id = 1L)))
        APITokenManager.setToken(null, null)
        assertNull(screenOnStarts())
    }

    @Test
    fun screenOffFillsPollsAndAdsFromTheServer() {
        Util.useAd = true
        screenOff()
        // Since useAd is set, both requests run, and the wait lasts until four polls and two ads
        // have arrived.
        waitUntil { polls()?.size == 4 && Polls.lockScreenAdList.content?.size == 2 }
        assertEquals(setOf(1L, 2L, 3L, 4L), polls()!!.map { it.id }.toSet())
        assertEquals("Noodles", polls()!!.first { it.id == 1L }.choices!![0].text)
        assertEquals(setOf(101L, 102L), Polls.lockScreenAdList.content!!.map { it.id }.toSet())
        // With ads on, four log calls reach this channel, against two in all in the test with ads
        // off.
        val logs = messenger.sent.filter { it.channel == "com.elritra.pollide/notify_lock_screen_poll" && it.call.method == "log" }
        assertEquals(4, logs.size)
    }

    @Test
    fun withAdsOffNoAdIsRequested() {
        screenOff()
        waitUntil { polls()?.size == 4 }
        settle()
        // With useAd left false, no ad list is ever filled, even after settle.
        assertNull(Polls.lockScreenAdList.content)
        assertEquals(2, messenger.sent.count { it.call.method == "log" })
    }

    @Test
    fun atFiveOrFewerPollsTheListIsEmptiedAndRefilled() {
        // A single queued poll is within the five-poll limit, so screen-off empties the list and
        // refills it from the server, and id 99 is gone afterwards.
        Polls.addLockScreenPoll(listOf(Question(id = 99L)))
        screenOff()
        waitUntil { polls()?.size == 4 }
        assertTrue(polls()!!.none { it.id == 99L })
    }

    @Test
    fun overFivePollsOrOverFiveAdsRequestNothing() {
        // Six polls (ids 90 to 95) exceed the five-poll limit, so screen-off leaves the list as it
        // is.
        Polls.addLockScreenPoll((90L..95L).map { Question(id = it) })
        screenOff()
        settle()
        assertEquals(6, polls()!!.size)

        // Clearing the polls isolates the ad case: six ads alone must also stop the request, so
        // polls stay null and no log call is sent at all.
        Polls.lockScreenPollList.content = null
        Util.useAd = true
        Polls.addLockScreenAd((90L..95L).map { Ad(id = it) })
        screenOff()
        settle()
        assertEquals(6, Polls.lockScreenAdList.content!!.size)
        assertNull(polls())
        assertTrue(messenger.sent.none { it.call.method == "log" })
    }

    @Test
    fun withoutATokenScreenOffDoesNothing() {
        // Without a token, screen-off sends no request, so the poll list is never set.
        APITokenManager.setToken(null, null)
        screenOff()
        settle()
        assertNull(polls())
    }
}
