/*
 * Shows the user's diagnosis reports as a list, with filtering, opening and deletion. When the
 * "IS_LOGIN" preference is true, pages are fetched from the server through requestOnlineReport,
 * with lastReportId as the paging cursor, and pull-to-refresh and load-more drive it. Otherwise
 * the scene reads the local report table through getReportByFilter and then filters the rows by
 * day range. Both paths share mFilterInfoBean, which initReclycle seeds with one entry per stored
 * vehicle plus a catch-all mOtherString entry, and which the filter dialog replaces. ReportAdapter
 * turns each report's JSON payload into fault, system and data-stream counts for its row.
 */
package com.belrelix.dollarfix.df51.service.scene

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SPUtils
import com.bytedance.scene.ktx.requireNavigationScene
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrelix.dollarfix.basic.dialog.CenterCustomDialog
import com.belrelix.dollarfix.basic.dialog.OnActionListener
import com.belrelix.dollarfix.basic.util.DividerItemDecoration
import com.belrelix.dollarfix.df51.home.dialog.ReportFilterDialog
import com.belrelix.dollarfix.df51.service.R
import com.belrelix.dollarfix.df51.service.databinding.SceneDiagnoseReportBinding
import com.drake.net.Post
import com.drake.net.utils.scope
import com.drake.net.utils.scopeNet
import com.google.gson.Gson
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.evtavo.baisc.api.thinkfile.enums.ThinkReportType
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.entity.DataJsonBean
import com.evtavo.baisc.db.entity.FilterVehicleNameBean
import com.evtavo.baisc.db.entity.ThinkReport
import com.evtavo.baisc.db.entity.ThinkReportFilterInfoBean
import com.evtavo.baisc.db.entity.ThinkReportWithVehicleBean
import com.evtavo.baisc.db.entity.UserVehicleEntity
import com.evtavo.baisc.utils.format
import com.evtavo.baisc.utils.hideLoading
import com.evtavo.baisc.utils.showLoading
import com.evtavo.baisc.utils.toDate
import com.evtavo.connect.physics.utils.MLog
import com.evtavo.toolbar.bar.CommonBtn
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Listens to its own refresh layout: initData registers this scene as the refresh and load-more
 * listener, but only in the logged-in path.
 */
class DiagnoseReportScene : MvvmScene<SceneDiagnoseReportBinding>() , OnRefreshListener,
    OnLoadMoreListener {
    /**
     * Created in initEvent; requestOnlineReport, deleteOnlineReport and onLoadMore all use it.
     */
    lateinit var mReportAdapter: ReportAdapter
    /**
     * Filled by getReportByFilter with the local reports that passed the filters; initReclycle
     * then hands it to updateReportList on the main thread.
     */
    internal val showDataList = ArrayList<ThinkReportWithVehicleBean>()
    /**
     * Vehicles read from userVehicleDao in initReclycle; getReportByFilter uses them to turn a
     * report's VIN into a vehicle name.
     */
    private val vehicleList = ArrayList<UserVehicleEntity>()
    /**
     * Current filter state; initReclycle adds the vehicle entries, and the dialog result replaces
     * the whole object.
     */
    internal var mFilterInfoBean = ThinkReportFilterInfoBean()
    /**
     * Comma-joined VINs of the checked vehicles, built from the dialog result for the online
     * query; ReportListBlock is given this scene, so it has access to this internal field and to
     * allTypes.
     */
    internal var allSelectVin = ""
    internal var allTypes = ""
    internal val userInfoBean by lazy {
        EvtaVoDBManager.getDb().userInfoDao
    }
    /**
     * Paging cursor for requestOnlineReport: empty means the first page, which replaces the list;
     * otherwise it holds the id of the last shown report, and the new page is appended.
     */
    var lastReportId = ""

    /**
     * Built on the first showFilterDialog call and reused afterwards.
     */
    private var mFilterDialog: ReportFilterDialog? = null
    /**
     * Replaced in initEvent by the localized string. It names the catch-all filter entry and any
     * report whose VIN matches no stored vehicle.
     */
    private var mOtherString = "Others"

    override fun initViewModel() {
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.scene_diagnose_report)
    }

    override fun onCommonClick(res: Int, btn: CommonBtn) {
        // Tag 1015 is the filter button that onViewCreated adds to the toolbar.
        if (btn.tag == 1015) {
            showFilterDialog()
        } else {
            super.onCommonClick(res, btn)
        }
    }

    /**
     * The first call builds the dialog and attaches the result listener; later calls only push the
     * current filter into the existing dialog before it is shown.
     */
    fun showFilterDialog() {
        if (mFilterDialog == null) {
            mFilterDialog = ReportFilterDialog(requireActivity(), mFilterInfoBean)
            mFilterDialog!!.setOnResultListener(object : ReportFilterDialog.OnResultListener {
                override fun onResult(bean: ThinkReportFilterInfoBean) {
                    mFilterInfoBean = bean
                    MLog.e("weq", "start--${mFilterInfoBean.startDate}----End----${mFilterInfoBean.endDate}")
                    // Logged in: builds the VIN and type strings, resets paging and queries the
                    // server. Logged out: runs the local filtered load on an IO coroutine.
                    if (SPUtils.getInstance().getBoolean("IS_LOGIN",false)) {
                        val l = mFilterInfoBean!!.vehicleNameList
                        val vinList = ArrayList<String?>()
                        val typeList = ArrayList<ThinkReportType>()
                        // Both loops walk the same list, so a checked entry is added once for
                        // every entry that shares its VIN. With unique VINs, each checked VIN
                        // appears once; entries with a null or empty VIN are skipped.
                        for (filterVecVehicleNameBean in l) {
                            for (bean in mFilterInfoBean!!.vehicleNameList) {
                                if (!filterVecVehicleNameBean.vin.isNullOrEmpty()) {
                                    if (filterVecVehicleNameBean.vin == bean.vin) {
                                        if (filterVecVehicleNameBean.isCheck) {
                                            vinList.add(filterVecVehicleNameBean.vin)
                                        }
                                    }
                                }
                            }
                        }
                        for (filterVecVehicleNameBean in mFilterInfoBean!!.reportTypeList) {
                            if (filterVecVehicleNameBean.isCheck) {
                                typeList.add(filterVecVehicleNameBean.reportType)
                            }
                        }
                        allSelectVin = vinList.joinToString(",")
                        allTypes = typeList.joinToString(",")
                        // For example, with V1 and V2 checked and "others" set, the string becomes
                        // "V1,V2,Others", using the current mOtherString.
                        if (mFilterInfoBean.isTypeContainsOther) {
                            allSelectVin = (vinList + mOtherString).joinToString(",")
                        }
                        // Clearing the cursor makes the response replace the list instead of being
                        // appended to it.
                        lastReportId = ""
                        requestOnlineReport()
                    } else {
                        CoroutineScope(Dispatchers.IO).launch{
                            loadFilteredReport()
                        }
                    }
                }
            })
        } else {
            mFilterDialog!!.setFilterInfo(mFilterInfoBean)
        }
        showXpopup(mFilterDialog!!)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.setTitle(com.evtavo.baseres.R.string.diagnose_report)
        // The tag 1015 given here is what onCommonClick checks to open the filter dialog.
        toolbar.addRightBtns(
            CommonBtn(
                com.evtavo.baseres.R.drawable.ic_filter,
                tag = 1015
            )
        )
    }

    override fun initData() {
        super.initData()

        // Logged in: autoRefresh fires onRefresh, which loads the first page, and load-more is not
        // offered while the list doesn't fill the screen. Logged out: a loading indicator is shown
        // and both pull gestures are turned off, because the data comes from the local database.
        if (SPUtils.getInstance().getBoolean("IS_LOGIN",false)) {
            binding?.apply {
                srl.autoRefresh()
                srl.setEnableLoadMoreWhenContentNotFull(false)
                srl.setEnableRefresh(true)
                srl.setEnableLoadMore(true)
                srl.setOnRefreshListener(this@DiagnoseReportScene)
                srl.setOnLoadMoreListener(this@DiagnoseReportScene)
            }
        } else{
            showLoading()
            binding?.apply {
                srl.setEnableRefresh(false)
                srl.setEnableLoadMore(false)
            }
        }


        // initReclycle only launches an independent IO coroutine and returns, so runBlocking
        // returns right after the launch and does not wait for the database work.
        runBlocking {
            initReclycle()
        }

    }

    /**
     * Loads the vehicles on IO and adds a filter entry for each, then a final entry named
     * mOtherString with no VIN set. getReportByFilter recognizes that entry by its name. Logged-in
     * users stop here, because their list comes from the server; otherwise the local query runs
     * and the result is pushed to the UI on Main.
     */
    private fun initReclycle(){
        CoroutineScope(Dispatchers.IO).launch {
            vehicleList.addAll(EvtaVoDBManager.getDb().userVehicleDao.allVehicle)
            vehicleList.forEach {
                val bean = FilterVehicleNameBean()
                bean.name = it.vehicleName
                bean.vin = it.vin
                mFilterInfoBean!!.vehicleNameList.add(bean)
            }
            val bean = FilterVehicleNameBean()
            bean.name = mOtherString
            mFilterInfoBean!!.vehicleNameList.add(bean)

            if (SPUtils.getInstance().getBoolean("IS_LOGIN",false)) return@launch

            getReportByFilter()

            withContext(Dispatchers.Main){
                updateReportList()
            }
        }
    }

    /**
     * Posts ReportListBlock, which has access to this scene's filter strings and cursor, then maps
     * each returned report to a row with a vehicle name. The refresh and load-more spinners are
     * stopped in finally whether the request succeeds or fails.
     */
    private fun requestOnlineReport(){
        var tempList = ArrayList<ThinkReportWithVehicleBean>()

        scopeNet {
            val data = Post<List<ThinkReport>>("", block = ReportListBlock(this@DiagnoseReportScene)).await()
            // An empty response on the first page shows the empty layout. An empty response on a
            // later page falls through, turns load-more off and appends nothing.
            if (data.isNullOrEmpty() && lastReportId.isEmpty()){ //没有数据的情况
                mReportAdapter.setList(null)
                mReportAdapter.setEmptyView(com.belrelix.dollarfix.df51.service.R.layout.layout_report_empty)
                return@scopeNet
            }else{  //有数据的情况
            // A full page is taken to be 10 or more items: 10 returned keeps load-more on, 7
            // returned turns it off.
            if (data.isNotEmpty() && data.size >= 10){
                binding?.srl?.setEnableLoadMore(true)
            } else{
                binding?.srl?.setEnableLoadMore(false)
            }
            data.forEach {
                val bean = ThinkReportWithVehicleBean()
                bean.report = it
                // Each VIN is looked up in the vehicle table; reports with no match or a blank
                // name are shown under mOtherString.
                val v = EvtaVoDBManager.getDb().userVehicleDao.getVehicleForVin(it.vin)
                var vName = v?.vehicleName
                if (vName.isNullOrEmpty()) {
                    vName = mOtherString
                }
                bean.vehicleName = vName
                tempList.add(bean)
            }

            // An empty cursor means this was a refresh, so the list is replaced; otherwise the
            // page is appended after the existing rows.
            if (lastReportId.isNullOrEmpty()) {
                if (tempList.isEmpty()){
                    mReportAdapter.setList(null)
                    mReportAdapter.setEmptyView(R.layout.layout_report_empty)
                }else{
                    mReportAdapter.setList(tempList)
                }
            } else {
                mReportAdapter.addData(tempList)
            }
        }
        }.finally {
            binding?.srl?.finishLoadMore()
            binding?.srl?.finishRefresh()
        }
    }

    /**
     * Collects the checked VINs and report types, picks one of eight DAO queries, attaches vehicle
     * names and keeps only the reports inside the date range. Because showDataList is cleared
     * first, each call reflects only the current filter.
     */
    suspend fun getReportByFilter() {
        showDataList.clear()
        val list = ArrayList<ThinkReport>()
        val vinList = ArrayList<String?>()
        val typeList = ArrayList<ThinkReportType>()
        // Checked vehicle entries add their VIN to vinList. The checked "Others" entry instead
        // sets isTypeContainsOther.
        for (bean in mFilterInfoBean.vehicleNameList) {
            if (bean.isCheck) {
                if (bean.name != mOtherString) {
                    vinList.add(bean.vin)
                } else {
                    // This only ever sets the flag to true; an unchecked "Others" entry leaves
                    // whatever value the bean already had.
                    mFilterInfoBean.isTypeContainsOther = bean.isCheck
                }
            }
        }
        for (bean in mFilterInfoBean.reportTypeList) {
            if (bean.isCheck) {
                typeList.add(bean.reportType)
            }
        }

        val dao = EvtaVoDBManager.getDb().thinkReportDao
        // The query is chosen by three yes/no choices: are types chosen, are VINs chosen, and is
        // "others" included. For example, no types, VINs [V1] and "others" on gives
        // selectByVehicleNameContainsOther([V1]).
        if (typeList.size == 0) {
            if (vinList.size == 0) {
                if (mFilterInfoBean.isTypeContainsOther){
                    list.addAll(dao.selectAllContainsOther())
                } else{
                    list.addAll(dao.selectAll())
                }

            } else {
                if (mFilterInfoBean.isTypeContainsOther){
                    list.addAll(dao.selectByVehicleNameContainsOther(vinList))
                } else{
                    list.addAll(dao.selectByVehicleNameNotContainsOther(vinList))
                }
            }
        } else {
            if (vinList.size == 0) {
                if (mFilterInfoBean.isTypeContainsOther){
                    list.addAll(dao.selectByReportTypeContainsOther(typeList))
                } else{
                    list.addAll(dao.selectByReportTypeNotContainsOther(typeList))
                }

            } else {
                if (mFilterInfoBean.isTypeContainsOther){
                    list.addAll(dao.selectByReportTypeVehicleNameContainsOther(typeList,vinList))
                } else{
                    list.addAll(dao.selectByReportTypeVehicleNameNotContainsOther(typeList,vinList))
                }

            }
        }

        list.forEach {
            val bean = ThinkReportWithVehicleBean()
            bean.report = it
            //根据VIN获取车辆名称，没匹配上显示Others
            for (vehicle in vehicleList){
               if (it.vin == vehicle.vin){
                   bean.vehicleName = vehicle.vehicleName
                   break
               }  else{
                   bean.vehicleName = mOtherString
               }
            }
            // The comparison is by calendar day, because date2Int drops the time, so a report from
            // late on the end day still passes. An endDate of 0 removes the upper bound.
            if (date2Int(mFilterInfoBean.startDate) <= date2Int(bean.report.reportTime.toLong()) && (date2Int(bean.report.reportTime.toLong()) <= date2Int(mFilterInfoBean.endDate)||mFilterInfoBean.endDate==0L)){
                showDataList.add(bean)
            }
        }
    }

    /**
     * Formats a timestamp as a yyyyMMdd number, so comparing the numbers follows day order.
     */
    private fun date2Int(date: Long): Int {
        val format = date.toDate().format("yyyyMMdd")
        return format.toInt()
    }

    /**
     * Swaps in the localized "Others" text, then builds the list with 10dp dividers and wires the
     * click handlers.
     */
    override fun initEvent() {
        super.initEvent()

        mOtherString =
            requireActivity().resources.getString(com.evtavo.baseres.R.string.other_text)
        binding?.apply {
            mReportAdapter = ReportAdapter(R.layout.item_history_report_list)
            rv.apply {
                layoutManager = LinearLayoutManager(requireActivity()).apply {
                    orientation = LinearLayoutManager.VERTICAL
                }
                val itemDecoration = DividerItemDecoration(requireActivity(), LinearLayoutManager.VERTICAL)
                itemDecoration.setHeight(requireActivity().resources.getDimensionPixelSize(com.evtavo.baseres.R.dimen.dp_10))
                addItemDecoration(itemDecoration)
                adapter = mReportAdapter
            }
            mReportAdapter.setOnItemClickListener { _, _, i ->
                requireNavigationScene().push(OfflineReportScene::class.java,
                    Bundle().apply {
                        // The whole row bean, with its report and vehicle name, is passed to
                        // OfflineReportScene under "thinkreport".
                        putSerializable("thinkreport", mReportAdapter.data[i] as Serializable?)
                        putString("web_title", "Diagnosis Report")
                    }
                )
            }

            mReportAdapter.setOnItemLongClickListener { adapter, _, i ->
                // 删除报告
                val reportBean = adapter.data[i] as ThinkReportWithVehicleBean
                // The delete callback gets this scene, the row and its position at long-press
                // time, so deleteOnlineReport removes that position.
                val dialogCallback = ReportDeleteOkListener(this@DiagnoseReportScene, reportBean, i, mReportAdapter)
                showXpopup(CenterCustomDialog(requireActivity())
                    .setMsg(com.evtavo.baseres.R.string.delete_current_report)
                    .setTitle(com.evtavo.baseres.R.string.baisc_common_title_tips)
                    .setCancel(com.evtavo.baseres.R.string.baisc_cancel)
                    .setOk(com.evtavo.baseres.R.string.baisc_delete)
                    .setOnActionListener(dialogCallback))
                // Returning true consumes the long press, so the item's normal click does not also
                // fire.
                true
            }
        }
    }

    /**
     * Removes the row only when the server replies 1. The loading indicator is hidden in finally,
     * even when the request fails.
     */
    internal fun deleteOnlineReport(reportId:String,position:Int){
        showLoading()

        scope {
            val res = Post<Int>("", block = DeleteReportStateBlock(reportId)).await()
            if (res == 1){
                mReportAdapter.remove(position)
            }
        }.finally {
            hideLoading()
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Clearing the cursor makes requestOnlineReport fetch the first page and replace the list.
        lastReportId = ""
            requestOnlineReport()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The id of the last shown report becomes the cursor for the next page; last() needs at
        // least one row in the adapter.
        lastReportId = mReportAdapter.data.last().report.id
            requestOnlineReport()
    }

    /**
     * Binds one report row: its type title and icon, time, vehicle name, and counts parsed from
     * the report's JSON.
     */
    class ReportAdapter(layoutResId: Int) : BaseQuickAdapter<ThinkReportWithVehicleBean, BaseViewHolder>(layoutResId) {
        override fun convert(holder: BaseViewHolder, item: ThinkReportWithVehicleBean) {
            val titleTv = holder.getView<TextView>(R.id.title_tv)
            val iconImg = holder.getView<ImageView>(R.id.icon_img)

            val dateTv = holder.getView<TextView>(R.id.date_tv)
            val carNameTv = holder.getView<TextView>(R.id.car_name_tv)

            val faultCodeLl = holder.getView<LinearLayout>(R.id.fault_code_ll)
            val readyLl = holder.getView<LinearLayout>(R.id.ready_ll)
            val notReadyLl = holder.getView<LinearLayout>(R.id.not_ready_ll)
            val notSupportLl = holder.getView<LinearLayout>(R.id.not_support_ll)
            val systemNumLl = holder.getView<LinearLayout>(R.id.system_num_ll)
            val dataStreamLl = holder.getView<LinearLayout>(R.id.diagnostic_data_ll)

            val faultCodeValueTv = holder.getView<TextView>(R.id.fault_code_value_tv)
            val readyValueTv = holder.getView<TextView>(R.id.ready_value_tv)
            val notReadyValueTv = holder.getView<TextView>(R.id.not_ready_value_tv)
            val notSupportValueTv = holder.getView<TextView>(R.id.not_support_value_tv)
            val systemNumValueTv = holder.getView<TextView>(R.id.system_num_value_tv)
            val dataStreamValueTv = holder.getView<TextView>(R.id.diagnostic_data_num_value_tv)

            val llTips = holder.getView<LinearLayout>(R.id.ll_tips)

            setName(titleTv,iconImg, item.report.reportType)
            // reportTime is a string parsed to Long before it is formatted as month-day
            // hour:minute.
            dateTv.text = item.report.reportTime.toLong().toDate().format("MM-dd HH:mm")

            // If no vehicle name was attached, the raw VIN is shown instead.
            carNameTv.text = if (item.vehicleName.isNullOrEmpty()) "VIN:"+ item.report.vin else item.vehicleName

            // 故障码个数
            var faultCode = 0
            // 系统个数
            var systemNum = 0
            // 数据流个数
            var dataStreamNum = 0

            /**
             * 得到DataJsonBean
             */
            val dataJsonStr = item.report.dataJson
            // Counts come from DataJsonBean.data: one system per entry, faults summed from each
            // entry's dtcs, streams summed from each entry's datastreams. For example, two entries
            // with dtcs sizes 3 and 0 and stream sizes 5 and 2 give 2 systems, 3 faults and 7
            // streams.
            if (!android.text.TextUtils.isEmpty(dataJsonStr)) {
                try {
                    val json = dataJsonStr
                    val gson = Gson()
                    val dataJsonBean = gson.fromJson(json, DataJsonBean::class.java)
                    val list = dataJsonBean.data
                    // A null data list throws here and is caught below, so all counts stay 0; a
                    // parse failure does the same.
                    systemNum = list.size
                    if (list != null && list.size >= 0) {
                        for (i in list.indices) {
                            val dataBean = list[i]
                            if (dataBean != null) {
                                val dtcsList = dataBean.dtcs
                                val datastreamsList = dataBean.datastreams
                                if (dtcsList != null) {
                                    faultCode += dtcsList.size
                                }
                                if (datastreamsList != null) {
                                    dataStreamNum += datastreamsList.size
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            }

            // 故障码 可见
            faultCodeLl.visibility= View.VISIBLE
            // 系统个数
            systemNumLl.visibility= View.VISIBLE
            faultCodeValueTv.text = "$faultCode"
            systemNumValueTv.text = "$systemNum"
            dataStreamValueTv.text = "$dataStreamNum"

            // 将系统数量为0 不显示
            systemNumLl.visibility= if (systemNum >= 1 && item.report.reportType != ThinkReportType.FAULT_CODE) View.VISIBLE else View.GONE

            // DATASTREAMS rows swap the systems row for the streams row, but the check below still
            // hides the streams row when the count is 0.
            if (item.report.reportType == ThinkReportType.DATASTREAMS) {
                systemNumLl.visibility= View.GONE
                dataStreamLl.visibility= View.VISIBLE
            } else {
                dataStreamLl.visibility= View.GONE
            }

            // 只要dataStreamNum 少于1 dataStreamLl也不显示
            if (dataStreamNum < 1) {
                dataStreamLl.visibility= View.GONE
            }

            // FAULT_CODE rows always show the fault count, even when it is 0; other types show it
            // only when at least one fault was found.
            if (item.report.reportType == ThinkReportType.FAULT_CODE) {
                faultCodeLl.visibility= View.VISIBLE
            } else {
                faultCodeLl.visibility= if (faultCode < 1) View.GONE else View.VISIBLE
            }

            // The tips block is hidden only when both the fault and system counts are 0.
            if (faultCode < 1 && systemNum < 1) {
                llTips.visibility= View.GONE
            } else {
                llTips.visibility= View.VISIBLE
            }

        }

        /**
         * Maps a report type to its icon and title. The three data-stream types share one icon and
         * title, and any unlisted type falls back to the all-system icon with the "other" text.
         */
        fun setName(nameTv:TextView,iconImg:ImageView, reportType: ThinkReportType) {
            when (reportType) {
                ThinkReportType.FAULT_CODE -> {
                    iconImg.setImageResource(com.evtavo.baseres.R.drawable.report_obd_scan)
                    nameTv.text = context.getString(com.evtavo.baseres.R.string.type_fault_code)
                }

                ThinkReportType.DATASTREAMS -> {
                    iconImg.setImageResource(com.evtavo.baseres.R.drawable.report_data_steam)
                    nameTv.text = context.getString(com.evtavo.baseres.R.string.type_data_stream)
                }

                ThinkReportType.ELM_Data_Stream -> {
                    iconImg.setImageResource(com.evtavo.baseres.R.drawable.report_data_steam)
                    nameTv.text = context.getString(com.evtavo.baseres.R.string.type_data_stream)
                }

                ThinkReportType.DATA_STREAM_RECORD -> {
                    iconImg.setImageResource(com.evtavo.baseres.R.drawable.report_data_steam)
                    nameTv.text = context.getString(com.evtavo.baseres.R.string.type_data_stream)
                }

                ThinkReportType.ALL_SYSTEM_DIAGNOSE -> {
                    iconImg.setImageResource(com.evtavo.baseres.R.drawable.report_all_sys_diag)
                    nameTv.text =
                        context.getString(com.evtavo.baseres.R.string.type_all_system_diagnose)
                }

                ThinkReportType.ELM_OBD_SCAN -> {
                    iconImg.setImageResource(com.evtavo.baseres.R.drawable.report_obd_scan)
                    nameTv.text = context.getString(com.evtavo.baseres.R.string.obd_scan)
                }

                ThinkReportType.ELM_O2_Sensor_Monitor -> {
                    iconImg.setImageResource(com.evtavo.baseres.R.drawable.report_o_sensor)
                    nameTv.text = context.getString(com.evtavo.baseres.R.string.o2_sensor_monitor)
                }

                ThinkReportType.ELM_Smog_Test -> {
                    iconImg.setImageResource(com.evtavo.baseres.R.drawable.report_smog_sest)
                    nameTv.text = context.getString(com.evtavo.baseres.R.string.smog_test)
                }

                ThinkReportType.ELM_OnBoard_Monitoring_Test -> {
                    iconImg.setImageResource(com.evtavo.baseres.R.drawable.report_o2_sensor_monitor)
                    nameTv.text =
                        context.getString(com.evtavo.baseres.R.string.onboard_monitoring_test)
                }

                ThinkReportType.ELM_Vehicle_Information -> {
                    iconImg.setImageResource(com.evtavo.baseres.R.drawable.report_vehicle_information)
                    nameTv.text = context.getString(com.evtavo.baseres.R.string.vehicle_information)
                }

                ThinkReportType.ELM_Freeze_Frame -> {
                    iconImg.setImageResource(com.evtavo.baseres.R.drawable.report_freeze_frame)
                    nameTv.text = context.getString(com.evtavo.baseres.R.string.elm_freeze_frame)
                }

                else -> {
                    iconImg.setImageResource(com.evtavo.baseres.R.drawable.report_all_sys_diag)
                    nameTv.text = context.getString(com.evtavo.baseres.R.string.other_text)
                }
            }
        }
    }

}
