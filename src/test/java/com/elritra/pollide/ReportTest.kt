/*
 * Reports a queued poll or ad from its lock screen and checks the outcome. The report view opens
 * the dialog. Send shows a toast, dismisses the dialog, empties the queue and closes the screen
 * after a delay, and the next screen-off refill from the server leaves out the reported item.
 * Cancel only dismisses the dialog.
 */
package com.elritra.pollide

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.elritra.pollide.data.Polls
import com.elritra.pollide.dialog.ReportDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ReportTest : AppTest() {
    @Before
    fun start() {
        startSignedIn()
    }

    /** Taps the lock screen's report view and gives the dialog that it opens. */
    private fun report(activity: Activity): ReportDialog {
        // Searches depth-first from the decor view for the first TextView whose text equals the
        // report string, returning null when none matches.
        fun find(v: View): View? = if (v is TextView && v.text == activity.getString(R.string.report)) v
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(activity.window.decorView)!!.performClick()
        return ShadowDialog.getLatestDialog() as ReportDialog
    }

    private fun send(dialog: ReportDialog) {
        dialog.findViewById<View>(R.id.reportSendBtn)!!.performClick()
        // The toast appears only after the report request returns, so the test waits for it before
        // checking the dialog.
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.reported_question), ShadowToast.getTextOfLatestToast())
        assertFalse(dialog.isShowing)
    }

    /** Sends a report from the lock screen; it closes, and screen off queues what is left on the server. */
    private fun sendClosesAndRefills(activity: Activity, queued: () -> List<Any>?, left: Int) {
        send(report(activity))
        assertTrue(queued()!!.isEmpty())
        // The screen closes after a delay; idling past 800 ms lets it finish.
        ShadowLooper.idleMainLooper(800, TimeUnit.MILLISECONDS)
        assertTrue(activity.isFinishing)
        ScreenReceiver().onReceive(app, Intent(Intent.ACTION_SCREEN_OFF))
        // Waiting for the exact size (3 of 4 polls, 1 of 2 ads) shows the server now serves one
        // item fewer.
        waitUntil { queued()?.size == left }
    }

    @Test
    fun reportingAPollClosesTheLockScreenAndTheServerServesItNoMore() {
        queue(pollId = 1)
        val activity = Robolectric.buildActivity(LockScreenActivity::class.java).setup().get()
        sendClosesAndRefills(activity, { Polls.lockScreenPollList.content }, 3)
        assertNull(Polls.lockScreenPollList.content!!.firstOrNull { it.id == 1L })
    }

    @Test
    fun reportingAnAdClosesTheLockScreenAndTheServerServesItNoMore() {
        queue(adId = 101)
        val activity = Robolectric.buildActivity(LockScreenAdActivity::class.java).setup().get()
        sendClosesAndRefills(activity, { Polls.lockScreenAdList.content }, 1)
        // Ad 101 was reported, so 102 is the only ad left.
        assertEquals(102L, Polls.lockScreenAdList.content!![0].id)
    }

    @Test
    fun cancelOnlyDismissesTheDialog() {
        queue(pollId = 1)
        val activity = Robolectric.buildActivity(LockScreenActivity::class.java).setup().get()
        val dialog = report(activity)
        dialog.findViewById<View>(R.id.reportCancelBtn)!!.performClick()
        settle()
        assertFalse(dialog.isShowing)
        // No toast at all means no report was sent.
        assertNull(ShadowToast.getTextOfLatestToast())
        ShadowLooper.idleMainLooper(800, TimeUnit.MILLISECONDS)
        assertFalse(activity.isFinishing)
        assertEquals(1, Polls.lockScreenPollList.content!!.size)
    }
}
