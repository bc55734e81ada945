// Stand-in for the vehicle diagnose engine SDK (com.cnlaunch.diagnosemodule), not served: own code
// written from this project's call sites; only the members the project calls.
package com.cnlaunch.diagnosemodule

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.cnlaunch.diagnosemodule.bean.BasicDataStreamBean
import com.cnlaunch.diagnosemodule.bean.BasicFaultCodeBean
import com.cnlaunch.diagnosemodule.bean.BasicMenuBean
import com.cnlaunch.diagnosemodule.bean.BasicSystemStatusBean
import com.cnlaunch.diagnosemodule.bean.BasicVoltagePinBean
import com.cnlaunch.diagnosemodule.bean.VoltageBpsBean
import com.cnlaunch.diagnosemodule.utils.DiagnoseInfo
import com.cnlaunch.diagnosemodule.utils.FeedbackUtil
import com.cnlaunch.diagnosemodule.utils.MeasureConversionBean
import com.evtavo.connect.physics.DeviceFactoryManager
import com.evtavo.connect.physics.impl.IPhysics
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.util.Locale

/**
 * The engine: runs one vehicle software, whose folder holds the vehicle file [VEHICLE_FILE], and
 * drives the app's screens through [callback] on the main thread.
 *
 * A make's software describes the vehicle ("make", "model", "year") and a menu tree: an item has
 * "items" (a sub-menu), "datastream" (rows with "id", "title", "value", "unit", "min", "max") or
 * "dtcs" (codes with "code", "description", "status") or "systems" (a quick scan: each system's
 * "name" and "dtcs"). It asks for the VIN first and, once one is entered, takes the vehicle as
 * DiagnoseInfo and shows its menu. The auto-search software holds a "decode" table (VIN prefix
 * "wmi" to "softPackageId", "make", "model", "year") and reports the vehicle a VIN decodes to.
 *
 * The OBD connector check asks the dongle, over the link the app has open (as ELM327 text), for
 * the battery voltage (pin 16) and the vehicle's protocol, and shows them a page at a time: the
 * pins' voltages, then the protocol and the pins it uses. The app acknowledges each page with an
 * "82" answer (00 00 01 00, then 00 00 01 01).
 */
class DiagnoseLogicBusiness(private val callback: IDiagnoseEdgeLogicCallback) {
    private val main = Handler(Looper.getMainLooper())
    private var vehicle: JSONObject? = null
    /** The menus from the root to the one shown; a shown leaf screen is not on it. */
    private val menus = ArrayList<JSONObject>()
    private var stopped = false
    /** The index of the item whose data stream or fault codes are shown, else -1. */
    private var leafIndex = -1

    /** Runs the software in [softPath] in run [mode]; [vin] is the VIN typed in, if any. */
    fun start(softPath: String, mode: Int, vin: String?) {
        val file = File(softPath, VEHICLE_FILE)
        val loaded = runCatching { JSONObject(file.readText()) }.getOrNull()
        if (loaded == null) {
            post { callback.onExit(ERROR_NO_SOFTWARE) }
            return
        }
        vehicle = loaded
        val decode = loaded.optJSONArray("decode")
        when {
            mode == MODE_OBD_PIN -> readPins()
            decode != null -> post { callback.onShowUI(UI_VIN_RESULT, decode(decode, vin)) }
            mode == MODE_INPUT_VIN && !vin.isNullOrEmpty() -> {
                DiagnoseInfo.getInstance().apply {
                    this.vin = vin
                    make = loaded.optString("make")
                    model = loaded.optString("model")
                    year = loaded.optString("year")
                }
                menus.clear()
                menus.add(loaded.getJSONObject("menu"))
                showMenu(0)
            }
            else -> post { callback.onShowUI(UI_INPUT_VIN, Bundle()) }
        }
    }

    /** An answer of type [type] from the app; for a menu, the chosen item's index as hex text. */
    fun sendFeedback(type: String, hex: String) {
        if (type != FeedbackUtil.getMenuListType() || menus.isEmpty()) return
        val index = hex.substring(0, 4).toInt(16)
        val item = menus.last().getJSONArray("items").getJSONObject(index)
        val title = item.getString("title")
        when {
            item.has("items") -> {
                menus.add(item)
                showMenu(0)
            }
            item.has("datastream") -> showLeaf(index, UI_DATASTREAM, dataStream(title, item.getJSONArray("datastream")))
            item.has("dtcs") -> showLeaf(index, UI_FAULTCODE, faultCodes(title, item.getJSONArray("dtcs")))
            item.has("systems") -> showLeaf(index, UI_QUICKSCAN, quickScan(title, item.getJSONArray("systems")))
        }
    }

    /** A byte answer of type [type]: "82" acknowledges a connector check page. */
    fun sendFeedback(type: String, data: ByteArray) {
        val protocol = protocolPage
        if (type == "82" && data.contentEquals(byteArrayOf(0, 0, 1, 0)) && protocol != null) {
            post { callback.onShowUI(UI_VOLTAGE_PIN, Bundle().apply { putSerializable("data", arrayListOf(protocol)) }) }
        }
    }

    private var protocolPage: BasicVoltagePinBean? = null

    private fun readPins() {
        val device = DeviceFactoryManager.getInstance().currentDevice
        if (device == null) {
            post { callback.onExit(ERROR_NO_DEVICE) }
            return
        }
        Thread({
            val volts = elm(device, "ATRV")?.let { Regex("[0-9]+(\\.[0-9]+)?").find(it)?.value }
            elm(device, "0100")
            val name = elm(device, "ATDP")?.removePrefix("AUTO")?.removePrefix(",")?.trim().orEmpty()
            val number = elm(device, "ATDPN")?.removePrefix("A")?.toIntOrNull(16) ?: 0
            val pins = when (number) {
                1 -> "2, 10"
                2 -> "2"
                3, 4, 5 -> "7, 15"
                in 6..9 -> "6, 14"
                else -> ""
            }
            protocolPage = BasicVoltagePinBean(1, arrayListOf(VoltageBpsBean("Protocol", name, 0), VoltageBpsBean("Pins", pins, 0)))
            val voltages = arrayListOf<VoltageBpsBean>()
            if (volts != null) voltages.add(VoltageBpsBean("Battery", volts + "V", 16))
            post { callback.onShowUI(UI_VOLTAGE_PIN, Bundle().apply { putSerializable("data", arrayListOf(BasicVoltagePinBean(0, voltages))) }) }
        }, "diagnose-pins").start()
    }

    /** The dongle's answer to ELM327 command [command]: its first line that is not the echo. */
    private fun elm(device: IPhysics, command: String): String? {
        val reply = device.exchange((command + "\r").toByteArray(), IPhysics.Framing.ELM327, 5000) ?: return null
        return String(reply).split('\r', '\n', '>').map { it.trim() }
            .firstOrNull { it.isNotEmpty() && it != command && it != "SEARCHING..." }
    }

    /** Goes back one screen; false when the root menu is shown and the run should end. */
    fun back(): Boolean {
        if (leafIndex >= 0) {
            showMenu(leafIndex)
            return true
        }
        if (menus.size <= 1) return false
        val shown = menus.removeAt(menus.lastIndex)
        val items = menus.last().getJSONArray("items")
        showMenu((0 until items.length()).firstOrNull { items.getJSONObject(it) === shown } ?: 0)
        return true
    }

    fun stop() {
        stopped = true
        main.removeCallbacksAndMessages(null)
    }

    private fun showMenu(firstItem: Int) {
        leafIndex = -1
        val menu = menus.last()
        val items = menu.getJSONArray("items")
        val list = ArrayList<BasicMenuBean>()
        for (i in 0 until items.length()) list.add(BasicMenuBean(items.getJSONObject(i).getString("title")))
        val data = Bundle().apply {
            putString("MenuTitle", menu.optString("title", vehicle?.optString("make").orEmpty()))
            putSerializable("MenuList", list)
            putInt("FirstItem", firstItem)
            putInt("FirstItemForDiag", 0)
            putString("MenuType", "300")
        }
        post { callback.onShowUI(UI_MENU, data) }
    }

    private fun showLeaf(index: Int, ui: String, data: Bundle) {
        leafIndex = index
        post { callback.onShowUI(ui, data) }
    }

    private fun dataStream(title: String, rows: JSONArray): Bundle {
        val list = ArrayList<BasicDataStreamBean>()
        for (i in 0 until rows.length()) {
            val row = rows.getJSONObject(i)
            val unit = row.optString("unit")
            list.add(BasicDataStreamBean().apply {
                setId(row.getString("id"))
                setTitle(row.getString("title"))
                setValue(row.getString("value"))
                setUnit(unit)
                setConversionUnit(unit, 0)
                if (row.has("min") && row.has("max")) setStandardvalue(row.getString("min") + "," + row.getString("max"))
                setCanChangeUnit(MeasureConversionBean.getMetricMapForChangeUnit().containsKey(unit.lowercase(Locale.ROOT)), 0)
            })
        }
        return Bundle().apply {
            putString("Title", title)
            putSerializable("DataStream", list)
        }
    }

    private fun faultCodes(title: String, dtcs: JSONArray): Bundle = Bundle().apply {
        putString("Title", title)
        putSerializable("FaultCode", codes(dtcs))
    }

    private fun codes(dtcs: JSONArray): ArrayList<BasicFaultCodeBean> {
        val list = ArrayList<BasicFaultCodeBean>()
        for (i in 0 until dtcs.length()) {
            val dtc = dtcs.getJSONObject(i)
            list.add(BasicFaultCodeBean(dtc.getString("code"), dtc.getString("description"), dtc.getString("status")))
        }
        return list
    }

    private fun quickScan(title: String, systems: JSONArray): Bundle {
        val list = ArrayList<BasicSystemStatusBean>()
        for (i in 0 until systems.length()) {
            val system = systems.getJSONObject(i)
            list.add(BasicSystemStatusBean(system.getString("name"), codes(system.getJSONArray("dtcs"))))
        }
        return Bundle().apply {
            putString("Title", title)
            putSerializable("SystemStatus", list)
        }
    }

    private fun decode(table: JSONArray, vin: String?): Bundle {
        val data = Bundle()
        if (vin.isNullOrEmpty()) return data
        data.putString("vinCode", vin)
        for (i in 0 until table.length()) {
            val entry = table.getJSONObject(i)
            if (vin.startsWith(entry.getString("wmi"))) {
                data.putString("softPackageId", entry.getString("softPackageId"))
                data.putString("carBrand", entry.getString("make"))
                data.putString("autoCode", entry.getString("softPackageId"))
                data.putString("carModel", entry.getString("model"))
                data.putString("year", entry.getString("year"))
            }
        }
        return data
    }

    private fun post(action: () -> Unit) {
        if (!stopped) main.post { if (!stopped) action() }
    }

    companion object {
        /** The vehicle file in a vehicle software's folder. */
        const val VEHICLE_FILE = "VEHICLE.JSON"

        /** Run modes: the VIN was typed in; the OBD connector check. */
        const val MODE_INPUT_VIN = 18
        const val MODE_OBD_PIN = 12

        const val UI_MENU = "MenuList"
        const val UI_DATASTREAM = "DataStream"
        const val UI_FAULTCODE = "FaultCode"
        const val UI_QUICKSCAN = "QuickScan"
        const val UI_INPUT_VIN = "InputVin"
        const val UI_VIN_RESULT = "VinResult"
        const val UI_VOLTAGE_PIN = "VoltagePin"

        /** onExit codes: the folder holds no vehicle software; no dongle is connected. */
        const val ERROR_NO_SOFTWARE = 1
        const val ERROR_NO_DEVICE = 2

        /** Clears the copies of the engine's native parts a previous run left; this one keeps none. */
        @JvmStatic
        fun deleteTempSo() {}

        /** Whether the device holds a purchase of [packageId]; no purchases are held here. */
        @JvmStatic
        fun isBuy(packageId: String): Boolean = false
    }
}
