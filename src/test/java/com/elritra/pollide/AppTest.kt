package com.elritra.pollide

import android.content.Intent
import android.os.Looper
import android.view.DragEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.elritra.pollide.data.Polls
import com.elritra.pollide.manager.APITokenManager
import com.elritra.pollide.model.APIToken
import com.elritra.pollide.stub.ApiServer
import com.elritra.pollide.util.Util
import io.flutter.plugin.common.BinaryMessenger
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.DragEventBuilder

/**
 * Base of the tests: the app's process-wide state is reset before each test, and the API server
 * stand-in runs on a free port of this machine, with the app's base URL setting pointed at it
 * before any request is made. Answers are counted on the server for every user, so a poll or ad
 * whose percents a test checks is answered by that test only.
 */
abstract class AppTest {
    companion object {
        val server: ApiServer by lazy {
            ApiServer(0, "stubs/api-data.json", 3600).also { System.setProperty("pollide.api.url", it.baseUrl()) }
        }
    }

    val app get() = RuntimeEnvironment.getApplication()

    lateinit var main: MainActivity

    /** The Dart side's end of the main screen's channels. */
    val messenger: BinaryMessenger get() = StartApp.messenger(main)

    @Before
    fun resetApp() {
        server
        APITokenManager.setToken(null, null)
        Polls.lockScreenPollList.content = null
        Polls.lockScreenAdList.content = null
        Util.useAd = false
        LockScreenActivity.countDownLatch = null
        LockScreenAdActivity.countDownLatch = null
    }

    /** Starts the main screen, then signs a new user of the server in, as Dart's set_token does. */
    fun startSignedIn(): APIToken {
        main = StartApp.start()
        return signIn()
    }

    fun signIn(): APIToken {
        val (access, refresh) = server.addUser(null)
        return APIToken(access, refresh, "bearer").also { APITokenManager.setToken(app, it) }
    }

    /** Queues what the server gives on screen off, then keeps only the poll or ad with this id. */
    fun queue(pollId: Long? = null, adId: Long? = null) {
        Util.useAd = adId != null
        ScreenReceiver().onReceive(app, Intent(Intent.ACTION_SCREEN_OFF))
        waitUntil { Polls.lockScreenPollList.content?.size == 4 && (adId == null || Polls.lockScreenAdList.content?.size == 2) }
        Polls.lockScreenPollList.content!!.retainAll { it.id == pollId }
        Polls.lockScreenAdList.content?.retainAll { it.id == adId }
    }

    /** Runs the main looper until the condition holds, while requests go on in the background. */
    fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        assertTrue("timed out", condition())
    }

    /** Lets requests that may have been made come back. */
    fun settle() {
        Thread.sleep(300)
        waitUntil { true }
    }

    fun event(action: Int): DragEvent = DragEventBuilder.newBuilder().setAction(action).build()

    /** The drag as the system delivers it: started on every shown target, a drop, ended on each. */
    fun drag(targets: List<View>, dropOn: View?) {
        val shown = targets.filter { it.isShown }
        shown.forEach { it.dispatchDragEvent(event(DragEvent.ACTION_DRAG_STARTED)) }
        dropOn?.dispatchDragEvent(event(DragEvent.ACTION_DROP))
        shown.forEach { it.dispatchDragEvent(event(DragEvent.ACTION_DRAG_ENDED)) }
    }

    fun notifications() = messenger.sent.filter { it.call.method == "notify_lock_screen_poll" }

    /** The texts that a view shows. */
    fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    fun images(v: View): List<ImageView> = when (v) {
        is ImageView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { images(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Whether a shown image view of the layout shows this drawable resource. */
    fun showsDrawable(root: View, id: Int) = images(root).any {
        it.isShown && it.drawable != null && shadowOf(it.drawable).createdFromResId == id
    }
}
