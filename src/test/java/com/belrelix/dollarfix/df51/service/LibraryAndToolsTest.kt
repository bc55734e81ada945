/*
 * Tests the DTC library, the oil price pickers and the speed clock through ServiceAppTest's
 * helpers, which find views by their text. The library and price tests run with no dongle; the
 * speed clock runs with the default simulated one and its speed readings.
 */
package com.belrelix.dollarfix.df51.service

import com.belrelix.dollarfix.df51.service.scene.DtcDetailsScene
import com.blankj.utilcode.util.SPUtils
import com.evtavo.baisc.base.core.scene.BaseScene
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The DTC library, the oil price pickers and the performance test. */
class LibraryAndToolsTest : ServiceAppTest() {

    /**
     * Taps the on-screen key for each character, so "P0171" taps P, 0, 1, 7 and 1.
     */
    private fun typeCode(code: String) = code.forEach { tap(if (it == 'B') "B" else it.toString()) }

    @Test
    fun theDtcLibraryFindsACodeAndOpensItsDetails() {
        openApp(dongle = null)
        tap("DTC Library")
        typeCode("P0171")
        awaitText("Honda")
        tap("Honda")
        await("the details") { top is DtcDetailsScene }
        assertTrue(texts().toString(), texts().containsAll(listOf("P0171", "Fuel System Too Lean (Bank 1)")))
    }

    @Test
    fun theDtcLibrarySaysSoForACodeItDoesNotKnow() {
        openApp(dongle = null)
        tap("DTC Library")
        typeCode("P1234")
        awaitText("No information found for this fault code")
    }

    @Test
    fun theOilPricePickerShowsTheCitiesOfTheChosenCountry() {
        openApp(dongle = null)
        tap("Real-time fuel price")
        tap("Please select")
        awaitText("Germany")
        tap("Germany")
        awaitText("Hamburg")
        // Only cities of the chosen country are listed.
        assertTrue(texts().toString(), "Los Angeles" !in texts())
        tap("Hamburg")
        awaitText("1.76 EUR/L")
        // The stored OIL_PRICE is checked separately from the shown price.
        assertEquals("1.70 EUR/L", SPUtils.getInstance().getString("OIL_PRICE"))
    }

    @Test
    fun theSpeedClockSavesARunAndListsIt() {
        openApp()
        (top as BaseScene).pushScene("speed_clock_scene")
        awaitText("52")
        tap("Start the test")
        // Waits for the elapsed time to move past zero before stopping.
        await("a few readings") { texts().any { it.endsWith(" s") && it != "0.0 s" } }
        tap("Stop the test")
        tap("Test records")
        await("the run listed") { texts().any { "52 km/h" in it } }
    }
}
