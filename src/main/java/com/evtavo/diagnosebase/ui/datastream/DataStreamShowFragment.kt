/*
 * Fills the list from the "DataStream" bundle entry, while initData stores each numeric value
 * under its item id in readings and each two-part standard value in standardValueHelper, keyed by
 * title. The bottom bar buttons arrive in onItemClick: Select toggles the adapter's select mode,
 * Graph plots the adapter's selected positions, Record writes a record file and Report saves a
 * report in a coroutine. showGraph turns each item into its list of readings, scales the chart,
 * shows the graph panel and, when both range bounds exist, places reference lines once the chart
 * is laid out. onKeyBack closes that panel before the scene is left.
 */
package com.evtavo.diagnosebase.ui.datastream

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.cnlaunch.diagnosemodule.bean.BasicDataStreamBean
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.net.utils.scopeLife
import com.evtavo.diagnosebase.basic.ui.BaseScene
import com.evtavo.diagnosebase.chart.widget.LineChartView
import com.evtavo.diagnosebase.chart.widget.SlideGaugeLayout
import com.evtavo.diagnosebase.ui.datastream.adapter.DataStreamAdapter
import com.evtavo.diagnosebase.ui.datastream.utils.ReferenceLineLayer
import com.evtavo.diagnosebase.utils.StandardValueHelper
import com.evtavo.diagnosebase.utils.extend.caseArray
import com.evtavo.diagnosebase.utils.extend.initBottomBar
import com.evtavo.diagnosebase.utils.extend.isNumber
import com.evtavo.diagnosebase.utils.saveDataStreamRecord
import com.evtavo.diagnosebase.utils.report.saveDataStreamReport
import com.evtavo.toolbar.bar.ITitleBarInterface
import com.evtavo.tt.diagnosebases.R

/**
 * The data stream the engine reads: one row per item with its value and unit. "Select" lets the
 * user pick up to four numeric rows and "Graph" draws them; a tap on a row outside selection
 * draws that row alone, with its normal range as reference lines. "Record" keeps the rows for
 * playback, "Report" saves them as a report.
 */
class DataStreamShowFragment : BaseScene() {
    /** "800" when the engine sends the items a page at a time. */
    var currentDataStreamType: String = "900"
        /**
         * Nothing in this class assigns these three, so they keep "900", page 1 and size 0.
         */
        private set
    var currentPage: Int = 1
        private set
    var pageSize: Int = 0
        private set

    private var toolbar: ITitleBarInterface? = null
    /**
     * Created in initView; the Select and Graph branches use it, so initView must have run before
     * they do.
     */
    private lateinit var adapter: DataStreamAdapter
    /**
     * The adapter gets this same helper in initView, so it sees the ranges that initData stores.
     */
    private val standardValueHelper = StandardValueHelper()
    private var rows: List<BasicDataStreamBean> = emptyList()
    private var title = ""
    /** The values read so far, by item id. */
    private val readings = HashMap<String, MutableList<Double>>()
    private var graphPanel: View? = null
    private var chart: LineChartView? = null
    private var referenceLines: ReferenceLineLayer? = null

    override fun getLayoutId(): Int = R.layout.diag_fragment_data_stream_show

    override fun initView() {
        toolbar = initBottomBar()
        toolbar?.addBtn(getString(R.string.diag_select))
        toolbar?.addBtn(getString(R.string.diag_graph))
        toolbar?.addBtn(getString(R.string.diag_record))
        toolbar?.addBtn(getString(R.string.diag_report))
        adapter = DataStreamAdapter(this, standardValueHelper)
        findViewById<RecyclerView>(R.id.rv_data_stream)?.linear()?.adapter = adapter
        graphPanel = findViewById(R.id.ll_graph)
        chart = findViewById(R.id.chart)
        val gauge = findViewById<SlideGaugeLayout>(R.id.slide_gauge)
        gauge?.subject = chart
        // Without a gauge this stays null, and showGraph then draws the chart with no reference
        // lines.
        referenceLines = gauge?.let { ReferenceLineLayer(it, requireSceneContext()) }
    }

    override fun initData(bundle: Bundle?) {
        title = bundle?.getString("Title").orEmpty()
        toolbar?.setTitle(title)
        rows = bundle?.getSerializable("DataStream").caseArray()
        for (row in rows) {
            // Non-numeric values are not stored, so they add no point to a graph; " 780 " is
            // trimmed and stored as 780.0.
            row.getValue().takeIf { it.isNumber() }?.let { readings.getOrPut(row.getId()) { ArrayList() }.add(it.trim().toDouble()) }
            val range = row.getStandardvalue()?.split(",")
            // "10,50" splits into two parts, giving min 10.0 and max 50.0; any other number of
            // parts stores nothing, and a part that isn't a number becomes null. The first range
            // stored for a title wins over later rows with the same title.
            if (range?.size == 2 && standardValueHelper.get(row.getTitle()) == null) {
                standardValueHelper.set(row.getTitle(), StandardValueHelper.StandardValue(row.getUnit().orEmpty(), range[0].toDoubleOrNull(), range[1].toDoubleOrNull()))
            }
        }
        // Set after the loop, so the rows bind when the helper already holds their ranges.
        findViewById<RecyclerView>(R.id.rv_data_stream)?.models = rows
    }

    /** Draws the row at [position] alone, with its normal range as reference lines. */
    fun showSingleGraph(position: Int) {
        // A position outside the list does nothing.
        val row = rows.getOrNull(position) ?: return
        showGraph(listOf(row), standardValueHelper.get(row.getTitle()))
    }

    override fun onItemClick(button: String, status: Int) {
        when (button) {
            getString(R.string.diag_select) -> {
                // A full rebind makes every row redraw in the new mode.
                adapter.selectMode = !adapter.selectMode
                adapter.notifyDataSetChanged()
            }
            // Selected positions past the end are dropped, and an empty selection shows nothing;
            // the null range makes the axis follow the data.
            getString(R.string.diag_graph) -> adapter.selectPositionList.mapNotNull { rows.getOrNull(it) }.takeIf { it.isNotEmpty() }?.let { showGraph(it, null) }
            getString(R.string.diag_record) -> {
                saveDataStreamRecord(title, rows)
                ToastUtils.showShort(R.string.diag_recorded)
            }
            // The report is saved inside the coroutine scope that scopeLife gives this scene.
            getString(R.string.diag_report) -> scopeLife { saveDataStreamReport(rows, BasicDataStreamBean.currconversionType) }
        }
    }

    override fun onKeyBack(): Boolean {
        // Back first closes an open graph and consumes the press.
        if (graphPanel?.visibility == View.VISIBLE) {
            graphPanel?.visibility = View.GONE
            return true
        }
        return super.onKeyBack()
    }

    private fun showGraph(items: List<BasicDataStreamBean>, range: StandardValueHelper.StandardValue?) {
        // An item with no numeric readings becomes an empty line.
        val lines = items.map { readings[it.getId()].orEmpty() }
        val all = lines.flatten()
        val chart = chart ?: return
        // Each bound comes from the range if set, else from the data, else from the defaults:
        // readings 780 and 820 with no range give 780..820, and no readings give 0..1.
        chart.setSeries(lines, range?.min ?: all.minOrNull() ?: 0.0, range?.max ?: all.maxOrNull() ?: 1.0)
        findViewById<TextView>(R.id.tv_graph_title)?.text = items.joinToString { it.getTitle() + " (" + it.getUnit().orEmpty() + ")" }
        graphPanel?.visibility = View.VISIBLE
        // With no reference layer the chart is shown without lines.
        val layer = referenceLines ?: return
        val min = range?.min
        val max = range?.max
        // Lines are only enabled when both bounds exist.
        layer.resetReferenceLine(min != null && max != null)
        if (min != null && max != null) {
            // Posted so that the placement runs later on the UI thread, after the panel made
            // visible above has had its layout.
            chart.post {
                layer.SetMaxMin(chart, max, min)
                // Each line is drawn only when checkValueCanShow allows its value on the chart.
                if (layer.checkValueCanShow(chart, ReferenceLineLayer.OnLineLayerCursorChangeListener.TYPE_MAX, max)) {
                    layer.setReferenceLineValue(chart, max, ReferenceLineLayer.OnLineLayerCursorChangeListener.TYPE_MAX, true)
                }
                if (layer.checkValueCanShow(chart, ReferenceLineLayer.OnLineLayerCursorChangeListener.TYPE_MIN, min)) {
                    layer.setReferenceLineValue(chart, min, ReferenceLineLayer.OnLineLayerCursorChangeListener.TYPE_MIN, true)
                }
            }
        }
    }
}
