/*
 * Shows a service tab as a vertical list of section headers, each with a four-column grid of
 * feature tiles, and routes tile taps to the diagnostic and service features. createData fills
 * mainMenus with three sections, and MainMenudapter renders one row per section, nesting a
 * SonMenudapter grid for its child items. Each tile tap reaches onItemClick, which logs an
 * analytics event and then posts an EventBus event, pushes a native scene, or opens a web scene
 * with a URL it builds. The GPT entry can also be reached through a GoToGptEvent subscription, and
 * it needs a stored login flag. Back presses are intercepted so that only a quick second press
 * finishes the activity.
 */
package com.belrelix.dollarfix.df51.service.scene

import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.bytedance.scene.ktx.requireNavigationScene
import com.bytedance.scene.navigation.OnBackPressedListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrelix.dollarfix.basic.event.GoToGptEvent
import com.belrelix.dollarfix.basic.event.diag.GoDashboardEvent
import com.belrelix.dollarfix.basic.event.diag.GoDatastreamEvent
import com.belrelix.dollarfix.basic.event.diag.GoEVAPTestEvent
import com.belrelix.dollarfix.basic.event.diag.GoEnhancedDiagnosticsEvent
import com.belrelix.dollarfix.basic.event.diag.GoFreezeFrameEvent
import com.belrelix.dollarfix.basic.event.diag.GoIMEvent
import com.belrelix.dollarfix.basic.event.diag.GoMilEvent
import com.belrelix.dollarfix.basic.event.diag.GoMonitorTestEvent
import com.belrelix.dollarfix.basic.event.diag.GoO2Event
import com.belrelix.dollarfix.basic.event.diag.GoOBDScanEvent
import com.belrelix.dollarfix.basic.event.diag.GoPerformanceTestingEvent
import com.belrelix.dollarfix.basic.event.diag.GoPinDetectionEvent
import com.belrelix.dollarfix.basic.event.diag.GoVehicleInfoEvent
import com.belrelix.dollarfix.basic.event.diag.ResetOilEvent
import com.belrelix.dollarfix.basic.util.SoftNameUtils
import com.belrelix.dollarfix.df51.service.R
import com.belrelix.dollarfix.df51.service.bean.ServiceHomeItemBean
import com.belrelix.dollarfix.df51.service.databinding.LayoutTabServiceBinding
import com.evtavo.baisc.base.core.scene.BaseScene
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.db.entity.UserInfoEntity
import com.evtavo.baisc.db.roomdao.UserInfoDao
import com.evtavo.baisc.db.roomdao.UserVehicleDao
import com.evtavo.baisc.utils.lang.LangManager
import com.evtavo.baisc.x5web.GptWebScene
import com.evtavo.baisc.x5web.X5WebScene
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TabServiceScene : MvvmScene<LayoutTabServiceBinding>(){

    /**
     * Assigned in initEvent, so reading it before initEvent runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mainMenudapter: MainMenudapter
    /**
     * Both DAOs are created on first access, so building the menu needs no database work; only
     * tile handlers and goToGpt touch them.
     */
    val userInfoDao: UserInfoDao by lazy { createUserInfoDao() }
    val userVehicleDao: UserVehicleDao by lazy { createUserVehicleDao() }
    /**
     * Top-level section rows; createData clears and refills this same list object, and initEvent
     * hands it to the outer adapter.
     */
    private val mainMenus: MutableList<ServiceHomeItemBean> = mutableListOf()
    /**
     * With ThreadMode.MAIN, EventBus delivers this on the main thread whatever thread posted the
     * event, so pushing a scene from goToGpt is done on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoToGptEvent(event: GoToGptEvent) {
        goToGpt()
    }

    /**
     * Whenever the tab becomes visible, it asks the parent scene to apply this tab's dark
     * background through noun; the cast throws if the parent is not a BaseScene.
     */
    override fun onVisibleChanged(visible: Boolean) {
        if (visible) {
            (parentScene as BaseScene).noun(ColorDrawable(resources.getColor(com.evtavo.baseres.R.color.bg_color_1a1a1a)))
        }
    }

    override fun initViewModel() {
    }

    override fun isFitsSystemWindows(): Boolean {
        return false
    }

    /**
     * Sets the navigation bar colour and wires the outer vertical list; nothing is bound if the
     * binding is null.
     */
    override fun initEvent() {
        super.initEvent()
        setNavigatorBarColor(com.evtavo.baseres.R.color.bg_color_333333)
        binding?.let {
            val mLinearLayoutManager = LinearLayoutManager(activity)
            mLinearLayoutManager.orientation = LinearLayoutManager.VERTICAL
            it.rvService.layoutManager = mLinearLayoutManager
            mainMenudapter=MainMenudapter()
            mainMenudapter.setNewInstance(mainMenus)
            it.rvService.adapter = mainMenudapter
        }
    }

    /**
     * Dispatches on the tile's string resource id, which serves as the item's identity; an id with
     * no branch here does nothing on tap.
     */
    private fun onItemClick(serviceHomeItemBean: ServiceHomeItemBean){
        when(serviceHomeItemBean.id){
            // Each branch logs its analytics key first, so the click is recorded even if the
            // action that follows fails.
            com.evtavo.baseres.R.string.obd_scan->{
                logEvent("service_obdscan_click")
                GoOBDScanEvent().post()
            }
            com.evtavo.baseres.R.string.data_stream->{
                logEvent("service_datastream_click")
                GoDatastreamEvent().post()
            }
            com.evtavo.baseres.R.string.smog_test->{
                logEvent("service_smog_test_click")
                GoIMEvent().post()
            }
            com.evtavo.baseres.R.string.freeze_frame->{
                logEvent("service_freeze_click")
                GoFreezeFrameEvent().post()
            }
            com.evtavo.baseres.R.string.o2_sensor_monitor->{
                logEvent("service_o2_sensor_monitor_click")
                GoO2Event().post()
            }
            com.evtavo.baseres.R.string.on_board_monitoring_test->{
                logEvent("service_onboard_monitoring_test_click")
                GoMonitorTestEvent().post()
            }
            com.evtavo.baseres.R.string.vehicle_information->{
                logEvent("service_vehicle_information_click")
                GoVehicleInfoEvent().post()
            }
            com.evtavo.baseres.R.string.evap_test->{
                logEvent("service_evaptest_click")
                GoEVAPTestEvent().post()
            }
            com.evtavo.baseres.R.string.mil_status->{
                logEvent("service_milstatus_click")
                GoMilEvent().post()
            }
            com.evtavo.baseres.R.string.enhanced_diagnosis->{
                logEvent("service_enhanced_diagnosis_click")
                GoEnhancedDiagnosticsEvent().post()
            }
            // Oil, brake pad and battery resets all post ResetOilEvent and differ only in the mode
            // string, so one receiver handles all three.
            com.evtavo.baseres.R.string.reset_oil->{
                logEvent("service_oilreset_click")
                ResetOilEvent(null,"RESETOIL").post()
            }
            com.evtavo.baseres.R.string.brakepad_reset->{
                logEvent("service_brake_click")
                ResetOilEvent(null,"RESETBRAKE").post()
            }
            com.evtavo.baseres.R.string.battery_matching->{
                logEvent("service_bmsreset_click")
                ResetOilEvent(null,"RESETBMS").post()
            }
            // Goes through goToGpt, so a logged-out user is sent to the login route instead.
            com.evtavo.baseres.R.string.thinkgpt->{
                logEvent("service_gpt_click")
                goToGpt()
            }
            com.evtavo.baseres.R.string.dashboard->{
                logEvent("service_dashboard_click")
                GoDashboardEvent().post()
            }
            // These three open native scenes in this module directly instead of posting an event.
            com.evtavo.baseres.R.string.real_time_oil_price->{
                logEvent("service_oilprice_click")
                pushScene(OilPriceScene::class.java)
            }
            com.evtavo.baseres.R.string.diagnose_report->{
                logEvent("service_report_click")
                pushScene(DiagnoseReportScene::class.java)
            }
            com.evtavo.baseres.R.string.dtc_library->{
                logEvent("service_obdlibrary_click")
                pushScene(DtcLibScene::class.java)
            }
            com.evtavo.baseres.R.string.recall_record->{
                logEvent("service_recall_click")
                // Optional make/year query parameters from the selected vehicle
                val make = if (userVehicleDao?.selectVehicle?.manufacturer.isNullOrEmpty())"" else "&make="+SoftNameUtils.toFullName(userVehicleDao.selectVehicle.manufacturer)
                // Each parameter is appended only when its value is non-empty; for a selected
                // vehicle with year "2015" and an empty manufacturer the URL ends in
                // "themetype=black&year=2015", and with both empty it ends in "themetype=black".
                // The manufacturer is first passed through SoftNameUtils.toFullName.
                val year= if (userVehicleDao?.selectVehicle?.year.isNullOrEmpty())""else "&year="+userVehicleDao.selectVehicle.year

                // X5WebScene receives the page title and the URL under the "web_title" and
                // "bundle_key_url" keys.
                val bundle = Bundle()
                bundle.putString("web_title",getString(com.evtavo.baseres.R.string.recall_record))
                bundle.putString("bundle_key_url","https://h5.vendor.example/car_callback/home?themetype=black${make}${year}")
                pushScene(X5WebScene::class.java ,bundle)
            }
            com.evtavo.baseres.R.string.vehicle_safety_ratings->{
                logEvent("service_safety_ratings_click")
                // Builds the same optional make/year suffix as the recall branch, but for the
                // safety rating page.
                val make = if (userVehicleDao?.selectVehicle?.manufacturer.isNullOrEmpty())"" else "&make="+SoftNameUtils.toFullName(userVehicleDao.selectVehicle.manufacturer)
                val year= if (userVehicleDao?.selectVehicle?.year.isNullOrEmpty())""else "&year="+userVehicleDao.selectVehicle.year
                val bundle = Bundle()
                bundle.putString("web_title",getString(com.evtavo.baseres.R.string.vehicle_safety_ratings))
                bundle.putString("bundle_key_url","https://h5.vendor.example/car_callback/security_rating?themetype=black${make}${year}")
                pushScene(X5WebScene::class.java ,bundle)
            }
            // This branch and the two below log no analytics event.
            com.evtavo.baseres.R.string.performance_testing->{
                GoPerformanceTestingEvent().post()
            }
            // The fault light and pin detection branches are handled here, but createData builds
            // no tiles with these ids.
            com.evtavo.baseres.R.string.fault_light_information->{
                goFaultLight()
            }
            com.evtavo.baseres.R.string.pin_detection->{
                GoPinDetectionEvent().post()
            }
        }
    }

    /**
     * Opens the fault light list page with the current language from LangManager as a query
     * parameter; unlike the recall pages, no title is passed.
     */
    private fun goFaultLight(){
        val bundle = Bundle()
        bundle.putString("bundle_key_url","https://h5.vendor.example/maintenance_database/fault_light/list?logintype=androidapp&lang=${LangManager.getLanguage()}&app_version=2.0.0&appid=YOUR_APP_ID&welcomename=Demo App")
        pushScene(X5WebScene::class.java,bundle)
    }

    /**
     * Chooses its target from the "IS_LOGIN" shared preference, which counts as false when
     * missing.
     */
    private fun goToGpt(){
        if(SPUtils.getInstance().getBoolean("IS_LOGIN", false)){
            // Takes the first stored user record and casts it to UserInfoEntity.
            val userInfoEntity = userInfoDao.userInfo[0] as UserInfoEntity
            val bundle = Bundle()
            // Username and email go through Uri.encode so reserved characters cannot break the
            // query; for example "a b@c" becomes "a%20b%40c". The numeric id is appended as is.
            bundle.putString("bundle_key_url","https://h5.vendor.example/vueh5/gpt/dollarfix?user_name=${Uri.encode(userInfoEntity.username)}&email=${Uri.encode(userInfoEntity.email)}&user_id=${userInfoEntity.id}")
            pushScene(GptWebScene::class.java,bundle)
        }else{
            // Pushes the scene by route name rather than by class.
            pushScene("m.Login")
        }
    }

    /**
     * Its return value is ignored; only the refill of mainMenus matters here.
     */
    override fun initData() {
        super.initData()
        createData()
    }
    /**
     * Builds three TEXT header items with 9, 5 and 7 ITHEM children. Each child list is attached
     * to its header before it is filled, and the children are added to that same list afterwards.
     * Tile order here is the grid order on screen.
     */
    private fun createData():List<ServiceHomeItemBean>{
        mainMenus.clear()
        // The icon and the 0 passed to headers are not shown by MainMenudapter, which renders only
        // the title and the child grid.
        var serviceHomeItemBean=ServiceHomeItemBean(com.evtavo.baseres.R.string.obd_service,com.evtavo.baseres.R.drawable.icon_service_home, 0,ServiceHomeItemBean.TEXT)
        val sonMenus:MutableList<ServiceHomeItemBean> = mutableListOf()
        serviceHomeItemBean.sonMenus=sonMenus
        mainMenus.add(serviceHomeItemBean)
        sonMenus.add(ServiceHomeItemBean(com.evtavo.baseres.R.string.obd_scan,com.evtavo.baseres.R.drawable.ic_fullmode_obdscan, 0,ServiceHomeItemBean.ITHEM))
        sonMenus.add(ServiceHomeItemBean(com.evtavo.baseres.R.string.data_stream,com.evtavo.baseres.R.drawable.ic_fullmode_datastream, 0,ServiceHomeItemBean.ITHEM))
        sonMenus.add(ServiceHomeItemBean(com.evtavo.baseres.R.string.smog_test,com.evtavo.baseres.R.drawable.ic_fullmode_smogtest, 0,ServiceHomeItemBean.ITHEM))
        sonMenus.add(ServiceHomeItemBean(com.evtavo.baseres.R.string.freeze_frame,com.evtavo.baseres.R.drawable.ic_fullmode_freezeframe, 0,ServiceHomeItemBean.ITHEM))
        sonMenus.add(ServiceHomeItemBean(com.evtavo.baseres.R.string.o2_sensor_monitor,com.evtavo.baseres.R.drawable.ic_fullmode_o2, 0,ServiceHomeItemBean.ITHEM))
        sonMenus.add(ServiceHomeItemBean(com.evtavo.baseres.R.string.on_board_monitoring_test,com.evtavo.baseres.R.drawable.ic_fullmode_monitortest, 0,ServiceHomeItemBean.ITHEM))
        sonMenus.add(ServiceHomeItemBean(com.evtavo.baseres.R.string.vehicle_information,com.evtavo.baseres.R.drawable.ic_fullmode_vehicleinfo, 0,ServiceHomeItemBean.ITHEM))
        sonMenus.add(ServiceHomeItemBean(com.evtavo.baseres.R.string.evap_test,com.evtavo.baseres.R.drawable.ic_fullmode_evaptest, 0,ServiceHomeItemBean.ITHEM))
        sonMenus.add(ServiceHomeItemBean(com.evtavo.baseres.R.string.mil_status,com.evtavo.baseres.R.drawable.ic_mil_status, 0,ServiceHomeItemBean.ITHEM))
        // serviceHomeItemBean is reused for the next header; the first header is already in
        // mainMenus, so reassigning the variable does not affect it.
        serviceHomeItemBean=ServiceHomeItemBean(com.evtavo.baseres.R.string.premium_service,com.evtavo.baseres.R.drawable.icon_service_home, 0,ServiceHomeItemBean.TEXT)
        val sonMenus2:MutableList<ServiceHomeItemBean> = mutableListOf()
        serviceHomeItemBean.sonMenus=sonMenus2
        mainMenus.add(serviceHomeItemBean)
        sonMenus2.add(ServiceHomeItemBean(com.evtavo.baseres.R.string.enhanced_diagnosis,com.evtavo.baseres.R.drawable.ic_enhanced_diagnosis, 0,ServiceHomeItemBean.ITHEM))
        sonMenus2.add(ServiceHomeItemBean(com.evtavo.baseres.R.string.thinkgpt,com.evtavo.baseres.R.drawable.ic_ai, 0,ServiceHomeItemBean.ITHEM))
        sonMenus2.add(ServiceHomeItemBean(com.evtavo.baseres.R.string.reset_oil,com.evtavo.baseres.R.drawable.ic_reset_oil, 0,ServiceHomeItemBean.ITHEM))
        sonMenus2.add(ServiceHomeItemBean(com.evtavo.baseres.R.string.battery_matching,com.evtavo.baseres.R.drawable.ic_bms_reset, 0,ServiceHomeItemBean.ITHEM))
        sonMenus2.add(ServiceHomeItemBean(com.evtavo.baseres.R.string.brakepad_reset,com.evtavo.baseres.R.drawable.ic_brake_reset, 0,ServiceHomeItemBean.ITHEM))
        serviceHomeItemBean=ServiceHomeItemBean(com.evtavo.baseres.R.string.personalized_service,com.evtavo.baseres.R.drawable.icon_service_home, 0,ServiceHomeItemBean.TEXT)
        val sonMenus3:MutableList<ServiceHomeItemBean> = mutableListOf()
        serviceHomeItemBean.sonMenus=sonMenus3
        mainMenus.add(serviceHomeItemBean)
        sonMenus3.add(ServiceHomeItemBean(com.evtavo.baseres.R.string.dashboard,com.evtavo.baseres.R.drawable.ic_dashboard, 0,ServiceHomeItemBean.ITHEM))
        sonMenus3.add(ServiceHomeItemBean(com.evtavo.baseres.R.string.real_time_oil_price,com.evtavo.baseres.R.drawable.ic_real_time_oil_price, 0,ServiceHomeItemBean.ITHEM))
        sonMenus3.add(ServiceHomeItemBean(com.evtavo.baseres.R.string.diagnose_report,com.evtavo.baseres.R.drawable.ic_diagnose_report, 0,ServiceHomeItemBean.ITHEM))
        sonMenus3.add(ServiceHomeItemBean(com.evtavo.baseres.R.string.dtc_library,com.evtavo.baseres.R.drawable.ic_dtc_library, 0,ServiceHomeItemBean.ITHEM))
        sonMenus3.add(ServiceHomeItemBean(com.evtavo.baseres.R.string.recall_record,com.evtavo.baseres.R.drawable.ic_recall_record, 0,ServiceHomeItemBean.ITHEM))
        sonMenus3.add(ServiceHomeItemBean(com.evtavo.baseres.R.string.vehicle_safety_ratings,com.evtavo.baseres.R.drawable.ic_safety_ratings, 0,ServiceHomeItemBean.ITHEM))
        sonMenus3.add(ServiceHomeItemBean(com.evtavo.baseres.R.string.performance_testing,com.evtavo.baseres.R.drawable.ic_performance_testing, 0,ServiceHomeItemBean.ITHEM))
        return mainMenus
    }

    /**
     * One row per section, with the title from item.name and a nested grid of the section's
     * children.
     */
    inner class MainMenudapter :
        BaseQuickAdapter<ServiceHomeItemBean, BaseViewHolder>(R.layout.item_home_text){

        override fun convert(holder: BaseViewHolder, item: ServiceHomeItemBean) {
            val rv=holder.getView<RecyclerView>(R.id.rv)
            holder.setText(R.id.tv_title, item.name)
            // A header without children collapses its grid, so the row shows only its title.
            if(item.sonMenus==null){
                rv.visibility= View.GONE
            }else{
                rv.visibility= View.VISIBLE
                // Four columns per grid row; for example, the first section's 9 children lay out
                // as rows of 4, 4 and 1.
                rv.layoutManager = GridLayoutManager(context, 4)
                // A new layout manager and child adapter are created on every bind, so a recycled
                // row never keeps the previous section's tiles.
                val sonMenudapter=SonMenudapter()
                sonMenudapter.setNewInstance(item.sonMenus!!)
                rv.adapter = sonMenudapter
            }
        }
    }

    /**
     * Inner class, so each tile's click calls the enclosing scene's onItemClick.
     */
    inner class SonMenudapter :
        BaseQuickAdapter<ServiceHomeItemBean, BaseViewHolder>(R.layout.item_home){

        override fun convert(holder: BaseViewHolder, item: ServiceHomeItemBean) {
            holder.setImageResource(R.id.iv_icon, item.iconId)
                .setText(R.id.tv_title, item.name)
            // The listener is set again on every bind, so a recycled tile view always acts on the
            // item it currently shows.
            holder.itemView.setOnClickListener {onItemClick(item)}
        }
    }

    /**
     * Inflates the tab layout that holds rvService.
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.layout_tab_service)
    }

    /**
     * The !! means the scene must have arguments, as newInstance sets; without them this throws a
     * NullPointerException. The index that is read here is not used.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val bundle = arguments
        bundle!!.getInt("index", 0)
        // A second back press within 2 seconds finishes the activity
        requireNavigationScene().addOnBackPressedListener(this, object : OnBackPressedListener {
            // Time of the last press that showed the hint; 0 means no press has been recorded yet.
            private var time: Long = 0
            override fun onBackPressed(): Boolean {
                // The elapsed time is truncated to whole seconds before the comparison, so a
                // second press 2999 ms later still gives 2 and finishes the activity, while 3000
                // ms gives 3 and shows the hint again.
                if (time == 0L
                    || TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - time) > 2
                ) {
                    time = System.currentTimeMillis()
                    showShortToast(getString(com.evtavo.baseres.R.string.nav_interrupt_tip))
                    // Returning true consumes the back press, so the navigation scene does not pop
                    // or exit.
                    return true
                }
                // Finishes the hosting activity itself, then returns false so the press is not
                // consumed.
                requireActivity().finish()
                return false
            }
        })

    }

    /**
     * This tab opts out of the base scene's alarm handling.
     */
    override fun isNeedAlarm(): Boolean {
        return false
    }

    /**
     * The tab shows no toolbar; its list provides its own headers.
     */
    override fun isShowToolbar(): Boolean {
        return false
    }
    companion object {
        /**
         * Stores the index under "index", which onActivityCreated requires to be present through
         * its non-null assertion.
         */
        fun newInstance(index: Int): TabServiceScene {
            val args = Bundle()
            args.putInt("index", index)
            val fragment = TabServiceScene()
            fragment.arguments = args
            return fragment
        }
    }
}
