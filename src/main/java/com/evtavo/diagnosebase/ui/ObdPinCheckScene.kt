/*
 * Shows the voltage on each of the 16 OBD connector pins in an 8-column grid, plus a list of
 * protocol results, both filled from diagnose data passed in through initData. initView builds
 * both lists, disables the heartbeat and wires the diagnostic view to clear old results and start
 * an AUTOSEARCH_OBD_PIN diagnose session. Each incoming bundle either refreshes the pin voltage
 * map or replaces the protocol list, and answers with an "82" byte message. onDestroyView undoes
 * the setup: it destroys the diagnose session, calls LinkManager.enter327Mode and re-enables the
 * heartbeat that initView disabled.
 */
package com.evtavo.diagnosebase.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.bytedance.scene.group.GroupScene
import com.bytedance.scene.ktx.requireNavigationScene
import com.cnlaunch.diagnosemodule.bean.BasicVoltagePinBean
import com.cnlaunch.diagnosemodule.bean.VoltageBpsBean
import com.cnlaunch.diagnosemodule.utils.DiagnoseConstants
import com.belrelix.dollarfix.basic.manager.HeartbeatManager
import com.belrelix.dollarfix.basic.manager.LinkManager
import com.belrelix.dollarfix.basic.util.DividerItemDecoration
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.evtavo.diagnosebase.DiagnoseCreate
import com.evtavo.diagnosebase.DiagnoseMode
import com.evtavo.diagnosebase.basic.ui.BaseScene
import com.evtavo.diagnosebase.utils.extend.initBottomBar
import com.evtavo.toolbar.bar.CommonBtn
import com.evtavo.tt.diagnosebases.R

class ObdPinCheckScene : BaseScene(){


    private var mRecyclerView: RecyclerView? = null

    private var mResultRecyclerView: RecyclerView? = null

    private var diagnostic: View? = null

    /**
     * Raw voltage beans from the last dataType 0 bundle; the grid reads mVoltaMap, not this list.
     */
    private var mVoltaData = mutableListOf<VoltageBpsBean>()

    /**
     * Rows for the result list; replaced by each bundle whose dataType is not 0 and emptied when a
     * new search starts.
     */
    private var mProtocolData = mutableListOf<VoltageBpsBean>()

    /**
     * Voltage text keyed by 0-based grid position (pin number minus 1); positions with no entry
     * show "0.0V".
     */
    var mVoltaMap = mutableMapOf<Int, String>()

    /**
     * Captured from DiagnoseConstants in initView and handed to DiagnoseCreate.Start on each
     * search.
     */
    private var softPath = ""
    private var language = ""

    override fun getLayoutId(): Int {
        return com.evtavo.tt.diagnosebases.R.layout.diag_obd_pin_check_layout
    }

    override fun initView() {
        initBottomBar()?.apply {
            setTitle(com.evtavo.baseres.R.string.pin_detection)
            setBottomToolBarVisable(View.GONE)
        }
        // Paired with enableHeartbeat in onDestroyView.
        HeartbeatManager.disableHeartbeat()
        mRecyclerView = findViewById(com.evtavo.tt.diagnosebases.R.id.recycler_view)
        mResultRecyclerView = findViewById(com.evtavo.tt.diagnosebases.R.id.result_recycler)
        diagnostic = findViewById(com.evtavo.tt.diagnosebases.R.id.diagnostic)

        val divider = DividerItemDecoration(activity, 1)
        divider.setDrawable(ColorDrawable(Color.BLACK))

        // 左右
        divider.setVerticalRight(resources.getDimensionPixelSize(com.evtavo.baseres.R.dimen.dp_8))
        //上下
        divider.setHeight(resources.getDimensionPixelSize(com.evtavo.baseres.R.dimen.dp_10))
        //分隔线两端是否全画
        divider.setUserContinueFun { adapterPosition, itemCount -> adapterPosition >= itemCount / 2 }
        // With 16 items itemCount / 2 is 8, so this lambda is true for positions 8 to 15, the
        // bottom row.
        mRecyclerView?.addItemDecoration(divider)

        // Transparent spacer whose lambda matches positions 7 and 15, the last cell of each 8-wide
        // row.
        val divider1 = DividerItemDecoration(activity, 0)
        divider1.setDrawable(ColorDrawable(Color.TRANSPARENT))
        divider1.setHeight(resources.getDimensionPixelSize(com.evtavo.baseres.R.dimen.dp_8))
        //分隔线两端是否全画
        divider1.setUserContinueFun { adapterPosition, itemCount -> adapterPosition == 7 || adapterPosition == 15 }
        mRecyclerView?.addItemDecoration(divider1)


        // Sixteen cells in two rows of eight; the model values are all 0 and unused, so each cell
        // is drawn from modelPosition alone.
        mRecyclerView?.grid(8)?.setup {
            addType<Int>(R.layout.diag_obd_pin_item)
            onBind {
                val tv1 = findView<TextView>(R.id.tv1)
                val tv2 = findView<TextView>(R.id.tv2)
                var view = findView<View>(R.id.v)
                var tv = tv1
                var lp: LinearLayout.LayoutParams
                // 前 8 个引脚电压显示在 tv2，后 8 个显示在 tv1，另一个 TextView 显示引脚编号
                if (modelPosition <= 7) {
                    view.visibility = View.VISIBLE
                    // Positions 3 and 4 (pins 4 and 5) always read GND, whatever mVoltaMap holds.
                    if (modelPosition == 3 || modelPosition == 4) {
                        tv2.text = "GND"
                        tv2.setBackgroundResource(R.drawable.shape_obd_bin_voltage_normal)
                    } else {
                        // The select background marks a pin whose reading was above zero.
                        if (mVoltaMap.containsKey(modelPosition)) {
                            tv2.text = mVoltaMap[modelPosition]
                            tv2.setBackgroundResource(R.drawable.shape_obd_bin_voltage_select)
                        } else {
                            tv2.text = "0.0V"
                            tv2.setBackgroundResource(R.drawable.shape_obd_bin_voltage_normal)
                        }
                    }
                    tv = tv2
                } else {
                    view.visibility = View.GONE
                    if (mVoltaMap.containsKey(modelPosition)) {
                        tv1.text = mVoltaMap[modelPosition]
                        tv1.setBackgroundResource(R.drawable.shape_obd_bin_voltage_select)
                    } else {
                        tv1.text = "0.0V"
                        tv1.setBackgroundResource(R.drawable.shape_obd_bin_voltage_normal)
                    }
                }
                // The voltage view takes the remaining height by weight.
                lp = tv.layoutParams as LinearLayout.LayoutParams
                lp.height = 0
                lp.weight = 1f
                tv.layoutParams = lp
                tv.setTextColor(Color.BLACK)

                // Second pass styles the label view, the one not used for voltage: tv1 in the top
                // row, tv2 in the bottom row. Only the corner cells get numbers: positions 0, 7, 8
                // and 15 show 1, 8, 9 and 16.
                tv = tv1
                when (modelPosition) {
                    0, 7 -> {
                        tv.text = (modelPosition + 1).toString()
                    }
                    8, 15 -> {
                        tv = tv2
                        tv.text = (modelPosition + 1).toString()
                    }
                    in 1..6 -> {
                        tv.text = " "
                    }
                    else -> {
                        tv = tv2
                        tv.text = " "
                    }
                }
                // Each bind sets size, background and text color on both views, since the same
                // view is the voltage in one row and the label in the other.
                tv.setBackgroundColor(Color.TRANSPARENT)
                lp = tv.layoutParams as LinearLayout.LayoutParams
                lp.height =  ViewGroup.LayoutParams.WRAP_CONTENT
                lp.weight = 0f
                tv.layoutParams = lp
                tv.setTextColor(Color.WHITE)
            }
        }?.models = mutableListOf(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0)

        mResultRecyclerView?.linear()?.setup {
            addType<VoltageBpsBean>(R.layout.diag_obd_pin_item_result)
            onBind {
                val title = findView<TextView>(R.id.tv_title)
                val result = findView<TextView>(R.id.tv_result)
                title?.text = getModel<VoltageBpsBean>().title
                result?.text = getModel<VoltageBpsBean>().value
            }
        }?.models = mProtocolData

        val divider2 = DividerItemDecoration(activity, 1)
        divider2.setDrawable(ColorDrawable(resources.getColor(com.evtavo.baseres.R.color.color_59EBEBEB)))
        divider2.setHeight(resources.getDimensionPixelSize(com.evtavo.baseres.R.dimen.dp_0_5))
        mResultRecyclerView?.addItemDecoration(divider2)

        softPath = DiagnoseConstants.DIAGNOSE_LIB_PATH
        language = DiagnoseConstants.DIAGNOSE_LANGUAGE

        // Clears both result sets and redraws before the new search, so earlier readings are not
        // left on screen.
        diagnostic?.setOnClickListener {
            mVoltaMap?.clear()
            mProtocolData?.clear()
            mRecyclerView?.adapter?.notifyDataSetChanged()
            mResultRecyclerView?.adapter?.notifyDataSetChanged()
            // The serial number comes from the "serialNo" SPUtils key; parentScene must be a
            // GroupScene or the cast throws.
            DiagnoseCreate.Start(requireSceneContext(), SPUtils.getInstance().getString("serialNo"), "AUTOSEARCH",
                "AUTOSEARCH", softPath, parentScene as GroupScene, false, language, DiagnoseMode.AUTOSEARCH_OBD_PIN)
        }

    }

    override fun initData(bundle: Bundle?) {
        if (null != bundle) {
            // Only the first bean of the list is read; its dataType picks voltage data (0) or
            // protocol data (any other value).
            val datas = bundle.getSerializable("data") as ArrayList<BasicVoltagePinBean>
            if (datas.isNotEmpty()) {
                when (datas[0].dataType) {
                    0 -> {
                        mVoltaData = datas[0].voltageBpsBeanArrayList.toMutableList()
                        // A fresh map drops pins from an earlier reading; onBind reads the
                        // property on every bind, so it sees the new map.
                        mVoltaMap = mutableMapOf<Int, String>()
                        mVoltaData.forEach {
                            val voltValue = it.value
                            // Strips v or V, ignoring case, and keeps only positive readings:
                            // "12.3V" with pinIndex 16 gives 12.3 and is stored at position 15,
                            // while "0.0V" is skipped. Text that is not a number after stripping
                            // makes toFloat throw NumberFormatException.
                            if (voltValue.replace("v", "", true).toFloat() > 0) {
                                mVoltaMap[it.pinIndex - 1] = voltValue
                            }
                        }

                        // The two replies differ only in the last byte: 0 after voltage data, 1
                        // after protocol data.
                        DiagnoseCreate.sendDiagnoseByteMessage("82", byteArrayOf(0x0, 0x0, 0x1, 0x0))
                        mRecyclerView?.adapter?.notifyDataSetChanged()
                    }
                    else -> {
                        mProtocolData = datas[0].voltageBpsBeanArrayList.toMutableList()
                        DiagnoseCreate.sendDiagnoseByteMessage("82", byteArrayOf(0x0, 0x0, 0x1, 0x1))

                        // Points the adapter's models at the new list object.
                        mResultRecyclerView?.models = mProtocolData
                    }
                }
            }
        }
    }

    /**
     * Returns true so the back key counts as handled after popping.
     */
    override fun onKeyBack(): Boolean {
        pop()
        return true
    }

    override fun onCommonClick(res: Int, btn: CommonBtn) {
        when (btn.id) {
            // Only button id 1002 is handled; other ids do nothing.
            1002 -> {
                pop()
            }
        }
    }

    private fun pop() {
        requireNavigationScene().pop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Order: close the diagnose session, then switch the link mode, then restore the
        // heartbeat.
        DiagnoseCreate.destory()
        LinkManager.enter327Mode()
        HeartbeatManager.enableHeartbeat()
    }
}
