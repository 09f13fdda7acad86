/*
 * Tests RefreshTokenAuthenticator against the test server. A screen-off intent is handed straight
 * to ScreenReceiver, which sends a random-polls request with the stored token. The tests then
 * check APITokenManager.token, the poll list and the log calls. An expired access token with a
 * valid refresh token must be replaced while the refresh token is kept, and the retried request
 * must fill four polls. A refused refresh must hand the 401 back. Two tests call authenticate
 * directly on a built 401 response for the cases where no refresh is tried.
 */
package com.elritra.pollide

import android.content.Intent
import com.elritra.pollide.data.Polls
import com.elritra.pollide.manager.APITokenManager
import com.elritra.pollide.model.APIToken
import com.elritra.pollide.network.RefreshTokenAuthenticator
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TokenRefreshTest : AppTest() {
    @Before
    fun startApp() {
        // StartApp.start creates and resumes MainActivity, so the app's startup has run before
        // each test.
        main = StartApp.start()
    }

    /** A 401 answer to a request for random polls, as OkHttp hands it to the authenticator. */
    private fun unauthorized(): Response {
        val request = Request.Builder().url(server.baseUrl() + "v2/polls/random").build()
        // OkHttp's Response.Builder refuses to build without a request, protocol, code and
        // message, hence the empty message.
        return Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(401).message("").build()
    }

    /**
     * onReceive is called directly, with no broadcast or ScreenService in between.
     */
    private fun screenOffRequest() = ScreenReceiver().onReceive(app, Intent(Intent.ACTION_SCREEN_OFF))

    @Test
    fun anExpiredAccessTokenIsRefreshedAndTheRequestRetried() {
        val signedIn = signIn()
        // Only the access token is unknown to the server; the refresh token is the one signIn got,
        // so the refresh can succeed.
        APITokenManager.setToken(app, APIToken("expired", signedIn.refreshToken, "bearer"))
        screenOffRequest()
        waitUntil { Polls.lockScreenPollList.content?.size == 4 }
        assertNotEquals("expired", APITokenManager.token.accessToken)
        assertNotNull(APITokenManager.token.accessToken)
        assertEquals(signedIn.refreshToken, APITokenManager.token.refreshToken)
    }

    @Test
    fun aRefusedRefreshHandsBackThe401() {
        // Neither token is known to the server, so the refresh is refused and the 401 reaches the
        // poll request, whose log carries code=401.
        APITokenManager.setToken(app, APIToken("expired", "unknown", "bearer"))
        screenOffRequest()
        waitUntil { messenger.sent.any { it.call.method == "log" } }
        assertTrue(messenger.sent.first { it.call.method == "log" }.call.arguments.toString().contains("code=401"))
        assertEquals("expired", APITokenManager.token.accessToken)
        assertTrue(Polls.lockScreenPollList.content.isNullOrEmpty())
    }

    @Test
    fun aRequestAlreadyRetriedOnceIsNotRetriedAgain() {
        APITokenManager.setToken(null, APIToken("expired", signIn().refreshToken, "bearer"))
        val first = unauthorized()
        // Setting priorResponse marks this 401 as the answer to a retry, so authenticate must give
        // up and leave the stored token alone.
        val retried = first.newBuilder().priorResponse(first).build()
        assertNull(RefreshTokenAuthenticator().authenticate(null, retried))
        assertEquals("expired", APITokenManager.token.accessToken)
    }

    @Test
    fun noRefreshTokenMeansNoRefresh() {
        APITokenManager.setToken(null, APIToken("expired", null, "bearer"))
        // With a null refresh token there is nothing to refresh with, so authenticate returns
        // null.
        assertNull(RefreshTokenAuthenticator().authenticate(null, unauthorized()))
    }
}
