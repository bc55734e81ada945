/*
 * Checks the Diagnosis Report list reached from the Service tab against two sources of reports.
 * After signIn, reports are put straight into the Backend account's reports map, and the list, the
 * delete and the filters must follow that map. Without a sign-in, ThinkReport rows inserted
 * through the Room DAO are the source. garage seeds vehicle names so rows can show names such as
 * My Accord. openReports opens the app with no dongle and returns the screen texts once a report
 * title shows. The filter tests open the toolbar's filter popup and press its buttons by id.
 */
package com.belrelix.dollarfix.df51.service

import android.os.Looper
import com.evtavo.baisc.api.thinkfile.enums.ThinkReportType
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.entity.ThinkReport
import com.evtavo.baisc.db.entity.UserVehicleEntity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import standin.backend.Backend
import standin.backend.Vehicle

/** The diagnosis report list: the backend's reports when signed in, the phone's otherwise. */
class ReportsTest : ServiceAppTest() {
    /**
     * accord and van go into the garage; rental is never added, so its reports count as Other.
     */
    private val accord = "1HGCV1F36JA027416"
    private val van = "1FTFW1ET5DFC10312"
    private val rental = "JTDKB20U887654321"

    /** Two vehicles in the user's garage (on the phone and, when signed in, the backend); a third (a rental) is "Others". */
    private fun garage(account: Backend.Account? = null) {
        // The phone always gets both vehicles; the backend gets them only when an account is
        // passed, so phone-only tests leave the backend without vehicles.
        val dao = EvtaVoDBManager.db.getUserVehicleDao()
        for ((vin, name) in listOf(accord to "My Accord", van to "Work Van")) {
            dao.insertUserVehicleEntity(UserVehicleEntity(vin = vin, vehicleName = name))
            // nextId also numbers the reports, so vehicle and report ids never collide.
            account?.vehicles?.put(vin, Vehicle(backend.nextId(), vin, mapOf("vehicleName" to name)))
        }
    }

    private fun uploaded(account: Backend.Account, type: ThinkReportType, vin: String) {
        val id = backend.nextId()
        // The map key is a local-style id while the Report carries the server id; reportTime is
        // now and dataJson is empty.
        account.reports["local$id"] = Backend.Report(id, mapOf("reportType" to type.name, "vin" to vin,
            "reportTime" to System.currentTimeMillis().toString(), "dataJson" to ""))
    }

    private fun openReports(): List<String> {
        openApp(dongle = null)
        tap("Diagnosis Report")
        // Waits for either title, because the tests seed one type or both.
        await("the reports") { "Smog Test" in texts() || "OBD scan" in texts() }
        return texts()
    }

    @Test
    fun theListShowsTheBackendsReportsAndDeleteRemovesOne() {
        val account = signIn()
        garage(account)
        uploaded(account, ThinkReportType.ELM_Smog_Test, accord)
        uploaded(account, ThinkReportType.ELM_OBD_SCAN, van)
        val shown = openReports()
        // Each row shows its type title and its vehicle's name.
        assertTrue(shown.toString(), shown.containsAll(listOf("Smog Test", "My Accord", "OBD scan", "Work Van")))

        // Work Van's only report is the OBD scan; longPress climbs to the long-clickable row.
        longPress("Work Van")
        tap("Delete")
        await("the report deleted") { "Work Van" !in texts() }
        // The delete reaches the backend: one of the two reports is left in the account's map.
        assertEquals(1, account.reports.size)
    }

    @Test
    fun filteringByTypeAndVehicleListsOnlyThoseReports() {
        val account = signIn()
        garage(account)
        uploaded(account, ThinkReportType.ELM_Smog_Test, van)
        uploaded(account, ThinkReportType.ELM_OBD_SCAN, accord)
        uploaded(account, ThinkReportType.ELM_OBD_SCAN, van)
        openReports()

        // Of the three reports, only the van's OBD scan matches both the type and the vehicle, so
        // the Smog Test (also the van's) and the Accord's scan must disappear.
        tapToolbarButton()
        tapId(com.evtavo.baisc.R.id.obd_scan_bt)
        tap("Work Van")
        tapId(com.evtavo.baisc.R.id.confirm_bt)
        await("the filtered list") { "Smog Test" !in texts() && "My Accord" !in texts() }
        assertTrue(texts().toString(), texts().containsAll(listOf("OBD scan", "Work Van")))
    }

    @Test
    fun othersAddsTheReportsOfVehiclesOutsideTheGarage() {
        val account = signIn()
        garage(account)
        uploaded(account, ThinkReportType.ELM_OBD_SCAN, accord)
        uploaded(account, ThinkReportType.ELM_OBD_SCAN, van)
        uploaded(account, ThinkReportType.ELM_OBD_SCAN, rental)
        openReports()

        // Choosing My Accord together with Other keeps the Accord's report and the rental's, which
        // shows as Other, and drops Work Van's.
        tapToolbarButton()
        tap("My Accord")
        tap("Other")
        tapId(com.evtavo.baisc.R.id.confirm_bt)
        await("the filtered list") { "Work Van" !in texts() }
        assertTrue(texts().toString(), texts().containsAll(listOf("My Accord", "Other")))
    }

    @Test
    fun deletingAReportOnThePhoneRemovesItForGood() {
        garage()
        val dao = EvtaVoDBManager.db.getThinkReportDao()
        // id and reportId are set by hand because no server has assigned them.
        dao.insertThinkReport(ThinkReport(id = "66170", reportId = "1700000000000", reportType = ThinkReportType.ELM_Smog_Test,
            reportTime = System.currentTimeMillis().toString(), vin = accord))
        openReports()

        longPress("My Accord")
        tap("Delete")
        // Waits on the DAO rather than the screen, so the row itself must be gone from the
        // database.
        await("the report deleted") { dao.selectAll().isEmpty() }
        assertFalse(texts().toString(), "My Accord" in texts())
    }

    @Test
    fun resettingTheFilterDropsItsDates() {
        garage()
        EvtaVoDBManager.db.getThinkReportDao().insertThinkReport(ThinkReport(id = "66171", reportId = "1577880000000",
            reportType = ThinkReportType.ELM_Smog_Test, reportTime = "1577880000000", vin = accord)) // 1 January 2020
        openReports()

        tapToolbarButton()
        // The date popup is confirmed at its default, so the filter starts from today.
        tapId(com.evtavo.baisc.R.id.btn_start_date)
        tapId(com.evtavo.baisc.R.id.tv_confirm) // from today
        tapId(com.evtavo.baisc.R.id.confirm_bt)
        // The report from 2020 predates today and must leave the list.
        await("no report since today") { "Smog Test" !in texts() }

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) // the toolbar takes a tap each half second
        tapToolbarButton()
        // Reset drops the start date, so the old report comes back.
        tapId(com.evtavo.baisc.R.id.reset_bt)
        tapId(com.evtavo.baisc.R.id.confirm_bt)
        awaitText("Smog Test")
    }
}
