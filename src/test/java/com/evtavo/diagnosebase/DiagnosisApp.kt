package com.evtavo.diagnosebase

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ZipUtils
import com.bytedance.scene.Scene
import com.cnlaunch.diagnosemodule.utils.DiagnoseConstants
import com.evtavo.DiagMainScene
import com.evtavo.baisc.StandInApplication
import com.evtavo.baisc.constants.SN
import com.evtavo.diagnosebase.utils.getDownloadZipPath
import com.evtavo.diagnosebase.utils.getPublicVehiclesPath
import com.evtavo.diagnosebase.utils.getSNPath
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.AppLauncher
import standin.backend.softPackage
import java.io.File
import java.time.Duration

/** The device's serial number and the vehicle the tests diagnose (a Demo Motors pickup). */
const val DEVICE_SN = "9TRP30012345"
const val DEMO_VIN = "1FTFW1ET5DFC10312"

/**
 * Starts the app and opens it where diagnosis begins, as the Home tab does once a vehicle software
 * is downloaded and licensed: the package [softPackId] unzipped into its vehicle folder, then DiagMainScene
 * pushed with the bundle the Home tab gives ([diagMode] 12 for pin detection). The one place the
 * tests open the app.
 */
fun openDiagnosis(softPackId: String = "DEMO", vin: String = DEMO_VIN, diagMode: Int? = null): DiagMainScene {
    val activity = AppLauncher.launch()
    SPUtils.getInstance().put(SN, DEVICE_SN)
    val zip = File(getDownloadZipPath(), "$softPackId.zip").apply { writeBytes(StandInApplication.backend!!.softPackage(softPackId)!!) }
    val softPath = getPublicVehiclesPath(DEVICE_SN, softPackId, "1.00")
    ZipUtils.unzipFile(zip.path, getSNPath(DEVICE_SN))
    DiagnoseConstants.driviceConnStatus = true
    DiagnoseConstants.INPUT_VIN = vin
    DiagnoseConstants.DIAG_INPUT_TYPE = "17"
    activity.navigationScene.push(DiagMainScene::class.java, Bundle().apply {
        putString("sn", DEVICE_SN)
        putString("lan", "EN")
        putString("version", "V1.00")
        putString("softName", softPackId)
        putString("softPId", softPackId)
        putString("softPath", softPath)
        putString("vinCode", vin)
        diagMode?.let { putInt("diagMode", it) }
        putBoolean("diagnose", false)
    })
    idle()
    return activity.navigationScene.getCurrentScene() as DiagMainScene
}

/** Lets the main thread run [millis] on; with [until], also real time until it holds (at most 15 s). */
fun idle(millis: Long = 0, until: (() -> Boolean)? = null) {
    val end = System.currentTimeMillis() + 15_000
    while (until != null && !until() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(50)
    }
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
}

/** The diagnosis screen shown. */
val DiagMainScene.shown: Scene get() = currentScene()!!

/** The text of the last toast shown (ToastUtils shows it in a view of its own). */
fun lastToast(): String? {
    idle()
    val view = ShadowToast.getLatestToast()?.view ?: return ShadowToast.getTextOfLatestToast()?.toString()
    return generateSequence(listOf(view)) { level -> level.filterIsInstance<ViewGroup>().flatMap { g -> (0 until g.childCount).map { g.getChildAt(it) } }.ifEmpty { null } }
        .flatten().filterIsInstance<TextView>().firstOrNull { it.text.isNotEmpty() }?.text?.toString()
}

/** The rows of the list [id] of the screen shown. */
fun DiagMainScene.rows(id: Int): List<View> = shown.view!!.rows(id)

/** The rows of the list [id] in this view, laid out. */
fun View.rows(id: Int): List<View> {
    val list = findViewById<RecyclerView>(id)
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 4000)
    return (0 until list.childCount).map { list.getChildAt(it) }
}

fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()
