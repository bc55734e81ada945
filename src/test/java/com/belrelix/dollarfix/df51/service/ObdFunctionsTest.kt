/*
 * Runs the Service tab's OBD functions against a simulated dongle whose vehicle data comes from
 * vehicle.properties, checking the texts each screen shows. Some tests change that data, by
 * dropping keys or overriding one value, to reach the no-data and refused branches. The smog test
 * also follows its report to the backend and into the app's own report web page and its JavaScript
 * bridge.
 */
package com.belrelix.dollarfix.df51.service

import java.io.File
import java.util.Properties
import android.webkit.WebView
import android.widget.FrameLayout
import com.belrelix.dollarfix.df51.service.scene.OfflineReportScene
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import standin.dongle.SimulatedDongle
import standin.dongle.VehicleProfile

/** The OBD functions of the Service tab on the simulated dongle's vehicle (vehicle.properties). */
class ObdFunctionsTest : ServiceAppTest() {

    @Test
    fun smogTestShowsTheReadinessOfEachEcuAndItsReportReachesTheBackend() {
        // Signing in gives the report upload an account to land in.
        val account = signIn()
        openApp()
        tap("Smog Test")
        awaitText("Not ready")
        val shown = texts()
        assertTrue(shown.toString(), shown.containsAll(listOf("MIL status", "On", "ECM-EngineControl", "Catalyst", "Evaporative system", "Misfire")))

        tap("Generate report")
        // The upload is recognised by its reportType parameter.
        await("the report upload") { account.reports.values.any { it.params["reportType"] == "ELM_Smog_Test" } }

        // the report page is the app's own, and the scene hands it the report with its data
        await("the report page") { top is OfflineReportScene }
        // The report page's WebView is the first child of the container.
        val web = shadowOf(top.view!!.findViewById<FrameLayout>(R.id.fl_web_container).getChildAt(0) as WebView)
        // The asserted URL, with its four slashes, is exactly what the scene loads.
        assertEquals("file:////android_asset/fault_code/index.html", web.lastLoadedUrl)
        assertTrue(activity.assets.open("fault_code/index.html").reader().readText().contains("function expandAll()"))
        // The bridge method is called by reflection to read the JSON the page receives, which
        // carries the report type, the VIN and the data per ECU.
        val bridge = web.getJavascriptInterface("appContactUsObject")
        val report = JSONObject(bridge.javaClass.getMethod("getContactUsInfo").invoke(bridge) as String)
        assertEquals(listOf("ELM_Smog_Test", "1HGCV1F36JA027416"), listOf(report.getString("reportType"), report.getString("vin")))
        val ecus = JSONObject(report.getString("dataJson")).getJSONObject("data").getJSONObject("smogTest").getJSONArray("testData")
        assertEquals("ECM-EngineControl", ecus.getJSONObject(0).getString("title"))
    }

    @Test
    fun freezeFrameShowsTheStoredFrameWithTheCodeThatSetIt() {
        openApp()
        tap("Freeze Frame")
        awaitText("P0171")
        assertTrue(texts().toString(), texts().containsAll(listOf("DTC that caused freeze frame", "Engine speed", "2210")))
    }

    @Test
    fun freezeFrameSaysSoWhenTheVehicleStoredNone() {
        // Loads the default vehicle data from the working directory and removes every freeze.*
        // key, so the vehicle reports no stored frame.
        val props = Properties().apply { File("stubs/standin/dongle/vehicle.properties").reader().use { load(it) } }
        props.stringPropertyNames().filter { it.startsWith("freeze.") }.forEach { props.remove(it) }
        openApp(SimulatedDongle(VehicleProfile(props)))
        tap("Freeze Frame")
        awaitText("No stored freeze frame data")
    }

    @Test
    fun o2SensorMonitorShowsTheSensorTests() {
        openApp()
        tap("O2 Sensor Monitor")
        awaitText("Oxygen sensor monitor Bank 1 - Sensor 1")
        assertTrue(texts().toString(), texts().containsAll(listOf("Rich to lean sensor threshold voltage", "449.692 mV")))
    }

    @Test
    fun monitorTestShowsEveryMonitor() {
        openApp()
        tap("On-Board Monitoring Test")
        awaitText("Oxygen sensor monitor Bank 1 - Sensor 1")
        assertTrue(texts().toString(), texts().containsAll(listOf("Catalyst monitor bank 1", "Misfire cylinder 1 data")))
    }

    @Test
    fun vehicleInformationShowsTheVinAndCalibrationId() {
        openApp()
        tap("Vehicle Information")
        awaitText("1HGCV1F36JA027416")
        assertTrue(texts().toString(), texts().containsAll(listOf("Calibration ID", "37805-6A0-A540")))
    }

    @Test
    fun milStatusShowsTheLightCodesAndDistance() {
        openApp()
        tap("MIL Status")
        awaitText("Distance traveled with MIL on")
        assertTrue(texts().toString(), texts().containsAll(listOf("MIL status", "On", "Number of confirmed emissions-related DTCs", "2", "187 km")))
    }

    @Test
    fun evapTestStartsTheVehiclesLeakTest() {
        val dongle = SimulatedDongle()
        openApp(dongle)
        tap("EVAP Test")
        awaitText("The EVAP leak test has started")
        // heard records what the dongle received; the leak test request must be among it.
        assertTrue(dongle.heard.toString(), "0801" + "00000000" in dongle.heard)
    }

    @Test
    fun evapTestRefusedByTheVehicleSaysItCouldNotStart() {
        // The default vehicle with only evap.leakTest overridden.
        openApp(com.belrelix.dollarfix.df51.home.HomeTestSupport.dongle("evap.leakTest" to "refused"))
        tap("EVAP Test")
        awaitText("The EVAP leak test could not be started")
    }

    @Test
    fun aFunctionStartedWithNoDongleSaysSoAndStays() {
        // With Bluetooth permissions already granted, starting a function goes on to look for a
        // dongle, and finds none.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
            .grantPermissions(android.Manifest.permission.BLUETOOTH_SCAN, android.Manifest.permission.BLUETOOTH_CONNECT)
        openApp(dongle = null)
        tap("Smog Test")
        find("Device not detected")
        // The function does not open; the main scene stays on top.
        assertTrue(top is com.garnemex.echo.u.MainScene)
    }
}
