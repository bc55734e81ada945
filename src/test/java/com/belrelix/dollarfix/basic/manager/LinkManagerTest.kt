/*
 * Exercises the link layer against a SimulatedDongle that DongleHarness attaches through the
 * shadowed Bluetooth device and adapter classes. Each test gets a fresh dongle in setUp and drives
 * the link by posting action events on the default EventBus. It reads the outcome from
 * LinkManager's state and from the events a Recorder collects. await polls a condition while
 * running the paused main looper and letting other threads run between polls. tearDown
 * disconnects, unregisters the recorder and resets the harness, in that order, so one test's link
 * and subscriber do not carry into the next.
 */
package com.belrelix.dollarfix.basic.manager

import android.os.Looper
import com.belrelix.dollarfix.basic.diagjob.CheckDIAGModeJob
import com.belrelix.dollarfix.basic.event.DNDDevicesFoundEvent
import com.belrelix.dollarfix.basic.event.constate.BTConnectStateChangeEvent
import com.belrelix.dollarfix.basic.event.constate.SupportModeEvent
import com.belrelix.dollarfix.basic.event.linkaction.BTConnectAction
import com.belrelix.dollarfix.basic.event.linkaction.BTDisconnectAction
import com.belrelix.dollarfix.basic.event.linkaction.BTStrategyEvent
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.DongleHarness
import standin.ShadowDongleAdapter
import standin.ShadowDongleDevice
import standin.dongle.SimulatedDongle

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDongleDevice::class, ShadowDongleAdapter::class])
class LinkManagerTest {

    /** Every event the link posts, in order. */
    class Recorder {
        /**
         * A thread-safe list, because EventBus delivers each event on the posting thread, which
         * need not be the test thread reading it.
         */
        val events = CopyOnWriteArrayList<Any>()

        @Subscribe fun on(e: BTConnectStateChangeEvent) { events.add(e) }
        @Subscribe fun on(e: BTStrategyEvent) { events.add(e) }
        @Subscribe fun on(e: SupportModeEvent) { events.add(e) }
        @Subscribe fun on(e: DNDDevicesFoundEvent) { events.add(e) }
    }

    /**
     * A new Recorder comes with each test instance. It must be unregistered in tearDown because
     * the default EventBus outlives the test.
     */
    private val recorder = Recorder()
    private lateinit var dongle: SimulatedDongle

    @Before
    fun setUp() {
        dongle = SimulatedDongle()
        DongleHarness.attach(dongle)
        HeartbeatManager.disableHeartbeat()
        // Registered last, after the dongle is attached, so the recorder sees the events of the
        // test's own actions.
        EventBus.getDefault().register(recorder)
    }

    @After
    fun tearDown() {
        // The disconnect is posted while the recorder is still registered and before the harness
        // is reset, so the link is closed against a dongle that still exists.
        BTDisconnectAction().post()
        EventBus.getDefault().unregister(recorder)
        DongleHarness.reset()
    }

    /**
     * Polls [done] until it is true or [seconds] pass. Each round runs the main looper's pending
     * tasks, then sleeps 20 ms. On timeout, check throws IllegalStateException naming the goal and
     * the simple class names of all recorded events, e.g. "timed out waiting for SupportModeEvent;
     * events: [BTConnectStateChangeEvent, ...]".
     */
    private fun await(what: String, seconds: Long = 15, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what; events: ${recorder.events.map { it.javaClass.simpleName }}" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Connects by the profile's name and address and returns once a SupportModeEvent is recorded.
     * The tests treat that event as the end of the connect sequence, after which LinkManager's
     * fields are read.
     */
    private fun connect() {
        val p = dongle.profile
        BTConnectAction(p.dongleName, p.dongleAddress).post()
        await("SupportModeEvent") { recorder.events.any { it is SupportModeEvent } }
    }

    @Test
    fun connectingRunsTheCheckAndFillsTheLink() {
        connect()
        val p = dongle.profile
        // The first two state events must be connecting, then connected; any later ones are not
        // checked.
        val states = recorder.events.filterIsInstance<BTConnectStateChangeEvent>()
        assertTrue(states[0].isStateConnecting)
        assertTrue(states[1].isStateConnected)
        assertTrue(LinkManager.isStateConnected)
        assertFalse(LinkManager.isChecking)
        assertEquals(p.letterSn, LinkManager.letterSn)
        assertEquals(p.numberSn, LinkManager.numberSn)
        assertEquals("v32.48", LinkManager.getDownloadVer())
        assertEquals(p.vin, LinkManager.getVin())
        assertEquals("14.2", LinkManager.voltage)
        // MAF 9.8 g/s at 52 km/h
        assertEquals("6.2", LinkManager.fule)
        assertTrue(LinkManager.isSupportDiagMode && LinkManager.isFirmwareNormal)
        assertTrue(LinkManager.isSupport327Mode() && LinkManager.isSupportBESNode())
        assertTrue(LinkManager.isDPNAvailiable)
        assertEquals(p.dongleName, LinkManager.lastConnectName())
        // Only membership is checked: the commands may come in any order, and other commands may
        // be heard too.
        assertTrue(dongle.heard.containsAll(listOf("DPU 2501", "DPU 2103", "DPU 2105", "ATI", "ATE0", "0100", "ATDPN", "0902")))
    }

    @Test
    fun aVinInSingleLinesOfAnOlderProtocolIsReadWhole() {
        // Five lines, each ending in a carriage return. vinOf must join the data of all of them
        // into one 17-character VIN.
        val reply = "49 02 01 00 00 00 31\r49 02 02 48 47 43 56\r49 02 03 31 46 33 36\r49 02 04 4A 41 30 32\r49 02 05 37 34 31 36\r"
        assertEquals("1HGCV1F36JA027416", LinkIO.vinOf(LinkIO.parse("0902", reply.toByteArray())))
    }

    @Test
    fun aJobWithoutReplyTimesOutTriesRepeatCountTimesThenReportsNull() {
        connect()
        // When muted, the dongle stops answering but the link stays up, which btConnected confirms
        // below.
        dongle.mute = true
        // connect() already sent DPU 2501, so this count is a baseline and only the difference is
        // compared.
        val before = dongle.heard.count { it == "DPU 2501" }
        val results = CopyOnWriteArrayList<ByteArray?>()
        val answered = CountDownLatch(1)
        val job = object : CheckDIAGModeJob() {
            override fun getTimeout(): Int = 200
            override fun getRepeatCount(): Int = 3
            override fun onResponse(result: ByteArray?) {
                results.add(result)
                answered.countDown()
            }
        }
        val start = System.currentTimeMillis()
        job.post()
        assertFalse(job.isIdle)
        assertTrue(answered.await(5, TimeUnit.SECONDS))
        // Three attempts of 200 ms each, so at least 3 × 200 = 600 ms must pass before the single
        // null answer.
        assertTrue(System.currentTimeMillis() - start >= 3 * 200)
        assertEquals(1, results.size)
        assertNull(results[0])
        assertTrue(job.btConnected)
        assertEquals(3, dongle.heard.count { it == "DPU 2501" } - before)
        // onResponse can come before isIdle turns true, so idleness is awaited separately.
        await("job idle") { job.isIdle }
    }

    @Test
    fun aDroppedLinkPostsTheFailedStateAndTheDisconnectedPrompt() {
        connect()
        // Cleared so that only the events caused by the hang-up are checked. single() then
        // requires exactly one state change.
        recorder.events.clear()
        DongleHarness.session(dongle.profile.dongleAddress)!!.hangUp()
        await("BTStrategyEvent 0") { recorder.events.any { it is BTStrategyEvent && it.reconnectCount == 0 } }
        assertTrue(recorder.events.filterIsInstance<BTConnectStateChangeEvent>().single().isStateFail)
        assertTrue(LinkManager.isStateFail())
        assertFalse(LinkManager.isSupport327Mode)
        // After the drop the link's values are reset: the voltage reads LinkManager.na instead of
        // the "14.2" seen while connected.
        assertEquals(LinkManager.na, LinkManager.voltage)
    }

    @Test
    fun theBackgroundSearchReportsTheDongleOnce() {
        DeviceScanManager.search()
        // isSearching is already true when search() returns, before any result arrives.
        assertTrue(DeviceScanManager.isSearching)
        await("DNDDevicesFoundEvent") { recorder.events.any { it is DNDDevicesFoundEvent } }
        // single() fails if the dongle is reported more than once during the search.
        val found = recorder.events.filterIsInstance<DNDDevicesFoundEvent>().single()
        assertEquals(dongle.profile.dongleName, found.name)
        assertEquals(dongle.profile.dongleAddress, found.address)
        // unsearch() returns true here because a search was running.
        assertTrue(DeviceScanManager.unsearch())
        assertFalse(DeviceScanManager.isSearching)
    }
}
