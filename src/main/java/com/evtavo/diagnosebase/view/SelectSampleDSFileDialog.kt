/*
 * Shows a list of sample data-stream file records and passes a tapped record to a listener set by
 * the caller. The list comes in through the constructor, and createContentView inflates the view
 * and finds the RecyclerView. onCreate then attaches a BRV adapter after super.onCreate, relying
 * on the view having been created by then because the RecyclerView is lateinit. Tapping a row does
 * not close the dialog; only the cancel button does.
 */
package com.evtavo.diagnosebase.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.LogUtils
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.evtavo.diagnosebase.bean.SampleDSFileInfo
import com.evtavo.diagnosebase.utils.format
import com.evtavo.tt.diagnosebases.R

import java.util.ArrayList

/**
 *描述: 选择样本数据流文件弹窗
 */
class SelectSampleDSFileDialog : BaseDialog {
  private lateinit var rootView: View

  constructor(context: Context) : super(context) {
  }

  private var itemClickListener: ((SampleDSFileInfo) -> Unit)? = null
  /**
   * Stays empty when the context-only constructor is used, and the dialog then shows no rows.
   */
  private var sampleDataStreamFileList: List<SampleDSFileInfo> = ArrayList()

  private lateinit var rvSampleDataStreamFile: RecyclerView

  constructor(context: Context, list: List<SampleDSFileInfo>) : this(context) {
    LogUtils.dTag("SelectSampleDSFileDialog", "构造")
    this.sampleDataStreamFileList = list
  }

  override fun createContentView(): View {
    setTitle(R.string.diag_title_choice_sample_ds)
    // Clears the base message and hides its view so that only the file list shows.
    setMessage("")
    vb?.flContent?.visibility = View.VISIBLE
    vb?.message?.visibility = View.GONE
    rootView =
      LayoutInflater.from(context).inflate(R.layout.diag_dialog_select_sample_data_stream_file, null)
    rvSampleDataStreamFile = rootView.findViewById(R.id.rv_sample_data_stream_file)
    // The empty body means cancel only closes the dialog, through the autoDismiss flag.
    setBetaOnClickListener(context.getString(R.string.diag_app_cancel), true) {

    }

    return rootView
  }

  fun setOnItemClickListener(body: (SampleDSFileInfo) -> Unit) {
    this.itemClickListener = body
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    rvSampleDataStreamFile.linear().setup {
      addType<SampleDSFileInfo>(R.layout.diag_item_sample_data_stream_file)
      onBind {
        val model=this.getModel<SampleDSFileInfo>()
        this.findView<TextView>(R.id.tv_file_name).text=model.fileName
        findView<TextView>(R.id.tv_car_info).text=getCarInfo(model)
        findView<TextView>(R.id.tv_create_time).text=model.createDate.format("yyyy-MM-dd HH:mm:ss")
        // The listener is read when the row is tapped, so one set after the dialog opens still
        // applies.
        itemView.setOnClickListener {
          itemClickListener?.invoke(model)
        }
      }
    }.models=sampleDataStreamFileList
  }

  private fun getCarInfo(data: SampleDSFileInfo):String{
    // Falls back to softPackageId when vehicleSoftName is empty; for example, "", "P1", "M3", "Y",
    // "ABS" gives "P1/M3/Y/ABS".
    return "${if(data.vehicleSoftName.isEmpty())data.softPackageId else data.vehicleSoftName}/${data.model}/${data.year}/${data.sysName}"
  }
}
