/*
 * Binds diagnostic data-stream rows (BasicDataStreamBean) into a BindingAdapter list, showing a
 * translated title, the value with its unit, and a checkbox for picking rows to graph. On each
 * bind the layout gets a DataStreamAdapterEvent for that row, and renderItem then sets visibility
 * and checked state from selectMode and selectPositionList, which the event's click listener edits
 * before refreshing the row. Stored positions pass through getRealPosition, so for the paged "800"
 * stream type they count across pages. Tapping the value or unit icon opens a unit picker; the
 * choice rescales the saved standard min/max in standardValueHelper, is recorded in
 * BasicDataStreamBean.mapDataStreamID2ChoiceUnit, and re-renders the row.
 */
package com.evtavo.diagnosebase.ui.datastream.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.cnlaunch.diagnosemodule.bean.BasicDataStreamBean
import com.cnlaunch.diagnosemodule.utils.MeasureConversionBean
import com.belrelix.dollarfix.basic.metric2imperial.unit.Metric2ImperialUnits
import com.drake.brv.BindingAdapter
import com.drake.brv.listener.ItemDifferCallback
import com.lxj.xpopup.XPopup
import com.evtavo.diagnosebase.ui.datastream.DataStreamShowFragment
import com.evtavo.diagnosebase.utils.StandardValueHelper
import com.evtavo.diagnosebase.utils.extend.isNumber
import com.evtavo.diagnosebase.utils.translate.TranslateUtils
import com.evtavo.diagnosebase.view.dialog.ImperialUnitChangeForDiagDialog
import com.evtavo.tt.diagnosebases.BR
import com.evtavo.tt.diagnosebases.R
import java.math.BigDecimal
import java.util.Locale
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * Subclasses may override renderItem and getLayoutId; getLayoutId runs from this class's init
 * block, so an override cannot rely on the subclass's own properties, which are not yet
 * initialized at that point.
 */
open class DataStreamAdapter(
    protected val scene: DataStreamShowFragment,
    val standardValueHelper: StandardValueHelper
) :
    BindingAdapter() {

    /**
     * When true, numeric rows show a checkbox, non-numeric rows show the iv_not_select icon, and
     * row clicks toggle selection instead of opening a single graph.
     */
    var selectMode = false

    /**
     * Holds real positions from getRealPosition rather than adapter positions; the click listener
     * never lets it grow past 4 entries.
     */
    var selectPositionList = arrayListOf<Int>()

    init {
        modelId = BR.data
        addType<BasicDataStreamBean>(getLayoutId())
        // Rows are treated as the same item when their getId values match, so a refreshed list
        // keeps a row's identity by id rather than by object.
        itemDifferCallback = object : ItemDifferCallback {
            override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                return (oldItem as? BasicDataStreamBean)?.getId() == (newItem as? BasicDataStreamBean)?.getId()
            }
        }

        // The event is set before renderItem so the layout's click binding refers to this row's
        // bean and holder.
        onBind {

            getBinding<ViewDataBinding>().setVariable(
                BR.event, DataStreamAdapterEvent(
                    this,
                    getModel<BasicDataStreamBean>()
                )
            )

            renderItem(this)
        }
    }

    open fun renderItem(holder: BindingViewHolder) {

        val data = holder.getModel<BasicDataStreamBean>()

        val title = holder.findView<TextView>(R.id.title)
        val cb = holder.findView<CheckBox>(R.id.cb)
        val tvValue = holder.findView<TextView>(R.id.tv_value)
        val ivCall = holder.findView<ImageView>(R.id.iv_not_select)

        title.text = TranslateUtils.fixTranslateContent(
            scene.translateMap,
            data.getTitle(),
            scene.isTranslate
        )
        // Only values that pass isNumber can be graphed or selected.
        var canGraph = data.getValue().isNumber()

        // Holders are recycled, so the checked state is cleared first; otherwise a previous row's
        // tick would carry over.
        cb.isChecked = false

        holder.itemView.let {

            if (selectMode) {
                if (canGraph) {
                    cb.visibility = View.VISIBLE
                    ivCall.visibility = View.GONE
                    // Ticks the box when this row's real position is in the list; e.g. list [3,
                    // 12] with type "800", page 2, page size 10 and modelPosition 2 gives real
                    // position 12, so the box is checked.
                    for (i in selectPositionList) {
                        if (i == getRealPosition(holder.modelPosition)) {
                            cb.isChecked = true
                            break
                        } else {
                            cb.isChecked = false
                        }

                    }

                } else {
                    cb.visibility = View.GONE
                    ivCall.visibility = View.VISIBLE
                }

            } else {

                ivCall.visibility = View.GONE
                cb.visibility = View.GONE
                selectPositionList.contains(getRealPosition(holder.modelPosition))
            }
        }

        holder.itemView.isSelected = false

        val iv: ImageView? = holder.findView<ImageView>(R.id.tv_standard_value_label)

        Metric2ImperialUnits.support(data.getValue(), data.getUnit())
        Metric2ImperialUnits.getMeasuresEntity(data.getUnit())

        // The unit icon is shown only for beans that allow switching units.
        if (data.isCanChangeUnit()) {
            iv?.visibility = View.VISIBLE
        } else {
            iv?.visibility = View.GONE
        }

        // Spaces are stripped from value and unit; the value is drawn at 20sp and the unit
        // appended at 12sp in the same TextView, so value "12 .5" with unit " kPa" shows
        // "12.5kPa". A blank or null value clears the text even if a unit exists.
        if (data.getValue()?.replace(" ", "")?.isNotEmpty() == true) {
            SpanUtils.with(tvValue)
                .append(data.getValue()?.replace(" ", "").orEmpty())
                .setFontSize(AutoSizeUtils.sp2px(holder.itemView.context, 20f))
                .run {
                    if (data.getUnit()?.replace(" ", "")?.isNotEmpty() == true) {
                        append(data.getUnit()?.replace(" ", "").orEmpty())
                            .setFontSize(AutoSizeUtils.sp2px(holder.itemView.context, 12f))
                    } else {
                        this
                    }
                }
                .create()
        } else {
            tvValue.text = ""
        }

        // Both the icon and the value text open the picker; showSelectUnit checks isCanChangeUnit
        // itself, so taps on fixed-unit rows do nothing.
        iv?.setOnClickListener { v ->
            showSelectUnit(data, holder)
        }

        tvValue.setOnClickListener { v ->
            showSelectUnit(data, holder)
        }

    }

    /**
     * Shows a non-draggable unit picker for this row; on a pick it converts the title's saved
     * standard range from the current unit to the chosen one, stores the chosen index per row id
     * and conversion type, and redraws the row. The choice is recorded even when no standard value
     * exists or no conversion was found.
     */
    private fun showSelectUnit(
        data: BasicDataStreamBean,
        holder: BindingViewHolder
    ) {
        if (data.isCanChangeUnit()) {

            XPopup.Builder(holder.context).enableDrag(false).asCustom(
                ImperialUnitChangeForDiagDialog(
                    holder.context,
                    data.getUnitList().toMutableList(),
                    data.getUnit(),
                    onClick = { position ->

                        // 根据前后两个单位的进制转换标准值的最大最小值
                        val s0 = standardValueHelper.get(data.getTitle())
                        if (null != s0) {
                            // Units are lowercased with Locale.ROOT so matching against the
                            // conversion maps does not depend on the device locale.
                            val lastRealUnit = data.getUnit()?.lowercase(Locale.ROOT) ?: ""
                            val currentRealUnit =
                                data.getUnitList().get(position)?.lowercase(Locale.ROOT) ?: ""
                            val realUnit = data.getSrcUnit()?.lowercase(Locale.ROOT) ?: ""

                            // With either unit empty the range is left unconverted, though the
                            // pick is still recorded below.
                            if (lastRealUnit.isNotEmpty() && currentRealUnit.isNotEmpty()
                            ) {

                                // currconversionType 0 selects the metric table; any other value
                                // selects the imperial table.
                                val measureMap =
                                    if (BasicDataStreamBean.currconversionType == 0)
                                        MeasureConversionBean.getMetricMapForChangeUnit()
                                    else
                                        MeasureConversionBean.getImperialMapForChangeUnit()

                                val lastAnalogUnitType = measureMap[lastRealUnit]


                                val realUnitType = measureMap[realUnit]


                                // First attempt: the entry for the unit currently shown lists its
                                // convertible units; the first match converts min and max through
                                // toValueForChangeUnit with that index. Inside this loop, position
                                // is the list index and hides the picker's position.
                                lastAnalogUnitType?.let { analog ->
                                    var hasDone = false
                                    for (position in analog.listUnitForChangeUnit.indices) {
                                        if (analog.listUnitForChangeUnit[position]?.lowercase() == currentRealUnit) {
                                            s0.unit = currentRealUnit
                                            s0.min =
                                                s0.min?.let { min ->
                                                    analog.toValueForChangeUnit(
                                                        min.toString(),
                                                        position
                                                    )
                                                }
                                            s0.max =
                                                s0.max?.let { max ->
                                                    analog.toValueForChangeUnit(
                                                        max.toString(),
                                                        position
                                                    )
                                                }
                                            standardValueHelper.set(data.getTitle(), s0)
                                            hasDone = true
                                            break
                                        }
                                    }

                                    // Fallback when the current unit's entry lists no match: use
                                    // ratios from the bean's source-unit entry.
                                    if (!hasDone) {

                                        if (null != realUnitType) {
                                            var dataRealQuotiety: Double? = null
                                            var dataCurrentQuotiety: Double? = null

                                            // Looks up the ratio of the unit being left and of the
                                            // unit chosen within the same source-unit list.
                                            for (position in realUnitType.listUnitForChangeUnit.indices) {
                                                //找到base的系数
                                                if (realUnitType.listUnitForChangeUnit[position]?.lowercase() == lastRealUnit) {
                                                    dataRealQuotiety =
                                                        realUnitType.listRatioForChangeUnit[position]
                                                }

                                                if (realUnitType.listUnitForChangeUnit[position]?.lowercase() == currentRealUnit) {
                                                    dataCurrentQuotiety =
                                                        realUnitType.listRatioForChangeUnit[position]
                                                }
                                                // Stops scanning once both ratios are known.
                                                if (dataRealQuotiety != null && dataCurrentQuotiety != null) {
                                                    break
                                                }
                                            }

                                            // Each bound is scaled by current ratio over previous
                                            // ratio and rounded half-up to 4 decimals; e.g. ratios
                                            // 1.0 and 0.145 turn min 100.0 into 14.5. If either
                                            // ratio is missing the standard value stays as it was.
                                            if (dataRealQuotiety != null && dataCurrentQuotiety != null) {
                                                s0.unit = currentRealUnit
                                                s0.min = s0.min?.let { min ->
                                                    val baseValue =
                                                        min * dataCurrentQuotiety / dataRealQuotiety
                                                    BigDecimal(baseValue).setScale(
                                                        4,
                                                        BigDecimal.ROUND_HALF_UP
                                                    )
                                                        .toDouble()
                                                }
                                                s0.max = s0.max?.let { max ->

                                                    val baseValue =
                                                        max * dataCurrentQuotiety / dataRealQuotiety


                                                    BigDecimal(baseValue).setScale(
                                                        4,
                                                        BigDecimal.ROUND_HALF_UP
                                                    ).toDouble()
                                                }
                                                // Saved only on this branch and on the first-attempt
                                                // match; no other path changes the helper.
                                                standardValueHelper.set(data.getTitle(), s0)

                                            }
                                        }
                                    }
                                }

                            }

                        }

                        val map = HashMap<String, Int>()
                        map[data.getId()] = BasicDataStreamBean.currconversionType
                        BasicDataStreamBean.mapDataStreamID2ChoiceUnit.put(map, position)

                        notifyItemChanged(holder.modelPosition)
                    })
            ).show()

        }
    }

    /**
     * Layout used for every BasicDataStreamBean row; read once from init when the type is
     * registered.
     */
    open fun getLayoutId() = R.layout.diag_item_datastrem_value


    /**
     * Exposed to the layout as BR.event; it keeps the holder so modelPosition is read at click
     * time, not bind time.
     */
    inner class DataStreamAdapterEvent(
        val holder: BindingViewHolder,
        val data: BasicDataStreamBean
    ) {


        /**
         * In select mode a tap toggles the row's selection; otherwise it opens the single-row
         * graph.
         */
        val showGraphOrSelectClick = View.OnClickListener { v ->
            val canGraph = data.getValue().isNumber()

            if (selectMode) {

                if (canGraph) {
                    if (selectPositionList.contains(getRealPosition(holder.modelPosition))) {
                        selectPositionList.remove(getRealPosition(holder.modelPosition))
                    } else {
                        // At most 4 rows can be selected; with 4 already chosen, a fifth tap shows
                        // the limit toast and the row stays unselected.
                        if (selectPositionList.size < 4) {
                            selectPositionList.add(getRealPosition(holder.modelPosition))
                        } else {
                            ToastUtils.showShort(
                                StringUtils.getString(
                                    com.evtavo.tt.diagnosebases.R.string.diag_graph_over_limit_with_number,
                                    4
                                )
                            )
                            selectPositionList.remove(getRealPosition(holder.modelPosition))
                        }
                    }

                } else {
                    // Non-numeric rows cannot be selected; a toast explains why.
                    ToastUtils.showShort(
                        StringUtils.getString(
                            com.evtavo.tt.diagnosebases.R.string.diag_value_is_not_a_number
                        )
                    )
                    selectPositionList.remove(getRealPosition(holder.modelPosition))

                }
                // Redraws this row so the checkbox shows the new selection.
                notifyItemChanged(holder.modelPosition)

            } else {
                // Passes the adapter position; showSingleGraph converts it to a real position
                // itself.
                showSingleGraph(data, holder.modelPosition)
            }
        }

    }


    /**
     * For stream type "800" the list is paged, so the page offset is added: page 3 with page size
     * 20 and position 5 gives 45; page 1 adds nothing. Other types use the position as is.
     */
    private fun getRealPosition(position: Int) =
        if (scene.currentDataStreamType == "800") {
            position + (scene.currentPage - 1) * scene.pageSize
        } else {
            position
        }

    /**
     * Asks the fragment to graph the row at its real position, or shows the not-a-number toast for
     * non-numeric values.
     */
    private fun showSingleGraph(data: BasicDataStreamBean, position: Int) {
        if (data.getValue().isNumber()) {
            scene.showSingleGraph(getRealPosition(position))
        } else {
            ToastUtils.showShort(
                StringUtils.getString(
                    com.evtavo.tt.diagnosebases.R.string.diag_value_is_not_a_number
                )
            )
        }
    }
}
