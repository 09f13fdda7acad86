/*
 * Drives the poll lock screen against the test server with a new signed-in user. Each test queues
 * one poll by id, may change it, builds the activity and then drags onto the choice targets. A
 * drop is checked through the message sent to the Dart side, the percents, selection and top mark
 * written back into the poll, the emptied queue and the delayed close. Other tests cover ties,
 * misses, an index past the last choice, a repeated drag start, a single choice, a missing
 * category, the back key and an empty queue.
 */
package com.elritra.pollide

import android.view.DragEvent
import android.view.KeyEvent
import android.view.View
import com.elritra.pollide.data.Polls
import com.elritra.pollide.model.Question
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
class LockScreenTest : AppTest() {
    @Before
    fun start() {
        startSignedIn()
    }

    /** Opens the lock screen on the poll with this id, as the server gave it and then changed. */
    private fun open(pollId: Long, change: (Question) -> Unit = {}): LockScreenActivity {
        // queue keeps only this poll, so single() fails if the server did not serve it.
        queue(pollId = pollId)
        change(Polls.lockScreenPollList.content!!.single())
        return Robolectric.buildActivity(LockScreenActivity::class.java, LockScreenActivity.newIntent(app)).setup().get()
    }

    private fun targets(a: LockScreenActivity) = a.binding.run {
        listOf(lockSelectionFirst, lockSelectionSecond, lockSelectionThird, lockSelectionFourth)
    }

    @Test
    fun dragOntoAChoiceAnswersThePollAndShowsTheResult() {
        val activity = open(3)
        activity.binding.executePendingBindings()
        val root = activity.binding.root
        // texts skips views that are not shown, so these strings are the visible ones.
        assertTrue(texts(root).toString(), texts(root).containsAll(listOf("sora", "Hobby", "+3 P", "Best season for a walk?", "Spring", "Winter")))
        assertEquals(View.VISIBLE, activity.binding.lockSelectionFourth.visibility)
        // Poll 3 has four choices, so the fourth target is shown and the four-choice icon is used.
        assertTrue(showsDrawable(root, R.drawable.lockscreen_4_polls_icon))

        drag(targets(activity), activity.binding.lockSelectionThird)
        waitUntil { notifications().isNotEmpty() }
        val sent = notifications().single().call.arguments as Map<*, *>
        // The user signed in just before this test, so this is its first answer: todayAnsCnt is 1
        // and todayEarnedPoint equals the poll's 3 points.
        assertEquals(mapOf("pollId" to 3L, "point" to 3L, "category" to "HOBBY", "todayAnsCnt" to 1L, "todayEarnedPoint" to 3L), sent)
        val choices = activity.poll!!.choices!!
        // The server counts answers across all users; these percents sum to 100 (41 + 6 + 53 + 0)
        // and hold only while no other test answers poll 3.
        assertEquals(listOf(41, 6, 53, 0), choices.map { it.percent })
        assertEquals(listOf(false, false, true, false), choices.map { it.isSelected })
        // isTop marks the single highest percent, 53 here. It happens to be the selected choice
        // too.
        assertEquals(listOf(false, false, true, false), choices.map { it.isTop })
        activity.binding.executePendingBindings()
        assertEquals("53%", activity.binding.lockScreenExRank3.text.toString())
        assertTrue(Polls.lockScreenPollList.content!!.isEmpty())

        assertFalse(activity.isFinishing)
        ShadowLooper.idleMainLooper(800, TimeUnit.MILLISECONDS)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aTieForFirstPlaceMarksNoTopChoice() {
        val activity = open(2)
        activity.binding.executePendingBindings()
        assertTrue(showsDrawable(activity.binding.root, R.drawable.lockscreen_3_polls_icon))
        // Poll 2's counts leave a tie for first place. Every percent is filled in, but no choice
        // is marked isTop.
        drag(targets(activity), activity.binding.lockSelectionThird)
        waitUntil { notifications().isNotEmpty() }
        assertTrue(activity.poll!!.choices!!.all { it.percent != null })
        assertTrue(activity.poll!!.choices!!.none { it.isTop })
        assertTrue(activity.poll!!.choices!![2].isSelected)
    }

    @Test
    fun aDropOutsideEveryChoiceBringsTheButtonBack() {
        val activity = open(1)
        drag(targets(activity), null)
        settle()
        assertEquals(View.VISIBLE, activity.binding.lockDraggableBtn.visibility)
        assertTrue(notifications().isEmpty())
        // A miss leaves the poll in the queue, so it can still be answered.
        assertEquals(1, Polls.lockScreenPollList.content!!.size)
    }

    @Test
    fun aChoiceIndexPastTheLastChoiceSubmitsNothing() {
        val activity = open(1)
        // The drop lands on the fourth target, whose index lies past poll 1's last choice. The
        // button comes back and no message is sent.
        drag(targets(activity), activity.binding.lockSelectionFourth)
        settle()
        assertEquals(View.VISIBLE, activity.binding.lockDraggableBtn.visibility)
        assertTrue(notifications().isEmpty())
    }

    @Test
    fun oneDragSubmitsOnceAndANewDragWaitsForItsEnd() {
        val activity = open(4)
        // Only shown targets get events, as the system would deliver them.
        val targets = targets(activity).filter { it.isShown }
        targets.forEach { it.dispatchDragEvent(event(DragEvent.ACTION_DRAG_STARTED)) }
        targets[0].dispatchDragEvent(event(DragEvent.ACTION_DROP))
        // A second start while the drag is still going on resets nothing.
        targets.forEach { it.dispatchDragEvent(event(DragEvent.ACTION_DRAG_STARTED)) }
        // Ending the drag after the second start must not submit the drop a second time.
        targets.forEach { it.dispatchDragEvent(event(DragEvent.ACTION_DRAG_ENDED)) }
        waitUntil { notifications().isNotEmpty() }
        settle()
        // One drop yields one message, even though the drag was started twice.
        assertEquals(1, notifications().size)
        assertTrue(activity.poll!!.choices!![0].isSelected)
        // After an answer the draggable button stays hidden, unlike after a miss.
        assertEquals(View.INVISIBLE, activity.binding.lockDraggableBtn.visibility)
    }

    @Test
    fun aPollWithOneChoiceIsAnsweredOnce() {
        // take(1) leaves the poll with a single choice, which the first target still answers.
        val activity = open(1) { it.choices = it.choices!!.take(1) }
        drag(targets(activity), activity.binding.lockSelectionFirst)
        waitUntil { notifications().isNotEmpty() }
        settle()
        assertEquals(1, notifications().size)
        assertEquals(View.INVISIBLE, activity.binding.lockDraggableBtn.visibility)
    }

    @Test
    fun aPollOfAnUnknownCategoryShowsNoCategoryAndIsAnswered() {
        val activity = open(4) { it.category = null }
        activity.binding.executePendingBindings()
        val texts = texts(activity.binding.root)
        assertTrue(texts.contains("Cats or dogs?") && !texts.contains(app.getString(R.string.interest_pet)))
        drag(targets(activity), activity.binding.lockSelectionSecond)
        waitUntil { notifications().isNotEmpty() }
        assertEquals("", (notifications().single().call.arguments as Map<*, *>)["category"])
    }

    @Test
    fun backDiscardsThePoll() {
        val activity = open(1)
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertTrue(activity.isFinishing)
        assertTrue(Polls.lockScreenPollList.content!!.isEmpty())
    }

    @Test
    fun withNoPollQueuedTheScreenCloses() {
        Polls.addLockScreenPoll(emptyList())
        // create() is enough here: with an empty queue the activity is already finishing during
        // onCreate.
        assertTrue(Robolectric.buildActivity(LockScreenActivity::class.java).create().get().isFinishing)
    }
}
