/*
 * Exercises the Mine tab's other screens under Robolectric: settings with units and logout, about,
 * vehicles, feedback with pictures from the picture selector, and alarm settings. Tests start
 * through launchMine or launchLoggedIn, open a screen by tapping a Mine row or header, then type
 * and tap in bindings and wait for the next scene or for backend state. Feedback tests first write
 * generated PNGs into the gallery, then drive the selector activity that the form starts, built by
 * hand from the intent Robolectric recorded.
 */
package com.belrelix.dollarfix.df51.mine

import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.belrelix.dollarfix.basic.metric2imperial.util.Metric2ImperialUtil
import com.belrelix.dollarfix.df51.mine.scene.AboutUsScene
import com.belrelix.dollarfix.df51.mine.scene.AddVehicleScene
import com.belrelix.dollarfix.df51.mine.scene.AlarmManagementScene
import com.belrelix.dollarfix.df51.mine.scene.FeedBackHistoryScene
import com.belrelix.dollarfix.df51.mine.scene.FeedbackSubmitScene
import com.belrelix.dollarfix.df51.mine.scene.HelpScene
import com.belrelix.dollarfix.df51.mine.scene.MyVehicleScene
import com.belrelix.dollarfix.df51.mine.scene.SettingScene
import com.belrelix.dollarfix.df51.mine.scene.TabMineScene
import com.blankj.utilcode.util.SPUtils
import com.evtavo.baisc.StandInApplication
import com.evtavo.baisc.db.EvtaVoDBManager
import android.Manifest
import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.belrelix.dollarfix.df51.mine.databinding.LayoutFeedbackHomeSceneBinding
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.utils.DoubleUtils
import java.awt.image.BufferedImage
import javax.imageio.ImageIO
import kotlin.random.Random
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import standin.Gallery
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class, qualifiers = "w360dp-h1600dp")
class MineScreensTest {
    private val email = "bob@garage.test"

    /** How a speed of 100 km/h reads now. */
    private fun speedReading(): String {
        var shown = ""
        object : Metric2ImperialUtil() {}.setValue(100f, "km/h", null, null) { value, unit -> shown = "$value $unit" }
        return shown
    }

    /** Taps row [position] of the Mine list (alarms, add-on, help, settings). */
    private fun TabMineScene.openRow(position: Int) {
        // The view holder is null unless the row has been laid out, which the idle in launchMine
        // ensures.
        binding!!.rvMine.findViewHolderForAdapterPosition(position)!!.itemView.tap()
    }

    @Test
    fun settingsSwitchUnitsAndLogOut() {
        val (activity, mine) = launchLoggedIn(email)
        mine.openRow(3)
        val settings = activity.awaitTop<SettingScene>().binding!!
        // After login the rbEn unit choice starts checked, and the assertions below show it
        // selects imperial units.
        assertTrue(settings.rbEn.isChecked)
        settings.rbMetric.tap()
        assertEquals("100 km/h", speedReading())
        settings.rbEn.tap()
        assertEquals("62.14 mph", speedReading())

        settings.tvLogout.tap()
        // Logout asks for confirmation; afterwards the user table is empty and IS_LOGIN is false.
        activity.tapInPopup(com.evtavo.baisc.R.id.ok)
        waitUntil { mine.binding!!.tvLogin.visibility == View.VISIBLE }
        assertTrue(EvtaVoDBManager.db.getUserInfoDao().getUserInfo().isEmpty())
        assertEquals(false, SPUtils.getInstance().getBoolean("IS_LOGIN"))
    }

    @Test
    fun aboutShowsTheVersion() {
        val (activity, mine) = launchMine()
        mine.openRow(3)
        activity.awaitTop<SettingScene>().binding!!.llAboutUs.tap()
        assertEquals("V 1.0", activity.awaitTop<AboutUsScene>().binding!!.tvAppVersionName.text.toString())
    }

    @Test
    fun myVehiclesListsAnAddedVehicleKeptAtTheBackend() {
        val (activity, mine) = launchLoggedIn(email)
        mine.binding!!.rlMyVehicle.tap()
        activity.awaitTop<MyVehicleScene>().binding!!.tvAddVehicle.tap()
        val add = activity.awaitTop<AddVehicleScene>().binding!!
        add.etVehicelName.type("Work truck")
        // "1FTFW1ET5DFC1031" has 16 characters and is refused by toast at once; the retyped VIN
        // has 17.
        add.etVin.type("1FTFW1ET5DFC1031")
        add.tvAddVehicle.tap()
        assertEquals("The VIN must have 17 characters", lastToast())
        add.etVin.type("1FTFW1ET5DFC10312")
        add.etYear.type("2013")
        add.tvAddVehicle.tap()

        val list = activity.awaitTop<MyVehicleScene>().binding!!
        // A frame lets the list bind its first row before it is looked up.
        idle()
        val row = list.rv.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Work truck", row.findViewById<TextView>(R.id.tv_vehicle_name).text.toString())
        // The backend keeps vehicles keyed by VIN, with extra fields such as the year.
        assertEquals("2013", backend.account(email)!!.vehicles["1FTFW1ET5DFC10312"]!!.fields["year"])
        // The Mine header also shows the added vehicle's name.
        assertEquals("Work truck", mine.binding!!.tvVehicleName.text.toString())
    }

    /** A noisy image of the phone's gallery (over the selector's 1 KB floor). */
    private fun photo(name: String): File = File(RuntimeEnvironment.getApplication().filesDir, name).apply {
        // Random noise on each of the 48 × 48 = 2304 pixels keeps the PNG from compressing to
        // almost nothing, so it stays near 2304 × 3 = 6912 bytes, well above the floor.
        val image = BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB)
        // The seed comes from the name, so a given name always produces the same image.
        val random = Random(name.hashCode())
        for (x in 0 until 48) for (y in 0 until 48) image.setRGB(x, y, random.nextInt())
        ImageIO.write(image, "png", this)
    }

    /** Taps the form's add tile and picks [images] from the gallery in the picture selector. */
    private fun pickInSelector(activity: Activity, form: LayoutFeedbackHomeSceneBinding, vararg images: File) {
        Gallery.install(*images)
        // Reading images needs this permission granted, or the selector shows nothing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // the picker ignores a tap within 0.6 s of the last (its clock of a test before, too: the clock starts again)
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)
        // A second of main-looper time passes the tap window after the reset.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        form.rvImgs.findViewHolderForAdapterPosition(0)!!.itemView.tap()
        // The tile's startActivity is only recorded by Robolectric, so the selector activity is
        // built and set up from that intent.
        val controller = Robolectric.buildActivity(PictureSelectorSupporterActivity::class.java, shadowOf(activity).nextStartedActivity!!).setup()
        val selector = controller.get()
        val grid = selector.findViewById<RecyclerView>(com.luck.picture.lib.R.id.recycler)
        fun checks() = (0 until grid.childCount).mapNotNull { grid.getChildAt(it).findViewById<View>(com.luck.picture.lib.R.id.btnCheck) }
        // The grid has to show one check button per installed image before they are all ticked.
        waitUntil { checks().size == images.size }
        checks().forEach { it.tap() }
        selector.findViewById<View>(com.luck.picture.lib.R.id.ps_complete_select).tap()
        // The form keeps its add tile at position 0, so two picked images make three items.
        waitUntil { selector.isFinishing && form.rvImgs.adapter!!.itemCount == images.size + 1 }
        controller.pause().stop().destroy() // as the phone ends a finished activity
    }

    /** Signed in, opens the feedback form from Mine's help row. */
    private fun openFeedbackForm(): Pair<Activity, LayoutFeedbackHomeSceneBinding> {
        val (activity, mine) = launchLoggedIn(email)
        // Row 2 is help, where the feedback form is opened.
        mine.openRow(2)
        activity.awaitTop<HelpScene>().binding!!.tvFeedback.tap()
        return activity to activity.awaitTop<FeedbackSubmitScene>().binding!!
    }

    @Test
    fun feedbackWithTextAndAnImageReachesTheBackendAndShowsInHistory() {
        val (activity, form) = openFeedbackForm()
        // The contact field is filled in with the logged-in email.
        assertEquals(email, form.etContact.text.toString())
        form.tvSubmit.tap()
        // An empty description is refused by toast at once.
        assertEquals("Please enter Description", lastToast())

        form.etProblem.type("Readiness stays incomplete")
        pickInSelector(activity, form, photo("dash.png"))
        form.tvSubmit.tap()

        val history = activity.awaitTop<FeedBackHistoryScene>().binding!!
        waitUntil { history.rv.adapter!!.itemCount == 1 }
        val sent = backend.account(email)!!.feedback.single()
        assertEquals("Readiness stays incomplete", sent.params["description"])
        // Uploaded parts are told apart by field name; one image was picked.
        assertEquals(1, sent.files.count { it.field == "images" })
        idle()
        // With no category chosen, the history entry is titled "Product suggestions".
        assertEquals("Product suggestions", history.rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_title).text.toString())
    }

    @Test
    fun twoImagesPickedTogetherBothReachTheBackend() {
        val (activity, form) = openFeedbackForm()
        form.etProblem.type("Two photos of the dash")
        // Both files are picked in one pass of the selector, and both must arrive as image parts.
        pickInSelector(activity, form, photo("dash.png"), photo("plug.png"))
        form.tvSubmit.tap()
        waitUntil { backend.account(email)!!.feedback.isNotEmpty() }
        assertEquals(2, backend.account(email)!!.feedback.single().files.count { it.field == "images" })
    }

    @Test
    fun alarmSettingsAreSavedAndReadBack() {
        val (activity, mine) = launchMine()
        // Row 0 is alarms, opened here without logging in.
        mine.openRow(0)
        val alarms = activity.awaitTop<AlarmManagementScene>().binding!!
        idle()
        val speed = alarms.rv.findViewHolderForAdapterPosition(0)!!.itemView
        // The checkbox is set directly, which changes state but runs no click listener.
        speed.findViewById<CheckBox>(R.id.cb).isChecked = true
        speed.findViewById<EditText>(R.id.value).type("100")
        alarms.tvSubmit.tap()
        // Submitting closes the screen.
        waitUntil { activity.top() !is AlarmManagementScene }

        mine.openRow(0)
        val again = activity.awaitTop<AlarmManagementScene>().binding!!
        idle()
        val row = again.rv.findViewHolderForAdapterPosition(0)!!.itemView
        // Reopening the screen shows the saved state: the box is still checked and the value reads
        // back as typed.
        assertTrue(row.findViewById<CheckBox>(R.id.cb).isChecked)
        assertEquals("100", row.findViewById<EditText>(R.id.value).text.toString())
    }
}
