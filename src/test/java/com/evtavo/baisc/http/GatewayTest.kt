/*
 * Sends requests through Net as StandInApplication configures it at start-up. saveReport posts the
 * dndsoft.reportinfo.save method with an id and a VIN to the empty path, so the configured host
 * serves it, and blocks until the reply. One test logs in and checks that the report lands in the
 * account under the sent id and that the reply carries the server's id. Another sends an unissued
 * token and expects a failure and one TokenEvent. A third runs the request interceptor directly
 * and checks that only the backend's URL gets the token header.
 */
package com.evtavo.baisc.http

import com.blankj.utilcode.util.SPUtils
import com.belrelix.dollarfix.basic.event.diag.TokenEvent
import com.drake.net.NetConfig
import com.drake.net.Post
import com.drake.net.request.UrlRequest
import com.evtavo.baisc.StandInApplication
import com.evtavo.baisc.constants.TOKEN
import com.evtavo.baisc.entity.ReportBean
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Requests through Net as the app configures it at start-up, to the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class GatewayTest {
    private val backend get() = StandInApplication.backend!!

    /**
     * runBlocking lets the tests call the suspending request and get its result or its exception
     * synchronously.
     */
    private fun saveReport(localId: String): ReportBean = runBlocking {
        Post<ReportBean>("") {
            param("method", "dndsoft.reportinfo.save")
            param("id", localId)
            param("vin", "1FTFW1ET5DFC10312")
        }.await()
    }

    @Test
    fun reportReachesTheBackendWithTheLoginTokenAndItsIdComesBack() {
        backend.register("ann@garage.test", "secret1")
        SPUtils.getInstance().put(TOKEN, backend.login("ann@garage.test", "secret1"))

        val bean = saveReport("1700000000000")

        // The account stores the report under the id the app sent, not under the server id.
        val stored = backend.account("ann@garage.test")!!.reports["1700000000000"]!!
        // The reply returns the server id, which the app later swaps in for its local one.
        assertEquals(stored.id, bean.id)
        assertEquals("1FTFW1ET5DFC10312", stored.params["vin"])
    }

    /**
     * Collects every TokenEvent posted on the default EventBus while registered.
     */
    class TokenListener {
        val events = ArrayList<TokenEvent>()

        @Subscribe
        fun onToken(event: TokenEvent) {
            events.add(event)
        }
    }

    @Test
    fun replyWithCodeMinusOneAsksForLogin() {
        val listener = TokenListener()
        EventBus.getDefault().register(listener)
        // A token the backend never issued.
        SPUtils.getInstance().put(TOKEN, "expired")

        val failure = runCatching { saveReport("1700000000001") }.exceptionOrNull()

        assertTrue(failure != null)
        // Exactly one login request is posted for the one failed call.
        assertEquals(1, listener.events.size)
        EventBus.getDefault().unregister(listener)
    }

    @Test
    fun theLoginTokenIsSentToTheAppsOwnHostsAlone() {
        SPUtils.getInstance().put(TOKEN, "tk1")
        // Builds a request for url, runs it through NetConfig.requestInterceptor as Net would
        // before sending, and reads the token header; with no interceptor set, no header is added.
        fun tokenSentTo(url: String) =
            UrlRequest().apply { setPath(url); NetConfig.requestInterceptor?.interceptor(this) }.buildRequest().header("token")

        assertEquals("tk1", tokenSentTo(backend.url))
        // A host other than the backend's gets no token header.
        assertNull(tokenSentTo("http://counterexample.org/"))
    }
}
