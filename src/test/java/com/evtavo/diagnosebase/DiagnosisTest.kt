/*
 * Drives diagnosis end to end under Robolectric, checking what the user would see at each step.
 * Each test opens the app at diagnosis through openDiagnosis, enters or scans a VIN, then taps
 * menu rows by title and checks the screen shown, list rows, toasts, dialogs or stored reports.
 * The helpers click a view and then idle the main looper, so the next screen is in place before
 * anything is asserted. The settings store is cleared before every test. The report test signs in
 * first through the backend, settings and user table. The pin test attaches a SimulatedDongle and
 * undoes the link in a finally block.
 */
package com.evtavo.diagnosebase

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.activity.ComponentActivity
import com.blankj.utilcode.util.SPUtils
import com.bytedance.scene.ktx.navigationScene
import com.evtavo.DiagMainScene
import com.evtavo.baisc.StandInApplication
import com.evtavo.baisc.constants.TOKEN
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.entity.UserInfoEntity
import com.evtavo.diagnosebase.ui.AutoDiagnoseFragment
import com.evtavo.diagnosebase.ui.MenuListFragment
import com.evtavo.diagnosebase.ui.ObdPinCheckScene
import com.evtavo.diagnosebase.ui.SystemStatusCodeFragment
import com.evtavo.diagnosebase.ui.datastream.DataStreamShowFragment
import com.evtavo.diagnosebase.view.InputPlateDialog
import com.evtavo.diagnosebase.view.InputVINDialog
import com.evtavo.diagnosebase.view.MessageDialog
import com.evtavo.tt.diagnosebases.R
import com.evtavo.vinscanner.VinScannerScene
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import standin.DongleHarness
import standin.ShadowDongleAdapter
import standin.ShadowDongleDevice
import standin.dongle.SimulatedDongle
import com.belrelix.dollarfix.basic.event.linkaction.BTConnectAction
import com.belrelix.dollarfix.basic.event.linkaction.BTDisconnectAction
import com.belrelix.dollarfix.basic.manager.LinkManager

/**
 * The two dongle shadows let Bluetooth sockets and discovery reach a SimulatedDongle. Only the pin
 * detection test attaches one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class, shadows = [ShadowDongleDevice::class, ShadowDongleAdapter::class])
class DiagnosisTest {
    /**
     * Resolves app strings with their format arguments, so the asserts compare against the
     * resources and not against copied text.
     */
    private fun string(id: Int, vararg args: Any) = RuntimeEnvironment.getApplication().getString(id, *args)

    /** The settings store outlives a test in this class loader (a sign-in among them): each test starts with it empty. */
    @org.junit.Before
    fun startEmpty() = SPUtils.getInstance().clear()

    /**
     * After openDiagnosis, the latest dialog is the VIN dialog. The cast throws ClassCastException
     * if another dialog was shown after it.
     */
    private fun vinDialog() = ShadowDialog.getLatestDialog() as InputVINDialog

    /**
     * Types the VIN, taps btn_alpha and idles. The refusal toast or the next screen is then ready
     * to check.
     */
    private fun enterVin(vin: String) {
        vinDialog().findViewById<EditText>(R.id.et_spinner_input).setText(vin)
        vinDialog().findViewById<View>(R.id.btn_alpha).performClick()
        idle()
    }

    /**
     * Taps, in order, the first row whose title starts with each given title, idling after each
     * tap so the next list is laid out. A prefix is matched because a title can carry more lines
     * (see the menu check below). first throws if no row matches.
     */
    private fun DiagMainScene.choose(vararg titles: String) {
        for (title in titles) {
            rows(R.id.recycler_view).first { it.text(R.id.title).startsWith(title) }.performClick()
            idle()
        }
    }

    /**
     * Toolbar buttons are matched by exact title. The click goes to the title view inside the row,
     * not to the row itself.
     */
    private fun DiagMainScene.press(button: String) {
        rows(com.evtavo.toolbar.R.id.recycle).first { it.text(com.evtavo.toolbar.R.id.title) == button }
            .findViewById<View>(com.evtavo.toolbar.R.id.title).performClick()
        idle()
    }

    /**
     * An empty VIN and a nine-character VIN are each refused with their own toast, and the screen
     * stays AutoDiagnoseFragment. Only the full 17-character VIN opens the menu.
     */
    @Test
    fun vinFromTheDialogReachesTheMenuWhileAnEmptyOrShortOneIsRefused() {
        val diagnosis = openDiagnosis()

        enterVin("")
        assertEquals(string(R.string.diag_dialog_input_no_null), lastToast())
        enterVin("1FTFW1ET5")
        assertEquals(string(R.string.diag_input_vin_not_correct), lastToast())
        assertTrue(diagnosis.shown is AutoDiagnoseFragment)

        enterVin(DEMO_VIN)
        assertTrue(diagnosis.shown is MenuListFragment)
        // Only the first line of each title is compared, since a title can span several lines.
        assertEquals(listOf("Quick diagnosis", "System Selection"), diagnosis.rows(R.id.recycler_view).map { it.text(R.id.title).lines().first() })
    }

    @Test
    fun vinFromTheScannerReachesTheMenu() {
        val diagnosis = openDiagnosis()

        // scanVIN pushes VinScannerScene onto the navigation stack, which is read back on the next
        // line.
        vinDialog().scanVIN()
        idle()
        val scanner = diagnosis.navigationScene!!.getCurrentScene() as VinScannerScene
        scanner.view!!.findViewById<View>(com.evtavo.vinscanner.R.id.img_take_photo).performClick()
        val edit = ShadowDialog.getLatestDialog()
        // The VIN is typed in lowercase. The test passes only if that entry still leads to the
        // menu.
        edit.findViewById<EditText>(com.evtavo.vinscanner.R.id.et_vin).setText(DEMO_VIN.lowercase())
        edit.findViewById<View>(com.evtavo.vinscanner.R.id.btn_confirm).performClick()
        // The result list is laid out first, then its first row's confirm icon is tapped.
        scanner.view!!.rows(com.evtavo.vinscanner.R.id.rv_result).first().findViewById<View>(com.evtavo.vinscanner.R.id.img_confirm).performClick()
        idle()

        assertTrue(diagnosis.shown is MenuListFragment)
    }

    @Test
    fun aMenuItemShowsTheDataStreamWithUnitsAndTheFaultCodes() {
        val diagnosis = openDiagnosis()
        enterVin(DEMO_VIN)

        diagnosis.choose("System Selection", "Engine Control Module", "Read Data Stream")
        assertTrue(diagnosis.shown is DataStreamShowFragment)
        // Maps each row's title to its value text. The value carries its unit, as in 780rpm. If
        // two rows share a title, associate keeps the later one.
        val stream = diagnosis.rows(R.id.rv_data_stream).associate { it.text(R.id.title) to it.text(R.id.tv_value) }
        assertEquals("780rpm", stream["Engine RPM"])
        assertEquals("88°C", stream["Coolant temperature"])

        (diagnosis.requireActivity() as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        // Back leaves the data stream for the module's menu, where Read Fault Code is listed.
        idle()
        diagnosis.choose("Read Fault Code")
        assertTrue(diagnosis.shown is SystemStatusCodeFragment)
        // Each row is joined as code, then status: two codes, one current and one history.
        assertEquals(
            listOf("P0101 Current", "P0300 History"),
            diagnosis.rows(R.id.rv_fault_code).map { it.text(R.id.tv_code) + " " + it.text(R.id.tv_status) }
        )
    }

    @Test
    fun aFifthRowForTheGraphIsRefused() {
        val diagnosis = openDiagnosis()
        enterVin(DEMO_VIN)
        diagnosis.choose("System Selection", "Engine Control Module", "Read Data Stream")

        // Select puts the data stream into choosing mode. Five rows are then tapped one by one.
        diagnosis.press(string(R.string.diag_select))
        diagnosis.rows(R.id.rv_data_stream).take(5).forEach {
            it.performClick()
            idle()
        }

        // Only four rows end up checked; the fifth tap is refused with a toast naming the limit 4.
        assertEquals(4, diagnosis.rows(R.id.rv_data_stream).count { it.findViewById<CheckBox>(R.id.cb).isChecked })
        assertEquals(string(R.string.diag_graph_over_limit_with_number, 4), lastToast())
    }

    @Test
    fun thePlateDialogRefusesAnEmptyPlate() {
        val plates = ArrayList<String>()
        // The dialog is built straight on the diagnosis activity. confirmAction records every
        // plate it is given.
        val dialog = InputPlateDialog(openDiagnosis().requireActivity(), confirmAction = { _, plate -> plates.add(plate) })
        dialog.show()

        dialog.findViewById<View>(R.id.button_confirm).performClick()
        assertEquals(string(R.string.diag_not_empty, string(R.string.diag_print_license_plate_number_txt)), lastToast())
        dialog.findViewById<EditText>(R.id.et_spinner_input).setText("7ABC123")
        dialog.findViewById<View>(R.id.button_confirm).performClick()

        // Exactly one plate is recorded, so the empty confirm never reached confirmAction.
        assertEquals(listOf("7ABC123"), plates)
    }

    @Test
    fun aSavedReportIsStoredAndUploaded() {
        // Signs in as the app expects: an account on the backend, its token and IS_LOGIN in
        // settings, and a matching user row.
        val backend = StandInApplication.backend!!
        val account = backend.register("ann@garage.test", "secret1")
        SPUtils.getInstance().put(TOKEN, backend.login("ann@garage.test", "secret1"))
        SPUtils.getInstance().put("IS_LOGIN", true)
        EvtaVoDBManager.db.getUserInfoDao().insertSerialEntity(UserInfoEntity(email = account.email, id = account.id))
        val diagnosis = openDiagnosis()
        enterVin(DEMO_VIN)
        diagnosis.choose("System Selection", "Engine Control Module", "Read Fault Code")

        diagnosis.press(string(R.string.diag_report))
        // A lambda, so every call queries the report table afresh.
        val reports = { EvtaVoDBManager.db.thinkReportDao.selectAll() }
        // Waits up to 15 s of real time for the upload to mark a report online.
        idle { reports().any { it.isOnline } }

        // single fails unless the save stored exactly one report.
        val report = reports().single()
        assertEquals(DEMO_VIN, report.vin)
        assertTrue(report.isOnline)
        // The backend account holds exactly one report, whose params carry the VIN.
        assertEquals(DEMO_VIN, account.reports.values.single().params["vin"])
    }

    @Test
    fun aVehicleFoundByAutoSearchIsNotSupportedWhileItsSoftwareIsNotBought() {
        openDiagnosis("AUTOSEARCH")
        // Gives the auto search 2500 ms of looper time before its refusal dialog is checked.
        idle(2500)

        val dialog = ShadowDialog.getLatestDialog() as MessageDialog
        assertEquals(string(R.string.not_support_vehicle), dialog.vb.message.text.toString())
    }

    @Test
    fun pinDetectionShowsTheVoltageAndProtocolTheDongleReports() {
        // Attaches the dongle as a paired, discoverable device with Bluetooth on and permissions
        // granted.
        val dongle = SimulatedDongle().also { DongleHarness.attach(it) }
        try {
            BTConnectAction(dongle.profile.dongleName, dongle.profile.dongleAddress).post()
            // Waits until the link is connected and no longer checking, so diagnosis starts on a
            // live link.
            idle { LinkManager.isStateConnected && !LinkManager.isChecking }
            // diagMode 12 opens pin detection, ObdPinCheckScene.
            val diagnosis = openDiagnosis("AUTOSEARCH", diagMode = 12)
            // Waits until the protocol results have rows, that is, until the dongle has answered.
            idle { (diagnosis.currentScene() as? ObdPinCheckScene)?.view?.rows(R.id.result_recycler)?.isNotEmpty() == true }

            // the protocols have a place of their own below the pins, above "Detect again"
            val pins = diagnosis.shown.view!!
            // Requests a fresh layout and idles, so the tops and bottoms compared below reflect
            // the filled lists.
            pins.findViewById<View>(R.id.result_recycler).requestLayout()
            idle()
            assertTrue(pins.findViewById<View>(R.id.result_recycler).top >= pins.findViewById<View>(R.id.recycler_view).bottom)
            assertTrue(pins.findViewById<View>(R.id.diagnostic).top >= pins.findViewById<View>(R.id.result_recycler).bottom)
            // Row index 15 of the pin list shows the voltage the dongle reports.
            assertEquals("14.2V", diagnosis.rows(R.id.recycler_view)[15].text(R.id.tv1))
            assertEquals(
                listOf("Protocol ISO 15765-4 (CAN 11/500)", "Pins 6, 14"),
                diagnosis.rows(R.id.result_recycler).map { it.text(R.id.tv_title) + " " + it.text(R.id.tv_result) }
            )
        } finally {
            // Disconnects and forgets the dongle even on failure, so later tests start with no
            // link.
            BTDisconnectAction().post()
            DongleHarness.reset()
        }
    }
}
