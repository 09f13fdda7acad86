/*
 * Drives the ad lock screen against the test server with a new signed-in user. Each test queues
 * one ad by id, may change that ad before the activity is built, and then acts through the views.
 * A drop on a choice is checked through the message sent to the Dart side, the percents and
 * selection written back into the ad, the emptied ad queue and the screen closing after a delay.
 * Other tests cover coupon ads, drops that miss every choice, more than four choices, a missing
 * category and the back key.
 */
package com.elritra.pollide

import android.view.KeyEvent
import android.view.View
import com.elritra.pollide.data.Polls
import com.elritra.pollide.model.Ad
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AdLockScreenTest : AppTest() {
    @Before
    fun start() {
        startSignedIn()
    }

    /** Opens the lock screen on the ad with this id, as the server gave it and then changed. */
    private fun open(adId: Long, change: (Ad) -> Unit = {}): LockScreenAdActivity {
        // queue turns ads on and keeps only this ad, so single() fails if the server did not serve
        // an ad with this id.
        queue(adId = adId)
        change(Polls.lockScreenAdList.content!!.single())
        // Running the pending bindings now means the texts and images checked next have already
        // been set.
        return Robolectric.buildActivity(LockScreenAdActivity::class.java, LockScreenAdActivity.newIntent(app)).setup().get()
            .also { it.binding.executePendingBindings() }
    }

    private fun targets(a: LockScreenAdActivity) = a.binding.run {
        listOf(lockSelectionFirst, lockSelectionSecond, lockSelectionThird, lockSelectionFourth)
    }

    @Test
    fun dragOntoAChoiceAnswersTheAdAndShowsTheResult() {
        val activity = open(101)
        val root = activity.binding.root
        assertTrue(texts(root).toString(), texts(root).containsAll(listOf("Corner Bakery", "Product", "+5 P",
            "Which flavour should we launch next?", "Green tea", "Chocolate")))
        assertTrue(showsDrawable(root, R.drawable.point))
        assertTrue(showsDrawable(root, R.drawable.lockscreen_2_polls_icon))

        // The drop lands on the second target, which picks the ad's second choice, as the later
        // checks on isSelected and lockScreenExRank2 expect.
        drag(targets(activity), activity.binding.lockSelectionSecond)
        waitUntil { notifications().isNotEmpty() }
        // The user signed in just before this test, so this is its first answer today: todayAnsCnt
        // is 1 and todayEarnedPoint equals the ad's 5 points.
        assertEquals(mapOf("adId" to 101L, "point" to 5L, "category" to "PRODUCT", "rewardType" to "POINT",
            "todayAnsCnt" to 1L, "todayEarnedPoint" to 5L), notifications().single().call.arguments)
        val choices = activity.ad!!.adChoices!!
        // The server counts answers across all users, so 25 and 75 hold only while no other test
        // answers ad 101.
        assertEquals(listOf(25, 75), choices.map { it.percent })
        assertEquals(listOf(false, true), choices.map { it.isSelected })
        activity.binding.executePendingBindings()
        assertEquals("75%", activity.binding.lockScreenExRank2.text.toString())
        assertTrue(Polls.lockScreenAdList.content!!.isEmpty())

        assertFalse(activity.isFinishing)
        // The activity finishes only after a delay. Idling the main looper for 800 ms runs past
        // that delay.
        ShadowLooper.idleMainLooper(800, TimeUnit.MILLISECONDS)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aCouponAdShowsTheCouponInPlaceOfPoints() {
        val activity = open(102)
        val root = activity.binding.root
        assertTrue(showsDrawable(root, R.drawable.poll_coupon))
        assertFalse(texts(root).contains("+0 P"))
        assertTrue(showsDrawable(root, R.drawable.lockscreen_3_polls_icon))
    }

    @Test
    fun aDropOutsideEveryChoiceBringsTheButtonBack() {
        val activity = open(102)
        drag(targets(activity), null)
        settle()
        assertEquals(View.VISIBLE, activity.binding.lockDraggableBtn.visibility)
        assertTrue(notifications().isEmpty())
    }

    @Test
    fun anAdWithMoreThanFourChoicesIsAnswered() {
        // Doubling the list gives the ad more choices than there are targets. A drop on the first
        // target must still mark choice 0.
        val activity = open(102) { it.adChoices = it.adChoices!! + it.adChoices!! }
        drag(targets(activity), activity.binding.lockSelectionFirst)
        waitUntil { notifications().isNotEmpty() }
        assertTrue(activity.ad!!.adChoices!![0].isSelected)
    }

    @Test
    fun anAdOfAnUnknownCategoryShowsNoCategoryAndIsAnswered() {
        val activity = open(102) { it.category = null }
        val texts = texts(activity.binding.root)
        assertTrue(texts.contains("Station Mart") && !texts.contains(app.getString(R.string.interest_business)))
        drag(targets(activity), activity.binding.lockSelectionSecond)
        waitUntil { notifications().isNotEmpty() }
        // With a null category the message still carries the category key, with an empty string as
        // its value.
        assertEquals("", (notifications().single().call.arguments as Map<*, *>)["category"])
    }

    @Test
    fun backDiscardsTheAd() {
        val activity = open(102)
        // Back finishes the screen and drops the ad from the queue without answering it.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertTrue(activity.isFinishing)
        assertTrue(Polls.lockScreenAdList.content!!.isEmpty())
    }
}
