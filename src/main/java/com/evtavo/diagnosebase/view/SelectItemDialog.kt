/*
 * Shows a single-choice dialog with two radio items and an optional third, plus an optional
 * message, and reports the chosen item's text to the subclass through yesOnClick. Each secondary
 * constructor first runs the primary one, which inflates the layout, and then binds the buttons
 * and sets the starting selection. RadioChange keeps the selected text up to date as the user
 * taps. showDialog wires the confirm and cancel buttons and shows the dialog. It relies on one of
 * the item-taking constructors having run, since only they set the selected text before confirm
 * reads it.
 */
package com.evtavo.diagnosebase.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import com.blankj.utilcode.util.LogUtils
import com.evtavo.tt.diagnosebases.R

/**
 *描述: 选择项弹窗
 */
abstract class SelectItemDialog : BaseDialog {
  /**
   * Inflated in the primary constructor, so it already exists when the secondary constructor
   * bodies look up views in it.
   */
  private val contentView: View
  private lateinit var mSelectItem_1: String
  private lateinit var mSelectItem_2: String
  private lateinit var radioGroup: RadioGroup
  private lateinit var btn_select_1: RadioButton
  private lateinit var btn_select_2: RadioButton
  private lateinit var tv_message: TextView
  /**
   * Holds the text of the checked button, not its id, and is what yesOnClick receives.
   */
  private lateinit var m_CurrentSelectItem: String
  private lateinit var btn_select_3: RadioButton

  constructor(context: Context) : super(context) {
    contentView = LayoutInflater.from(context).inflate(R.layout.diag_dialog_select_item, null)
    LogUtils.dTag("SelectItemDialog", "init")
  }

  /**
   * Passes an empty third item, which keeps the third button hidden.
   */
  @SuppressLint("SetTextI18n")
  constructor(
    context: Context,
    selectItem_1: String,
    selectItem_2: String,
    message: String?,
    title: String?
  ) : this(context, selectItem_1, selectItem_2, "", message, title)

  constructor(
    context: Context,
    selectItem_1: String,
    selectItem_2: String,
    otherSel: String?,
    message: String?,
    title: String?
  ) : this(context) {
    mSelectItem_1 = selectItem_1
    mSelectItem_2 = selectItem_2
    radioGroup = contentView.findViewById<View>(R.id.radioGroup) as RadioGroup
    radioGroup.setOnCheckedChangeListener(RadioChange())
    btn_select_1 = contentView.findViewById<View>(R.id.btn_select_1) as RadioButton
    btn_select_2 = contentView.findViewById<View>(R.id.btn_select_2) as RadioButton
    tv_message = contentView.findViewById<View>(R.id.tv_message) as TextView
    btn_select_1.isChecked = true
    btn_select_1.text = mSelectItem_1
    btn_select_2.text = mSelectItem_2
    m_CurrentSelectItem = mSelectItem_1

    // 可选的第三项
    if (!TextUtils.isEmpty(otherSel)) {
      // The third button is only bound here, and the listener only reaches its branch when the
      // button is visible and can be tapped.
      btn_select_3 = contentView.findViewById<View>(R.id.btn_select_3) as RadioButton
      btn_select_3.text = otherSel
      btn_select_3.visibility = View.VISIBLE
    }
    setTitle(title)
    //提示信息
    if (TextUtils.isEmpty(message)) {
      tv_message.visibility = View.GONE
    } else {
      tv_message.text = message
    }
  }

  @SuppressLint("SetTextI18n")
  constructor(
    context: Context,
    selectItem_1: String,
    selectItem_2: String,
    isDefaultFirstItemSelected: Boolean
  ) : this(context) {
    mSelectItem_1 = selectItem_1
    mSelectItem_2 = selectItem_2

    radioGroup = contentView.findViewById(R.id.radioGroup)

    radioGroup.setOnCheckedChangeListener(RadioChange())

    btn_select_1 = contentView.findViewById(R.id.btn_select_1)
    btn_select_2 = contentView.findViewById(R.id.btn_select_2)
    tv_message = contentView.findViewById(R.id.tv_message)
    // The button of the starting value is checked: button 1 when the first item is the default.
    btn_select_1.text = mSelectItem_1
    btn_select_2.text = mSelectItem_2
    if (isDefaultFirstItemSelected) {
      btn_select_1.isChecked = true
      m_CurrentSelectItem = mSelectItem_1
    } else {
      btn_select_2.isChecked = true
      m_CurrentSelectItem = mSelectItem_2
    }
    // This constructor uses a fixed title and never touches tv_message, so the message view keeps
    // its layout state.
    setTitle(R.string.diag_custom_diaglog_title)
  }

  abstract fun yesOnClick(input: String)
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Hides the base dialog's own message view; any message is shown by tv_message inside the
    // content view instead.
    vb.message.visibility = View.GONE
  }

  override fun createContentView(): View {
    return contentView
  }

  /**
   * Copies the checked button's current label, so tapping a button labelled "B" sets the selection
   * to "B". Any other id leaves it unchanged.
   */
  inner class RadioChange : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
      if (checkedId == R.id.btn_select_1) {
        m_CurrentSelectItem = btn_select_1.text.toString()
      } else if (checkedId == R.id.btn_select_2) {
        m_CurrentSelectItem = btn_select_2.text.toString()
      } else if (checkedId == R.id.btn_select_3) {
        m_CurrentSelectItem = btn_select_3.text.toString()
      }
    }
  }

  fun showDialog(autoDismiss: Boolean) {
    // Dismisses after the callback whatever autoDismiss is, so confirm always closes the dialog.
    setAlphaOnClickListener(R.string.diag_btn_confirm, autoDismiss) {
      yesOnClick(m_CurrentSelectItem)
      dismiss()
    }
    setBetaOnClickListener(context.getString(R.string.diag_app_cancel), autoDismiss) {
      dismiss()
    }
    // Touches outside the dialog do not close it.
    setCanceledOnTouchOutside(false)
    show()
  }


}
