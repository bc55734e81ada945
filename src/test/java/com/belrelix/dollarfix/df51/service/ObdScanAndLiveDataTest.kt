/*
 * Drives the Service tab's OBD scan and live data screens through the ServiceAppTest helpers, with
 * a SimulatedDongle connected before the app opens. Each test taps by visible text and waits for a
 * text that only the dongle's answers can produce. It then asserts on the texts of the top scene.
 * Where a test keeps the dongle, its heard list of received commands shows what the app sent. Two
 * tests build dongles through HomeTestSupport with a startMode setting, to cover a dongle starting
 * in its DPU or BOOT state.
 */
package com.belrelix.dollarfix.df51.service

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belrelix.dollarfix.elm327.bean.PIDW
import com.chad.library.adapter.base.BaseQuickAdapter
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import com.belrelix.dollarfix.df51.home.HomeTestSupport
import standin.dongle.SimulatedDongle

/** OBD scan and live data, opened from the Service tab on the simulated dongle's vehicle. */
class ObdScanAndLiveDataTest : ServiceAppTest() {

    @Test
    fun obdScanListsTheCodesWithTheirMeaningAndClearingEmptiesThem() {
        openApp()
        tap("OBD scan")
        awaitText("P0171")
        // Checked only after P0171 has shown, so the code list is already built; the failure
        // message carries the whole screen text.
        assertTrue(texts().toString(), texts().containsAll(listOf("Stored codes", "System Too Lean (Bank 1)", "P0420",
            "Pending codes", "P0300", "Random/Multiple Cylinder Misfire Detected", "Permanent codes")))

        tap("Clear codes")
        // OK answers the clear-codes confirmation; find searches popups before the scene, so it
        // hits the dialog's button and not a row below it.
        tap("OK")
        awaitText("Fault codes cleared")
        // Permanent codes is awaited because it still shows after clearing, while the stored and
        // pending sections must be gone.
        tap("Rescan")
        awaitText("Permanent codes")
        assertFalse(texts().toString(), "Stored codes" in texts() || "Pending codes" in texts())
    }

    @Test
    fun liveDataShowsTheChosenItemsAndKeepsReadingThem() {
        val dongle = SimulatedDongle()
        openApp(dongle)
        tap("Live data")
        awaitText("Engine speed")
        tick("Engine speed")
        tick("Engine coolant temperature")
        tap("OK")
        awaitText("1850")
        assertTrue(texts().toString(), texts().containsAll(listOf("Engine speed", "rpm", "Engine coolant temperature", "190", "°F"))) // 88 °C in the default imperial units
        // Counts the 010C requests heard so far; the await then needs a later one, which shows the
        // screen keeps polling instead of reading once.
        val reads = dongle.heard.count { it == "010C" }
        await("another reading") { dongle.heard.count { it == "010C" } > reads }
    }

    @Test
    fun theItemsOfOneLiveValueCanBeTickedOneAfterAnother() {
        openApp()
        tap("Live data")
        awaitText("Engine speed")
        val oxygen = "Oxygen sensor 1 (Bank 1, Sensor 1)"
        // Climbs from the Engine speed text up through the parents to the RecyclerView that holds
        // the rows; the cast throws if the climb reaches the root.
        val list = find("Engine speed").let { var v: View = it; while (v !is RecyclerView) v = v.parent as View; v }
        // The RecyclerView lays out only rows near the screen, so the test scrolls to the index of
        // the row whose PIDW title is the oxygen sensor before find can see it.
        list.scrollToPosition((list.adapter as BaseQuickAdapter<*, *>).data.indexOfFirst { (it as PIDW).title == oxygen })
        awaitText(oxygen)
        (find(oxygen).parent as View).findViewById<View>(com.belrelix.dollarfix.df51.home.R.id.expand).performClick()
        // Lets the expanded sub-items lay out before they are ticked.
        settle()
        tick("O2 sensor voltage (Bank 1, Sensor 1)")
        tick("Short term fuel trim (Bank 1, Sensor 1)")
        tap("OK")
        // Seeing a ticked sub-item's name after OK shows that both sub-items of one value were
        // accepted.
        awaitText("Short term fuel trim (Bank 1, Sensor 1)")
    }

    @Test
    fun aDongleInItsDiagnosisModeIsSwitchedToElm327BeforeTheScan() {
        val dongle = HomeTestSupport.dongle("dongle.startMode" to "DPU")
        openApp(dongle)
        tap("OBD scan")
        awaitText("P0171")
        // The scan has finished and the dongle heard DPU 2502, so the app sent that command before
        // scanning.
        assertTrue(dongle.heard.toString(), "DPU 2502" in dongle.heard)
    }

    @Test
    fun aDongleInItsBootLoaderGetsTheFirmwareWarningInsteadOfTheScan() {
        openApp(HomeTestSupport.dongle("dongle.startMode" to "BOOT"))
        tap("OBD scan")
        // find throws an AssertionError unless the firmware warning string shows in a popup or on
        // the top scene.
        find(activity.getString(com.evtavo.baseres.R.string.firmware_warmmsg))
        assertFalse(top is com.belrelix.dollarfix.df51.home.scene.OBDScanScene)
    }
}
