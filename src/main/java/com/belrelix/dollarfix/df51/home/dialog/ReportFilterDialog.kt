/*
 * Shows a bottom popup that edits a ThinkReportFilterInfoBean through a two-column grid of
 * vehicle-name toggles, eight report-type toggle buttons and start/end date pickers. onCreate and
 * setFilterInfo load the bean into view state through dealWithOther and updateUI. Only the confirm
 * button writes it back: getFilterInfo rebuilds the bean from the buttons' activated flags and the
 * adapter data, and the same bean is then handed to the result listener. Button activation is the
 * shared state: clicks flip it, setReportTypeButtonState derives it from the bean and
 * clearReportTypeBtnState turns it off. Views and the lateinit adapter are set only in onCreate,
 * so updateUI, clearFilter or setFilterInfo called before onCreate throw.
 */
package com.belrelix.dollarfix.df51.home.dialog

import android.content.Context
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrelix.dollarfix.basic.util.ViewFitUtil
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.dividerSpace
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.evtavo.baisc.R
import com.evtavo.baisc.api.thinkfile.enums.ThinkReportType
import com.evtavo.baisc.db.entity.FilterReportTypeBean
import com.evtavo.baisc.db.entity.FilterVehicleNameBean
import com.evtavo.baisc.db.entity.ThinkReportFilterInfoBean
import com.evtavo.baisc.utils.format
import com.evtavo.baisc.utils.toDate

class ReportFilterDialog(context: Context, filterInfoBean: ThinkReportFilterInfoBean) :
    BottomPopupView(context) {
    /**
     * The bean is edited in place, never copied, so getFilterInfo changes the caller's object as
     * well as the one passed to the listener.
     */
    private lateinit var mFilterInfoBean:ThinkReportFilterInfoBean
    /**
     * Holds the same FilterVehicleNameBean objects as the bean's vehicleNameList, plus any "other"
     * entry added by dealWithOther. A toggle in the grid therefore sets isCheck on shared items
     * before confirm is pressed.
     */
    var mVehicleNameDataList:MutableList<FilterVehicleNameBean> = mutableListOf()
    private lateinit var mVehicleAdapter: VehicleNameAdapter
    var closeIv:ImageView ?= null
    var vehicleTv: TextView ?= null
    var vehicleRv: RecyclerView ?= null

    var obdScanBt: Button ?= null
    var smogTestBt: Button ?= null
    var freezeFrameBt: Button ?= null
    var dataStreamBt: Button ?= null
    var onBoardMonitoringTestBt: Button ?= null
    var o2SensorMonitorBt: Button ?= null
    var vehicleInformationBt: Button ?= null
    var enhancedDiagnosisBt: Button ?= null
    var resetBt: Button ?= null
    var confirmBt: Button ?= null
    var btnStartDate: Button ?= null
    var btnEndDate: Button ?= null
    /**
     * Loaded from the bean by setReportTypeButtonState, set by the date picker and reset to 0 by
     * clearFilterInfo. getFilterInfo copies it only while the matching button is activated.
     */
    internal var startDate: Long = 0
    internal var endDate: Long = 0
    init {
        // Only stores the bean here, because the views do not exist yet; onCreate loads it into
        // the UI.
        mFilterInfoBean = filterInfoBean
    }

    /**
     * 返回自定义弹窗的布局
     */
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_report_filter
    }

    /**
     * 为弹窗内容注册适配回调
     */
    override fun addInnerContent() {
        super.addInnerContent()
        // Child 0 of the bottom container is the inflated content view that the fit callback
        // adjusts.
        val childAt = bottomPopupContainer.getChildAt(0)
        mFitCallback = InnerContentFitCallback(childAt)
        ViewFitUtil.Helper.addCallback(activity, mFitCallback)
    }

    /**
     * 移除适配回调
     */
    override fun onDestroy() {
        super.onDestroy()
        // Must pass the same callback instance that addInnerContent registered so the helper can
        // find and drop it.
        ViewFitUtil.Helper.removeCallback(activity, mFitCallback)
    }

    /**
     * 关于弹窗视图创建完成的回调
     */
    override fun onCreate() {
        super.onCreate()

        // Copies references only, so the list shares item objects with the bean.
        mVehicleNameDataList.addAll(mFilterInfoBean.vehicleNameList)
        // Runs before the adapter is built so the "other" entry is part of the first list shown.
        dealWithOther()

        closeIv = findViewById<ImageView>(R.id.close_iv)
        vehicleTv = findViewById(R.id.vehicle_tv)
        vehicleRv = findViewById(R.id.vehicle_rv)

        obdScanBt = findViewById(R.id.obd_scan_bt)
        smogTestBt = findViewById(R.id.smog_test_bt)
        freezeFrameBt = findViewById(R.id.freeze_frame_bt)
        dataStreamBt = findViewById(R.id.data_stream_bt)
        onBoardMonitoringTestBt = findViewById(R.id.on_board_monitoring_test_bt)
        o2SensorMonitorBt = findViewById(R.id.o2_sensor_monitor_bt)
        vehicleInformationBt = findViewById(R.id.vehicle_information_bt)
        enhancedDiagnosisBt = findViewById(R.id.bt_enhanced_diagnosis)
        resetBt = findViewById(R.id.reset_bt)
        confirmBt = findViewById(R.id.confirm_bt)
        btnStartDate = findViewById(R.id.btn_start_date)
        btnEndDate = findViewById(R.id.btn_end_time)

        // Two columns, with 10dp spacing between rows and between columns.
        val gridLayoutManager = GridLayoutManager(context, 2)
        vehicleRv?.layoutManager = gridLayoutManager
        val topDp = context.resources.getDimensionPixelSize(com.evtavo.baseres.R.dimen.dp_10)
        val leftDp = context.resources.getDimensionPixelSize(com.evtavo.baseres.R.dimen.dp_10)
        vehicleRv?.dividerSpace(topDp, DividerOrientation.HORIZONTAL)
            ?.dividerSpace(leftDp, DividerOrientation.VERTICAL)

        mVehicleAdapter = VehicleNameAdapter(R.layout.item_report_filter_vehicle_list)
        vehicleRv?.adapter = mVehicleAdapter
        mVehicleAdapter.setList(mVehicleNameDataList)

        closeIv?.setOnClickListener {
            dismiss()
        }

        // A picked time is stored in startDate, shown as MM-dd-yyyy and marks the button active,
        // which getFilterInfo requires before it writes the date.
        btnStartDate?.setOnClickListener {
            val dialog = DateTimePickDialog(context, object : DateTimePickDialog.OnResultListener {
                override fun onResult(time: Long) {
                    startDate = time
                    btnStartDate?.text = time.toDate().format("MM-dd-yyyy")
                    btnStartDate?.isActivated = true
                }
            })
            showXpopup(dialog)
        }

        btnEndDate?.setOnClickListener {
            val dialog = DateTimePickDialog(context, object : DateTimePickDialog.OnResultListener {
                override fun onResult(time: Long) {
                    endDate = time
                    btnEndDate?.text = time.toDate().format("MM-dd-yyyy")
                    btnEndDate?.isActivated = true
                }
            })
            showXpopup(dialog)
        }

        resetBt?.setOnClickListener {
            clearFilter()
        }

        confirmBt?.setOnClickListener {
            // getFilterInfo must run first so that the listener receives the bean already rebuilt
            // from the current UI.
            getFilterInfo()
            mOnResultListener?.onResult(mFilterInfoBean)
            dismiss()
        }

        // Each report-type button only flips its activated flag, with null read as false. Nothing
        // reaches the bean until confirm.
        o2SensorMonitorBt?.setOnClickListener {
            o2SensorMonitorBt?.isActivated = !(o2SensorMonitorBt?.isActivated ?: false)
        }

        onBoardMonitoringTestBt?.setOnClickListener {
            onBoardMonitoringTestBt?.isActivated = !(onBoardMonitoringTestBt?.isActivated ?: false)
        }

        dataStreamBt?.setOnClickListener {
            dataStreamBt?.isActivated = !(dataStreamBt?.isActivated ?: false)
        }

        freezeFrameBt?.setOnClickListener {
            freezeFrameBt?.isActivated = !(freezeFrameBt?.isActivated ?: false)
        }

        smogTestBt?.setOnClickListener {
            smogTestBt?.isActivated = !(smogTestBt?.isActivated ?: false)
        }

        obdScanBt?.setOnClickListener {
            obdScanBt?.isActivated = !(obdScanBt?.isActivated ?: false)
        }

        vehicleInformationBt?.setOnClickListener {
            vehicleInformationBt?.isActivated = !(vehicleInformationBt?.isActivated ?: false)
        }

        enhancedDiagnosisBt?.setOnClickListener {
            enhancedDiagnosisBt?.isActivated = !(enhancedDiagnosisBt?.isActivated ?: false)
        }
        updateUI()
    }

    /**
     * Binds each name to a toggle. A click flips the view and stores the result in item.isCheck,
     * so the choice lives in the data object and survives rebinding of recycled views.
     */
    class VehicleNameAdapter(@LayoutRes layoutResId: Int): BaseQuickAdapter<FilterVehicleNameBean, BaseViewHolder>(layoutResId){
        override fun convert(holder: BaseViewHolder, item: FilterVehicleNameBean) {
            val itemBt = holder.getView<TextView>(R.id.item_bt)
            itemBt.text = item.name
            itemBt.isActivated = item.isCheck
            itemBt.setOnClickListener {
                itemBt.isActivated = !itemBt.isActivated
                item.isCheck = itemBt.isActivated
            }
        }

    }

    /**
     * Rebuilds the bean's report types, vehicle list, "other" flag and dates entirely from the
     * current view state. Earlier values are discarded rather than merged.
     */
    fun getFilterInfo(){
        mFilterInfoBean.reportTypeList.clear()
        mFilterInfoBean.isTypeContainsOther = false
        mFilterInfoBean.vehicleNameList.clear()
        // Takes the adapter's data, which includes the "other" entry and the isCheck values set by
        // clicks.
        mFilterInfoBean.vehicleNameList.addAll(mVehicleAdapter.data)
        for(data in mFilterInfoBean.vehicleNameList){
            // The flag is set when any checked entry's name equals the localized "other" string,
            // so a vehicle whose name matches that text also counts.
            if(data.isCheck && data.name == context.resources.getString(com.evtavo.baseres.R.string.other_text)){
                mFilterInfoBean.isTypeContainsOther = true
            }
        }

        // A date is written only when its button is active. Otherwise the bean's date is cleared
        // to 0.
        if(btnStartDate?.isActivated == true){
            mFilterInfoBean.startDate = startDate
        }else{
            mFilterInfoBean.startDate = 0
        }

        if(btnEndDate?.isActivated == true){
            mFilterInfoBean.endDate = endDate
        }else{
            mFilterInfoBean.endDate = 0
        }

        // Each active button appends one checked FilterReportTypeBean, in this fixed order. For
        // example, OBD scan plus enhanced diagnosis gives four entries: ELM_OBD_SCAN, FAULT_CODE,
        // DATASTREAMS and ALL_SYSTEM_DIAGNOSE.
        if(obdScanBt?.isActivated == true){
            val bean = FilterReportTypeBean()
            bean.isCheck = true
            bean.reportType = ThinkReportType.ELM_OBD_SCAN
            mFilterInfoBean.reportTypeList.add(bean)
        }

        if(smogTestBt?.isActivated == true){
            val bean = FilterReportTypeBean()
            bean.isCheck = true
            bean.reportType = ThinkReportType.ELM_Smog_Test
            mFilterInfoBean.reportTypeList.add(bean)
        }

        if(freezeFrameBt?.isActivated == true){
            val bean = FilterReportTypeBean()
            bean.isCheck = true
            bean.reportType = ThinkReportType.ELM_Freeze_Frame
            mFilterInfoBean.reportTypeList.add(bean)
        }

        if(dataStreamBt?.isActivated == true){
            val bean = FilterReportTypeBean()
            bean.isCheck = true
            bean.reportType = ThinkReportType.ELM_Data_Stream
            mFilterInfoBean.reportTypeList.add(bean)
        }

        if(onBoardMonitoringTestBt?.isActivated == true){
            val bean = FilterReportTypeBean()
            bean.isCheck = true
            bean.reportType = ThinkReportType.ELM_OnBoard_Monitoring_Test
            mFilterInfoBean.reportTypeList.add(bean)
        }

        if(o2SensorMonitorBt?.isActivated == true){
            val bean = FilterReportTypeBean()
            bean.isCheck = true
            bean.reportType = ThinkReportType.ELM_O2_Sensor_Monitor
            mFilterInfoBean.reportTypeList.add(bean)
        }

        if(vehicleInformationBt?.isActivated == true){
            val bean = FilterReportTypeBean()
            bean.isCheck = true
            bean.reportType = ThinkReportType.ELM_Vehicle_Information
            mFilterInfoBean.reportTypeList.add(bean)
        }
        // The single enhanced-diagnosis button stands for three report types, so all three are
        // added together.
        if(enhancedDiagnosisBt?.isActivated == true){
            val bean = FilterReportTypeBean()
            bean.isCheck = true
            bean.reportType = ThinkReportType.FAULT_CODE
            mFilterInfoBean.reportTypeList.add(bean)
            val bean2 = FilterReportTypeBean()
            bean2.isCheck = true
            bean2.reportType = ThinkReportType.DATASTREAMS
            mFilterInfoBean.reportTypeList.add(bean2)
            val bean3 = FilterReportTypeBean()
            bean3.isCheck = true
            bean3.reportType = ThinkReportType.ALL_SYSTEM_DIAGNOSE
            mFilterInfoBean.reportTypeList.add(bean3)
        }
    }

    /**
     * Unchecks the data and dates, turns off every button, then rebinds the list so the grid shows
     * the cleared isCheck values. The bean's lists are rewritten only on confirm.
     */
    fun clearFilter(){
        clearFilterInfo()
        clearReportTypeBtnState()
        mVehicleAdapter.setList(mVehicleNameDataList)
    }

    /**
     * Makes sure the list has an "other" entry whose check state mirrors isTypeContainsOther. If
     * several entries match the name, only the last one found is updated.
     */
    fun dealWithOther(){
        var hasOther:FilterVehicleNameBean ?= null

        for(bean in mVehicleNameDataList){
            if(bean.name == context.resources.getString(com.evtavo.baseres.R.string.other_text)){
                hasOther = bean
            }
        }
        if(hasOther == null){
            val mOther = FilterVehicleNameBean()
            mOther.name = context.resources.getString(com.evtavo.baseres.R.string.other_text)
            mOther.isCheck = mFilterInfoBean.isTypeContainsOther
            mVehicleNameDataList.add(mOther)
        }else{
            hasOther.isCheck = mFilterInfoBean.isTypeContainsOther
        }
    }


    /**
     * A null argument swaps in a fresh bean and clears the view. Otherwise the given bean replaces
     * the current one and its vehicle list is reloaded. Either way updateUI redraws from the
     * result.
     */
    fun setFilterInfo(info: ThinkReportFilterInfoBean?){
        if(info != null){
            this.mFilterInfoBean = info
            mVehicleNameDataList.clear()
            mVehicleNameDataList.addAll(info.vehicleNameList)
            dealWithOther()
        }else{
            this.mFilterInfoBean = ThinkReportFilterInfoBean()
            clearFilter()
        }
        updateUI()
    }

    fun updateUI(){
        mVehicleAdapter.setList(mVehicleNameDataList)
        setReportTypeButtonState()
    }

    /**
     * Starts from all buttons off. The date buttons become active when the bean's date is above 0.
     * A checked FAULT_CODE, DATASTREAMS or ALL_SYSTEM_DIAGNOSE entry activates enhanced diagnosis.
     * The ELM types activate their button on presence alone, because isCheck is not tested for
     * them. Button text is not changed here.
     */
    fun setReportTypeButtonState(){
        clearReportTypeBtnState()
        btnStartDate?.isActivated = mFilterInfoBean.startDate > 0
        btnEndDate?.isActivated = mFilterInfoBean.endDate > 0
        // Copying the bean's dates lets an unchanged active date pass back through getFilterInfo
        // with the same value.
        startDate = mFilterInfoBean.startDate
        endDate = mFilterInfoBean.endDate
        for(data in mFilterInfoBean.reportTypeList){
            if((data.reportType == ThinkReportType.FAULT_CODE ||
                        data.reportType == ThinkReportType.DATASTREAMS ||
                        data.reportType == ThinkReportType.ALL_SYSTEM_DIAGNOSE) && data.isCheck){
                enhancedDiagnosisBt?.isActivated = true
            }else{
                // Unchecked entries of the three enhanced types also end up here and fall into the
                // empty else branch.
                when(data.reportType){
                    ThinkReportType.ELM_OBD_SCAN -> {
                        obdScanBt?.isActivated = true
                    }
                    ThinkReportType.ELM_Smog_Test -> {
                        smogTestBt?.isActivated = true
                    }
                    ThinkReportType.ELM_Freeze_Frame -> {
                        freezeFrameBt?.isActivated = true
                    }
                    ThinkReportType.ELM_Data_Stream -> {
                        dataStreamBt?.isActivated = true
                    }
                    ThinkReportType.ELM_OnBoard_Monitoring_Test -> {
                        onBoardMonitoringTestBt?.isActivated = true
                    }
                    ThinkReportType.ELM_O2_Sensor_Monitor -> {
                        o2SensorMonitorBt?.isActivated = true
                    }
                    ThinkReportType.ELM_Vehicle_Information -> {
                        vehicleInformationBt?.isActivated = true
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Turns off all ten buttons, including both date buttons, but leaves their text as it is.
     */
    fun clearReportTypeBtnState(){
        btnStartDate?.isActivated = false
        btnEndDate?.isActivated = false
        obdScanBt?.isActivated = false
        smogTestBt?.isActivated = false
        freezeFrameBt?.isActivated = false
        dataStreamBt?.isActivated = false
        onBoardMonitoringTestBt?.isActivated = false
        o2SensorMonitorBt?.isActivated = false
        vehicleInformationBt?.isActivated = false
        enhancedDiagnosisBt?.isActivated = false
    }

    /**
     * Unchecks the vehicle items and the existing report-type beans in place and zeroes the picked
     * dates. The date buttons get back their default labels.
     */
    fun clearFilterInfo(){
        for(bean in mVehicleNameDataList){
            bean.isCheck = false
        }
        for (bean in mFilterInfoBean.reportTypeList){
            bean.isCheck = false
        }
        // Stays consistent with the "other" entry just unchecked above.
        mFilterInfoBean.isTypeContainsOther = false
        startDate = 0
        endDate = 0
        btnStartDate?.text = context.getString(com.evtavo.baseres.R.string.start_date)
        btnEndDate?.text = context.getString(com.evtavo.baseres.R.string.end_time)
    }

    /**
     * Created in addInnerContent and null until then.
     */
    private var mFitCallback: ViewFitUtil.FitCallback? = null


    /**
     * Optional. Without a listener, confirm still rewrites the bean and dismisses.
     */
    private var mOnResultListener: OnResultListener? = null

    fun setOnResultListener(onResultListener: OnResultListener) {
        this.mOnResultListener = onResultListener
    }

    interface OnResultListener {
        fun onResult(bean:ThinkReportFilterInfoBean)
    }

    /**
     * Opens a nested popup, such as the date picker, with drag disabled so a drag gesture inside
     * it does not close it.
     */
    fun showXpopup(wheelDialog: BasePopupView)
    {
        XPopup.Builder(context).enableDrag(false).asCustom(wheelDialog).show()
    }
}
