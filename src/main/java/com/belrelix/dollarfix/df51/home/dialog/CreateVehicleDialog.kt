/*
 * Shows a bottom sheet that decodes the current VIN into a make and model year and lets the user
 * save it as a vehicle. onCreate reads and decodes the VIN once and fills the views. onClick
 * either hands off to the OnJumpTOAddVehicle callback or calls addVehicleOnline. That method
 * stores the vehicle locally, marks it as checked and broadcasts a refresh; for logged-in users it
 * also logs analytics and sends StoreVehicleBody and then UpdateVehicleBody. Those request bodies
 * read vin, years and carMake back from this dialog, so onCreate must have set them first.
 */
package com.belrelix.dollarfix.df51.home.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.belrelix.dollarfix.basic.event.constate.CommonEvent
import com.belrelix.dollarfix.basic.manager.LinkManager
import com.belrelix.dollarfix.basic.util.SoftNameUtils
import com.belrelix.dollarfix.basic.util.ViewFitUtil
import com.belrelix.dollarfix.df51.home.R
import com.drake.net.Post
import com.drake.net.utils.scopeNet
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.lxj.xpopup.core.BottomPopupView
import com.evtavo.baisc.base.core.scene.BaseScene
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.entity.MakerEntity
import com.evtavo.baisc.db.entity.UserVehicleEntity
import com.evtavo.baisc.utils.ToastUtil
import com.evtavo.baisc.utils.VinDecodeUtils
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class CreateVehicleDialog(context: Context) : BottomPopupView(context), View.OnClickListener {
    /**
     * Decoded from the VIN in onCreate, or null when no make is found; a null or empty make code
     * sends the create button to the manual add path.
     */
    var carMake: MakerEntity? = null
    lateinit var iv_close: ImageView
    /**
     * Uppercased VIN, or an empty string when LinkManager has none; the request body classes read
     * it back from here.
     */
    lateinit var vin: String
    lateinit var tv_vin: TextView
    lateinit var tv_make_desc: TextView
    lateinit var tv_make_value: TextView
    lateinit var tv_year_desc: TextView
    lateinit var tv_year_value: TextView
    lateinit var ll_make_year: View
    lateinit var tv_create: TextView

    /**
     * Model year decoded from the VIN, or an empty string when unknown; it is shown as "-" when
     * empty but stored and sent as the empty string.
     */
    lateinit var years: String

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_create_vehicle
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the callback added in addInnerContent, so ViewFitUtil stops holding this
        // popup's content view once it is destroyed.
        ViewFitUtil.Helper.removeCallback(activity, fitCallback)
    }

    private var fitCallback: ViewFitUtil.FitCallback? = null
    override fun addInnerContent() {
        super.addInnerContent()
        val contentView = bottomPopupContainer.getChildAt(0)
        // Kept in a field so that onDestroy can remove this same instance.
        fitCallback = object : ViewFitUtil.FitCallback(contentView, false, false, false, false) {}
        ViewFitUtil.Helper.addCallback(activity, fitCallback)
    }

    override fun onCreate() {
        super.onCreate()
        // Locale.ROOT keeps the uppercasing independent of the device language.
        vin = (LinkManager.getVin() ?: "").uppercase(Locale.ROOT)
        carMake = VinDecodeUtils.getCarMake(vin)
        years = VinDecodeUtils.getModelYear(vin) ?: ""

        iv_close = findViewById(R.id.iv_close)
        tv_vin = findViewById(R.id.tv_vin)
        tv_make_desc = findViewById(R.id.tv_make_desc)
        tv_make_value = findViewById(R.id.tv_make_value)
        tv_year_desc = findViewById(R.id.tv_year_desc)
        tv_year_value = findViewById(R.id.tv_year_value)
        ll_make_year = findViewById(R.id.ll_make_year)
        tv_create = findViewById(R.id.tv_create)

        tv_vin.text = "VIN: $vin"

        val maker = carMake?.makerCode ?: "-"
        tv_make_value.text = SoftNameUtils.toSimpleName(maker)

        tv_year_value.text = years.ifEmpty { "-" }

        iv_close.setOnClickListener(this)
        ll_make_year.setOnClickListener(this)
        tv_create.setOnClickListener(this)

        BaseScene.setDefaultNavigatorBarColor(context, hostWindow)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_close -> {
                dismiss()
            }
            R.id.ll_make_year -> {
                // Tapping the make/year row always goes to manual entry, even when decoding
                // succeeded.
                onJumpTOAddVehicle?.jump()
                dismiss()
            }
            R.id.tv_create -> {
                val maker = carMake?.makerCode
                // Without a decoded make the user has to pick the vehicle manually
                if (maker.isNullOrEmpty()) {
                    onJumpTOAddVehicle?.jump()
                    dismiss()
                    return
                }
                addVehicleOnline()
            }
        }
    }

    private fun addVehicleOnline() {
        // The !! holds because onClick only calls this after checking that makerCode is non-empty.
        val maker = carMake?.makerCode!!
        val model = ""
        val manufacturer = SoftNameUtils.toSimpleName(maker)
        // The ID is the simplified make name, a dash and the VIN's last four characters, so a VIN
        // ending in 4567 gives "<name>-4567"; a VIN shorter than four characters makes substring
        // throw.
        val vehicleId = SoftNameUtils.toSimpleName(maker) + "-" + vin.substring(vin.length - 4, vin.length)

        val entity = UserVehicleEntity(vin, vehicleId, years, manufacturer, model, "Sedan", false)

        val userVehicleDao = EvtaVoDBManager.getDb().userVehicleDao
        // The local save comes before any network call, so the vehicle exists on the device even
        // for logged-out users or when the requests fail.
        userVehicleDao.insertUserVehicleEntity(entity)
        userVehicleDao.setUserVehicleCheckByVin(vin)

        EventBus.getDefault().post(CommonEvent.USER_VEHICLE_REFRESH)

        ToastUtil.show(context, "Success")

        dismiss()
        // The dialog is already dismissed at this point; only logged-in users get analytics and
        // server sync.
        if (SPUtils.getInstance().getBoolean("IS_LOGIN", false)) {
            val vehicleDetailObj = JSONObject()
            vehicleDetailObj.accumulate("manufacturer", manufacturer)
            vehicleDetailObj.accumulate("vehicleModel", model)
            vehicleDetailObj.accumulate("year", years)

            val bundle = Bundle()
            bundle.putString("vehicle_detail_string", vehicleDetailObj.toString())
            logEvent("vehicle_add_click", bundle)

            val bundle2 = Bundle()
            bundle2.putString("vehicle_type_string", "Sedan")
            logEvent("vehicle_type_count", bundle2)

            // Each await completes before the next request starts, so store always precedes
            // update; an exception in the first request skips the second.
            scopeNet {
                Post<String>("", block = StoreVehicleBody(vehicleId, this@CreateVehicleDialog)).await()
                Post<String>("", block = UpdateVehicleBody(entity, vehicleId, this@CreateVehicleDialog)).await()
            }
        }
    }

    /**
     * Adds sn, downloadVer and, when logged in, userID to the given bundle (changing the caller's
     * bundle) or to a new one, then sends it to Firebase Analytics.
     */
    fun logEvent(keyEvent: String, params: Bundle? = null) {
        val bundle = params ?: Bundle()
        bundle.putString("sn", LinkManager.getLetterSn())
        bundle.putString("downloadVer", LinkManager.getDownloadVer())
        if (SPUtils.getInstance().getBoolean("IS_LOGIN")) {
            bundle.putString("userID", SPUtils.getInstance().getString("user_id"))
        }
        Firebase.analytics.logEvent(keyEvent, bundle)
    }

    private var onJumpTOAddVehicle: OnJumpTOAddVehicle? = null

    fun setOnJumpTOAddVehicle(onJumpTOAddVehicle: OnJumpTOAddVehicle) {
        this.onJumpTOAddVehicle = onJumpTOAddVehicle
    }

    interface OnJumpTOAddVehicle {
        fun jump()
    }
}
