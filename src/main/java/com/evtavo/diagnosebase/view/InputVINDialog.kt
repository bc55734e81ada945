/*
 * Shows a full-screen dialog where the user types a VIN or a hex string on a custom on-screen
 * keyboard. A spinner lists earlier confirmed VINs, kept in SPUtils under "vin_list" as a
 * base64-encoded list. The full constructor stores its arguments and then calls initView, which
 * expects rootView to be already inflated by initRootView. initView binds the spinner, length
 * filters, keyboard and listeners. Confirming uppercases the text, may save it to history and
 * hands it to yesOnClick, while cancel and close paths report through noOnClick or onCloseClick.
 */
package com.evtavo.diagnosebase.view

import android.content.Context
import android.content.res.Configuration
import android.inputmethodservice.Keyboard
import android.inputmethodservice.KeyboardView
import android.text.InputFilter
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.evtavo.diagnosebase.utils.base64DecodeList
import com.evtavo.diagnosebase.utils.base64EncodeList
import com.evtavo.diagnosebase.utils.isVINLetter
import com.evtavo.diagnosebase.view.spinner.editspinner.EditSpinner
import com.evtavo.diagnosebase.view.spinner.editspinner.EditSpinnerAdapter
import com.evtavo.tt.diagnosebases.R
import java.io.IOException
import java.util.Locale

abstract class InputVINDialog : BaseDialog {

    /**
     * Of the dataType values, only INPUT_HEX_IN_DIAGNOSE changes behaviour here: it sets a
     * 500-character limit, skips loading and saving history, and flags hex mode to KeyboardUtil.
     */
    companion object {
        private const val TAG = "InputVINDialog"
        var INPUT_VIN_NOT_IN_DIAGNOSE = 0//不是隔离分析输入VIN码
        var INPUT_VIN_IN_DIAGNOSE = 1//隔离分析里输入VIN码
        var INPUT_HEX_IN_DIAGNOSE = 2//隔离分析里输入hex码
    }

    //VIN码历史记录
    private var m_VinList: MutableList<String> = arrayListOf()

    /**
     * The spinner's adapter and items are both backed by m_VinList, so the history list must be
     * changed before updateVinSpinner is called.
     */
    private var mEditSpinner: EditSpinner? = null
    private var edit_vin_input: EditText? = null
    private var image_scan_vin: ImageView? = null
    private var view_input_keyboard: ScrollView? = null

    //自定义键盘工具类
    private var keyboardUtil: KeyboardUtil? = null


    private var isShowConfirmBtn: Boolean = true
    private var bShowCancleBTN: Boolean = true //是否显示取消(进入系统)按钮
    private var bShowScanBTN: Boolean = true //是否显示扫描VIN按钮
    private var dataType = INPUT_VIN_NOT_IN_DIAGNOSE//输入流程类型
    /**
     * Set in initRootView; initView and initListener find every child view through it, and
     * initView dereferences it with !! when finding the keyboard view.
     */
    private var rootView : View?=null
    private var msg: String? = null
    /**
     * When true, onStart applies this class's bottom-anchored full-screen window, and
     * configuration changes rerun setDialogSize and initView.
     */
    private var isResetDialogSize = false

    fun setbShowScanBTN(bShowScanBTN: Boolean) {
        this.bShowScanBTN = bShowScanBTN
    }

    fun setbShowCancleBTN(bShowCancleBTN: Boolean) {
        this.bShowCancleBTN = bShowCancleBTN
    }

    fun setShowConfirmBtn(showConfirmBtn: Boolean) {
        isShowConfirmBtn = showConfirmBtn
    }

    constructor(context: Context) : super(context)

    /**
     * @param dataType 0表示不是隔离输入，1表示vin码，2表示hex码
     * */
    constructor(
        context: Context,
        title: String?,
        msg: String? = "",
        dataType: Int = 0,
        isResetDialogSize: Boolean = false)
            : this(context) {
        LogUtils.dTag(TAG, "构造")
        this.title = title
        this.msg = msg
        this.dataType = dataType
        this.isResetDialogSize = isResetDialogSize
        // initView runs last so that title, msg and dataType are already set when it reads them.
        initView()
    }

    constructor(context: Context, title: String?, msg: String?, dataType: Int) : this(context, title, msg, dataType, false) {

    }

    constructor(context: Context, title: String?, msg: String?) : this(context, title, msg, 0) {

    }

    /**
     * Passes an empty message and dataType 0, so this overload opens in VIN mode with history.
     */
    constructor(context: Context, title: String?) : this(context, title, "", 0) {

    }

    override fun onStart() {
        if (isResetDialogSize) {
            // The call dispatches to the override below, while the else branch keeps BaseDialog's
            // own window setup.
            initWindow()
        } else {
            super.initWindow()
        }
    }

    override fun createContentView(): View? {
        return null
    }

    override fun initRootView() {
        // The layout is inflated with no parent, so its size comes only from the screen-sized
        // params passed to setContentView.
        rootView = LayoutInflater.from(mContext).inflate(R.layout.diag_layout_dialog_input_vin, null)
        super.setContentView(
            rootView!!,
            ViewGroup.MarginLayoutParams(
                ScreenUtils.getScreenWidth(),
                ScreenUtils.getScreenHeight()
            )
        )
    }

    override fun initWindow() {
        // 设置dialog显示在底部
        val window = window
        val params = window!!.attributes
        params.gravity = Gravity.BOTTOM
        // -1 is MATCH_PARENT, so the bottom-anchored window fills the screen.
        params.width = -1
        params.height = -1
        window.attributes = params
        // 设置dialog显示背景透明,不实现这个的话显示Dialog四角有白色的矩形
        window.setBackgroundDrawableResource(android.R.color.transparent)
    }

    override fun onConfigChange(configuration: Configuration) {
        if (isResetDialogSize) {
            setDialogSize()
            // Rerunning initView reloads the history, creates a new KeyboardUtil and rebinds every
            // listener on the same views.
            initView()
        }
    }

    private fun initView() {
        mEditSpinner = rootView?.findViewById(R.id.et_vin_input) as EditSpinner?

        val useMessage = rootView?.findViewById<TextView>(R.id.sub_message)
        useMessage?.setText(msg)
        edit_vin_input = mEditSpinner?.getEditText()
        edit_vin_input?.setMaxLines(1)

        //删除回调
        mEditSpinner?.setOnDeleteListener {
            // it is the position of the deleted row; the empty check guards the index lookup, and
            // the row is then removed by value.
            if(!m_VinList.isNullOrEmpty()){
                deleteVinCode(m_VinList[it])
                updateVinSpinner()
            }
        }

        mEditSpinner?.setAdapter(EditSpinnerAdapter(m_VinList))
        if (dataType == INPUT_HEX_IN_DIAGNOSE) {
            //输入hex码
            edit_vin_input?.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(500)))
        } else {
            // Reading history only in VIN mode means m_VinList stays empty for hex input.
            initVINList()
            //VIN码固定长度17
            edit_vin_input?.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(17)))
        }

        image_scan_vin = rootView?.findViewById(R.id.image_scan_vin)
        view_input_keyboard = rootView!!.findViewById(R.id.view_input_keyboard) as ScrollView?
        view_input_keyboard?.visibility = View.VISIBLE

        // The third argument is true only for hex input.
        keyboardUtil = KeyboardUtil(
            edit_vin_input, rootView,
            dataType == INPUT_HEX_IN_DIAGNOSE
        )
        updateVinSpinner()
        initListener()
    }

    private fun updateVinSpinner() {
        mEditSpinner?.setItems(m_VinList)
    }

    private fun initListener() {
        image_scan_vin?.setOnClickListener {
            scanVIN()
        }
        rootView?.let {
            it.findViewById<ImageView>(R.id.iv_exit_diagnose)?.setOnClickListener {
                onCloseClick()
                dismissDiaglog()
            }
        }
        // Only DONE and CANCEL are acted on; other key codes do nothing in this listener. DONE
        // confirms without closing here, and CANCEL calls noOnClick and then dismissDiaglog, so
        // the overridden dismiss cannot report a second cancel.
        keyboardUtil?.setKeyPressListener(object : KeyboardView.OnKeyboardActionListener {
            override fun onKey(primaryCode: Int, keyCodes: IntArray?) {
                when (primaryCode) {
                    Keyboard.KEYCODE_DONE -> {
                        //确认 类似 Enter
                        clickConfirm()
                    }
                    Keyboard.KEYCODE_CANCEL -> {
                        noOnClick()
                        dismissDiaglog()
                    }
                }
            }

            override fun onPress(primaryCode: Int) {
            }

            override fun onRelease(primaryCode: Int) {
            }

            override fun onText(text: CharSequence?) {

            }
            override fun swipeDown() {

            }

            override fun swipeLeft() {

            }

            override fun swipeRight() {

            }

            override fun swipeUp() {

            }

        })
    }

    /**
     * Removes the first matching entry and rewrites the whole list; if encoding throws, the
     * in-memory list is already shorter but storage keeps the old list.
     */
    private fun deleteVinCode(vinCode: String) {
        m_VinList.remove(vinCode)
        try {
            SPUtils.getInstance().put("vin_list", base64EncodeList(m_VinList))
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Clearing first stops repeated initView calls from duplicating entries; an empty stored
     * string, a null decode or a decode exception all leave the list empty.
     */
    private fun initVINList() {
        m_VinList.clear()
        val vinListJson = SPUtils.getInstance().getString("vin_list", "");
        if (!TextUtils.isEmpty(vinListJson)) {
            try {
                val list = base64DecodeList(vinListJson)
                if (list != null) {
                    m_VinList.addAll(list)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * For example, "lsvab12" becomes "LSVAB12". Only text that passes isVINLetter and is not
     * already listed goes to index 0 and is saved. yesOnClick receives the uppercased text whether
     * or not it was saved.
     */
    private fun clickConfirm() {
        var vin = edit_vin_input?.text.toString().uppercase(Locale.getDefault());
        //VIN码需要存数据库的处理
        if (dataType != INPUT_HEX_IN_DIAGNOSE) {
            if (isVINLetter(vin)) {
                if (!m_VinList.contains(vin)) {
                    m_VinList.add(0, vin)//增加到第一项
                    SPUtils.getInstance().put("vin_list", base64EncodeList(m_VinList))
                }
            }
        }
        yesOnClick(vin)
    }

    /**
     * 打开对话框
     * @param showExit 点击按钮后是否自动关闭对话框
     */
    fun showDialog(showExit: Boolean) {
        showDialog(showExit, R.string.diag_skip)
    }

    /**
     * autoDismiss is passed to both buttons, and resID labels only the cancel button, which
     * reports through noOnClick before closing.
     */
    fun showDialog(autoDismiss: Boolean, resID :Int= R.string.diag_skip) {
        if (isShowConfirmBtn) {
            setAlphaOnClickListener(R.string.diag_sure, autoDismiss) {
                clickConfirm()
            }//修改确定按钮的显示文字
        }
        if (bShowCancleBTN) {
            setBetaOnClickListener(
                resID,
                autoDismiss
            ) {
                noOnClick()
                dismissDiaglog()
            }
        }

        // This flag is reset on every call, so the scan button's container is hidden each time the
        // dialog is shown, whatever setbShowScanBTN set earlier.
        bShowScanBTN=false //隐藏VIN扫描按钮
        if (image_scan_vin?.parent != null) {
            (image_scan_vin?.parent as View).visibility = if (bShowScanBTN) View.VISIBLE else View.GONE//显示扫描VIN码按钮
        }
        setCanceledOnTouchOutside(false)
        show()
    }

    override fun dismiss() {
        // Any dismiss made while the dialog is visible counts as a cancel and calls noOnClick
        // first.
        if (isShowing) noOnClick()
        super.dismiss()
    }

    /**
     * 关闭对话框
     */
    fun dismissDiaglog() {
        // Skips the overridden dismiss, so no noOnClick callback fires.
        super.dismiss()
    }

    fun setDefaultValue(defaultValue: String?) {
        // A null or empty value leaves the field as it is; a longer value is cut by the active
        // length filter, for example to 17 characters in VIN mode.
        if (edit_vin_input != null && !TextUtils.isEmpty(defaultValue)) {
            edit_vin_input?.setText(defaultValue)
        }
    }

    abstract fun yesOnClick(input: String)

    abstract fun noOnClick()

    /**
     * Called from the exit icon just before the dialog closes without any noOnClick.
     */
    abstract fun onCloseClick()

    //扫描VIN
    abstract fun scanVIN()
}
