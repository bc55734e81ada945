/*
 * Opens the app through ServiceAppTest's helpers with a SimulatedDongle and checks two tiles of
 * the Service tab. Dashboard shows live vehicle values and updates when the dongle's values
 * change. Performance Test opens SpeedClockScene.
 */
package com.belrelix.dollarfix.dashboard

import com.belrelix.dollarfix.df51.service.ServiceAppTest
import com.belrelix.dollarfix.df51.service.scene.SpeedClockScene
import com.blankj.utilcode.util.SPUtils
import org.junit.Assert.assertTrue
import org.junit.Test
import standin.dongle.SimulatedDongle

/** The Service tab's Dashboard and Performance Test tiles, with the simulated dongle connected. */
class DashboardTest : ServiceAppTest() {

    @Test
    fun theDashboardShowsSpeedAndEngineSpeedAndFollowsThem() {
        // Stored before openApp so the screen reads it from the start; the units asserted below
        // are km/h.
        SPUtils.getInstance().put("Measuresion", 0)
        val dongle = SimulatedDongle()
        openApp(dongle)
        tap("Dashboard")
        awaitText("1850")
        assertTrue(top is DashBoardScene)
        assertTrue(texts().toString(), texts().containsAll(listOf("Vehicle speed", "52", "km/h", "Engine speed", "rpm", "Engine coolant temperature", "88")))

        // Changes the dongle's values mid-test; the screen must re-read them, as the awaited "80"
        // and "2400" require.
        dongle.pids[0x0D] = 80.0
        dongle.pids[0x0C] = 2400.0
        awaitText("2400")
        awaitText("80")
    }

    @Test
    fun thePerformanceTestTileOpensTheSpeedClock() {
        openApp()
        tap("Performance Test")
        await("the speed clock") { top is SpeedClockScene }
    }
}
