/*
 * Configures the diagnostic title bar as a singleton extension. It adds home and exit buttons, and
 * on each scene change it rewires the title area: back handling, the car info line, the path text
 * and the translate button. It also manages a measure-type switch and a search box inside the
 * toolbar view. The switch is found again only through the string tag it gets when added, so
 * adding, setting and removing it must all use the same tag. The ids 1010 and 1002 given to the
 * right buttons are the values setCommonBtnVisible maps back to their drawables.
 */
package com.evtavo.diagnosebase.toolbar

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.StringUtils
import com.cnlaunch.diagnosemodule.utils.AndroidToLan
import com.evtavo.DiagMainScene
import com.evtavo.connect.physics.utils.MLog
import com.evtavo.diagnosebase.DiagnoseCreate
import com.evtavo.diagnosebase.basic.AbstractToolbarExt
import com.evtavo.diagnosebase.basic.ui.BaseScene
import com.evtavo.diagnosebase.ui.AutoDiagnoseFragment
import com.evtavo.diagnosebase.view.widgets.MeasureTypeSwitchButton
import com.evtavo.toolbar.bar.CommonBtn
import com.evtavo.toolbar.bar.ITitleBarInterface
import com.evtavo.toolbar.bar.ToolbarPosition
import com.evtavo.tt.diagnosebases.R

object ToolbarExt : AbstractToolbarExt() {
    /**
     * Holds the watcher installed by the latest showSearchInput so the next call can detach it
     * first. Without this, listeners from earlier calls would keep firing. Being in an object, it
     * is shared by every toolbar this extension serves.
     */
    private var searchWatcher: TextWatcher? = null

    override fun initToolbar(toolbar: ITitleBarInterface) {
        // The base setup runs before the two right buttons are appended, and each button uses its
        // own drawable as its tag.
        super.initToolbar(toolbar)
        // 添加右侧的按钮
        toolbar.addRightBtns(CommonBtn(R.drawable.toolbar_selector_btn_home, tag = R.drawable.toolbar_selector_btn_home, id = 1010),
            CommonBtn(R.drawable.toolbar_selector_btn_exit, tag = R.drawable.toolbar_selector_btn_exit, id = 1002))
    }

    override fun refreshToolbarPath(
        scene: BaseScene,
        parentScene: DiagMainScene
    ) {
        parentScene.findViewById<TextView>(
            R.id.title_path
        )?.also { it.visibility = View.GONE }
        parentScene.findViewById<AppCompatImageView>(
            R.id.title_bar_back
        )?.also {
            // The listener is rebound on every refresh, so back always goes to the scene passed in
            // most recently.
            it.setOnClickListener {
                scene.onKeyBack()
            }
        }

        parentScene.findViewById<TextView>(
            R.id.tv_title
        )?.also {
            // consumes clicks on the title without any action
            it.setOnClickListener {

            }
        }
        // Only the auto-diagnose fragment hides the title container, and every other scene sets it
        // visible again, so the container never stays hidden after leaving that fragment.
        if (scene is AutoDiagnoseFragment) {
            parentScene.findViewById<FrameLayout>(R.id.scene_container_title)?.visibility = View.GONE
        } else {
            parentScene.findViewById<FrameLayout>(R.id.scene_container_title)?.visibility = View.VISIBLE
        }

        val carInfoView = parentScene.findViewById<TextView>(
            com.evtavo.diagserver.R.id.tv_car_info
        )
        // A carInfo that is empty once spaces are removed falls back to carSoftName, then
        // softPackageid, then "". For example, carInfo "  " with carSoftName null and
        // softPackageid "P1" shows "P1". Only spaces are stripped, not tabs or newlines.
        var strInfo = carInfo;

        if (strInfo.replace(" ", "").isEmpty()) {
            strInfo = if (DiagnoseCreate.diagnoseRunningInfo?.carSoftName.isNullOrEmpty()) {
                DiagnoseCreate.diagnoseRunningInfo?.softPackageid ?: ""
            } else {
                DiagnoseCreate.diagnoseRunningInfo?.carSoftName
            }
        }
        MLog.e("weq", "车辆信息---$strInfo")
        carInfoView?.text = strInfo

        parentScene.findViewById<TextView>(com.evtavo.diagserver.R.id.tv_path)?.also { pathView ->
            MLog.e("weq", "path--$toolbarPathSpannableString")
            pathView.text = toolbarPathSpannableString
        }

        if (scene.translateContent.isNotEmpty()) {
            // the translate button is only offered for languages other than Chinese and English
            val language = AndroidToLan.getLanguage().uppercase()
            if (language != "ZH" && language != "TW" && language != "HK" && language != "EN" && language != "CN") {
                DiagnoseCreate.BottomBar()?.also { it.addBtn(parentScene.getString(R.string.diag_translate)) }
            }
        }
    }

    override fun addMeasureTypeSwitchButton(
        context: Context,
        toolbar: ITitleBarInterface,
        measureTypeChangeListener: (Int) -> Unit
    ) {
        val measureTypeSwitchButton = MeasureTypeSwitchButton(context)
        measureTypeSwitchButton.tag = "MeasureTypeSwitchButton"
        toolbar.addToolbarView(
            ToolbarPosition.RIGHT, measureTypeSwitchButton
        )
        (measureTypeSwitchButton.layoutParams as? RelativeLayout.LayoutParams)?.also {
            it.width = ViewGroup.LayoutParams.WRAP_CONTENT
            it.height = ConvertUtils.dp2px(38f)
            it.marginEnd = ConvertUtils.dp2px(5f)
        }

        measureTypeSwitchButton.setMeasureTypeChangeListener(measureTypeChangeListener)
    }

    override fun removeMeasureTypeSwitchButton(toolbar: ITitleBarInterface) {
        toolbar.removeToolbarView("MeasureTypeSwitchButton")
    }

    /**
     * Does nothing when the toolbar is null or no view carries the switch tag.
     */
    override fun setMeasureType(measureType: Int) {
        val measureTypeSwitchButton =
            toolbar?.toolbarView?.findViewWithTag<MeasureTypeSwitchButton>(
                "MeasureTypeSwitchButton"
            )
        measureTypeSwitchButton?.setType(measureType)
    }

    override fun showSearchInput(
        hintText: String,
        textChangeListener: ((String) -> Unit)?,
        textEnterListener: ((String) -> Unit)?
    ) {
        val toolbarView = toolbar?.toolbarView ?: return
        val searchInput = toolbarView.findViewById<LinearLayout>(com.evtavo.diagserver.R.id.ll_search_input_view) ?: return
        searchInput.visibility = View.VISIBLE
        val searchView = searchInput.findViewById<ImageView>(R.id.iv_search)

        val searchEditText = searchInput.findViewById<AppCompatEditText>(com.evtavo.diagserver.R.id.et_search).also {
            // The text is cleared before the old watcher is removed, so the previous
            // textChangeListener still receives "" once.
            it.setText("")
        }
        // Tapping the search icon passes the current text to the enter listener, just as the Enter
        // key does.
        searchView?.setOnClickListener {
            textEnterListener?.invoke(searchEditText.text.toString())
        }
        searchEditText.hint = hintText
        searchEditText.removeTextChangedListener(searchWatcher)
        searchWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                textChangeListener?.invoke(s.toString())
            }
        }
        searchEditText.addTextChangedListener(searchWatcher)
        // Both the down and the up events of Enter are consumed so the field does not act on the
        // key itself, but the listener fires only on up, giving one call per press. Other keys
        // return false and are handled normally.
        searchEditText.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (event?.action == KeyEvent.ACTION_UP) {
                    textEnterListener?.invoke(searchEditText.text.toString())
                }
                true
            } else {
                false
            }
        }
    }

    override fun clearSearchInput() {
        // Setting "" goes through the installed watcher, so textChangeListener receives an empty
        // string.
        toolbar?.toolbarView?.findViewById<EditText>(com.evtavo.diagserver.R.id.et_search)?.also {
            it.setText("")
        }
    }

    override fun hideSearchInput() {
        val toolbarView = toolbar?.toolbarView ?: return
        val searchInput = toolbarView.findViewById<LinearLayout>(com.evtavo.diagserver.R.id.ll_search_input_view) ?: return
        // Only visibility changes; the text, hint and listeners stay, and showSearchInput resets
        // them later.
        searchInput.visibility = View.GONE
    }

    override fun refreshTranslateState(toolbar: ITitleBarInterface?,isTranslate: Boolean) {
        // Both branches pass the same two strings in swapped order: (translate, translated) when
        // isTranslate is true, and the reverse otherwise.
        if (isTranslate){
            toolbar?.setText(StringUtils.getString(R.string.diag_translate), StringUtils.getString(
                R.string.diag_translated))
        }else{
            toolbar?.setText(StringUtils.getString(R.string.diag_translated), StringUtils.getString(
                R.string.diag_translate))
        }

    }

    override fun setDiagMainGone(isGone: Boolean, scene: BaseScene,parentScene: DiagMainScene) {
    }

    override fun initAutoDiagnoseToolBar(): Boolean = false

    /**
     * Tags other than 1002 and 1010 are ignored, and a null toolbar does nothing.
     */
    override fun setCommonBtnVisible(toolbar: ITitleBarInterface?, commonBtnTag: Int, isVisible: Boolean) {
        when (commonBtnTag) {
            1002 -> {
                toolbar?.setRightVisible(R.drawable.toolbar_selector_btn_exit, isVisible)
            }

            1010 -> {
                toolbar?.setRightVisible(R.drawable.toolbar_selector_btn_home, isVisible)
            }
        }
    }
}
