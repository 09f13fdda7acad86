package com.elritra.pollide

import android.os.Looper
import com.elritra.pollide.data.Polls
import com.elritra.pollide.manager.APITokenManager
import com.elritra.pollide.model.APIToken
import com.elritra.pollide.stub.ApiServer
import com.elritra.pollide.util.Util
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Base of the tests: the app's process-wide state is reset before each test, and the API server
 * stand-in runs on a free port of this machine, with the app's base URL setting pointed at it
 * before any request is made.
 */
abstract class AppTest {
    companion object {
        val server: ApiServer by lazy {
            ApiServer(0, "stubs/api-data.json", 3600).also { System.setProperty("pollide.api.url", it.baseUrl()) }
        }
    }

    val app get() = RuntimeEnvironment.getApplication()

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

    /** Signs a new user of the server in, as Dart's set_token does. */
    fun signIn(): APIToken {
        val (access, refresh) = server.addUser(null)
        return APIToken(access, refresh, "bearer").also { APITokenManager.setToken(app, it) }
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
}
