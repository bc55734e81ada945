/*
 * A dialog for entering a licence plate, made of an editable spinner with a custom plate keyboard.
 * It keeps a most-recent-first history of plates, which is saved base64-encoded in
 * SharedPreferences under "plate_list". The list is loaded when the view is built. Confirming
 * moves the entered plate to the front and saves the list. Deleting an item removes it and saves
 * the list again. Cancel, confirm and scan only call the caller's callbacks.
 */
package com.evtavo.diagnosebase.view

import android.app.Dialog
import android.content.Context
import android.inputmethodservice.KeyboardView
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.evtavo.diagnosebase.utils.base64DecodeList
import com.evtavo.diagnosebase.utils.base64EncodeList
import com.evtavo.diagnosebase.view.spinner.editspinner.EditSpinner
import com.evtavo.diagnosebase.view.spinner.editspinner.EditSpinnerAdapter
import com.evtavo.tt.diagnosebases.R
import java.io.IOException

class InputPlateDialog
/**
 * 自定义 弹窗
 * @param context 上下文
 */
(context: Context,
 var cancelAction: ((InputPlateDialog) -> Unit)? = null,
 var confirmAction: ((InputPlateDialog, String) -> Unit)? = null,
 private var scanAction: ((InputPlateDialog) -> Unit)? = null
) : Dialog(context) {

    // Set in initView once the layout is inflated, so it is null before onCreate.
    private var mEditSpinner: EditSpinner? = null
    private var mEtPlate: EditText? = null
    // In-memory plate history, most recent first, shared by the adapter, the spinner and the saved
    // preference.
    private val mPlateList = mutableListOf<String>()

    // The window size is applied right after setContentView. Views are looked up only after that.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.diag_layout_dialog_input_plate)
        initWindow()
        initView()
        initListener()
    }

    private fun initView() {
        mEditSpinner = findViewById(R.id.editSpinner)
        mEtPlate = mEditSpinner?.editText
        mEtPlate?.maxLines = 1
        // it is an index into mPlateList. The list is saved again and the spinner refreshed after
        // each removal.
        mEditSpinner?.setOnDeleteListener {
            if (mPlateList.isNotEmpty()) {
                deletePlate(mPlateList[it])
                updateVinSpinner()
            }
        }
        // The history is loaded before the adapter is built, so the first display shows the saved
        // plates.
        initPlateList()
        mEditSpinner?.setAdapter(EditSpinnerAdapter(mPlateList))
        //限制车牌长度为8
        mEtPlate?.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(8)
        )
        //设置车牌软键盘
        PlateKeyBoardUtil(mEtPlate, findViewById<View>(R.id.keyboard_view) as KeyboardView)
        updateVinSpinner()
        setCanceledOnTouchOutside(false)
    }

    private fun initListener() {
        findViewById<View>(R.id.button_cancel).setOnClickListener {
            cancelAction?.invoke(this)
        }
        findViewById<View>(R.id.button_confirm).setOnClickListener {
            // If the EditText were null, toString would give the text "null" rather than an empty
            // string.
            val plate = mEtPlate?.text.toString()
            if (TextUtils.isEmpty(plate)) {
                ToastUtils.showShort(context.getString(R.string.diag_not_empty,context.getString(R.string.diag_print_license_plate_number_txt)))
                return@setOnClickListener
            }
            // Either branch leaves the plate at index 0 with no duplicates. For example,
            // confirming A on [B, A] gives [A, B].
            if (!mPlateList.contains(plate)) {
                //新的车牌号码
                mPlateList.add(0, plate)
                // If encoding fails, the stack trace is printed and the list changes only in
                // memory.
                try {
                    SPUtils.getInstance().put("plate_list", base64EncodeList(mPlateList))
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            } else {
                //存在的车牌，置顶
                mPlateList.remove(plate)
                mPlateList.add(0, plate)
                try {
                    SPUtils.getInstance().put("plate_list", base64EncodeList(mPlateList))
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }
            // Called after saving, and the dialog does not dismiss itself, so closing is up to the
            // callback.
            confirmAction?.invoke(this, plate)
        }
        findViewById<View>(R.id.image_scan_plate).setOnClickListener {
            scanAction?.invoke(this)
        }
    }

    private fun updateVinSpinner() {
        mEditSpinner?.setItems(mPlateList)
    }

    private fun deletePlate(plate: String) {
        mPlateList.remove(plate)
        try {
            SPUtils.getInstance().put("plate_list", base64EncodeList(mPlateList))
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    // An empty or undecodable preference leaves the history empty, because nothing is added when
    // decoding throws.
    private fun initPlateList() {
        val platelist = SPUtils.getInstance().getString("plate_list", "")
        if (!TextUtils.isEmpty(platelist)) {
            try {
                val list: List<String>? = base64DecodeList(platelist)
                list?.let { mPlateList.addAll(it) }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 初始化弹窗窗口
     */
    private fun initWindow() {

        // Uses window!!, so it must run after the dialog has a window, as it does in onCreate.
        val params = window!!.attributes
        // 获取屏幕宽度
        params.width = (ScreenUtils.getScreenWidth() * 0.8).toInt()
        // The dialog is sized from the screen. For example, a 1080×1920 screen gives 864×1670.
        params.height = (ScreenUtils.getScreenHeight() * 0.87).toInt()
        window!!.attributes = params
        // 设置背景框
        window!!.setBackgroundDrawableResource(R.color.transparent)
    }

    /**
     * 拦截按键
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The back key is consumed, and outside touches do not cancel either, so the dialog closes
        // only through the callbacks.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


}
