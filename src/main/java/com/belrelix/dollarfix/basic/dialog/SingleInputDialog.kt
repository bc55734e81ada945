/*
 * Centered popup with a single text input, an optional title, a tip message and cancel and ok
 * buttons, configured through chained setters that each return the dialog. The setters only store
 * values in fields, and onCreate reads them once to fill the views, so they must be called before
 * the popup is created. Ok checks the input length before passing the text to
 * OnSingleInputActionListener. Cancel dismisses and then notifies the listener.
 */
package com.belrelix.dollarfix.basic.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import com.lxj.xpopup.core.CenterPopupView
import com.evtavo.baisc.R
import com.evtavo.baisc.base.core.scene.BaseScene
import com.evtavo.baisc.utils.ToastUtil
import com.evtavo.baseres.R as BaseR

class SingleInputDialog(context: Context) : CenterPopupView(context) {

    private var title: String? = null;
    private var msg: String? = null;
    private var cancel: String? = null;
    private var ok: String? = null;
    private var titleVisible = true;
    private var msgVisible = true;
    private var cancelVisible = true;
    private var okVisible = true;
    private var onActionListener: OnSingleInputActionListener? = null;

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_single_input;
    }

    fun setTitle(@StringRes resId: Int): SingleInputDialog {
        title = context.getString(resId);
        return this;
    }

    fun setMsg(@StringRes resId: Int): SingleInputDialog {
        msg = context.getString(resId);
        return this;
    }

    fun setMsg(str: String): SingleInputDialog {
        msg = str;
        return this;
    }

    fun setCancel(@StringRes resId: Int): SingleInputDialog {
        cancel = context.getString(resId);
        return this;
    }

    fun setOk(@StringRes resId: Int): SingleInputDialog {
        ok = context.getString(resId);
        return this;        
    }

    fun setOnActionListener(onActionListener: OnSingleInputActionListener): SingleInputDialog {
        this.onActionListener = onActionListener;
        return this;
    }


    fun setTitleVisible(visible: Boolean): SingleInputDialog {
        this.titleVisible = visible;
        return this;
    }

    fun setMsgVisible(visible: Boolean): SingleInputDialog {
        this.msgVisible = visible;
        return this;
    }

    fun setCancelVisible(visible: Boolean): SingleInputDialog {
        this.cancelVisible = visible;
        return this;
    }

    fun setOkVisible(visible: Boolean): SingleInputDialog {
        this.okVisible = visible;
        return this;
    }

    /**
     * For a visible view, a null text keeps whatever text the layout already gives it. A hidden
     * view is set to GONE and its text is ignored.
     */
    private fun setView(tv: TextView, visible: Boolean, txt: String?) {
        if (visible) {
            if (txt != null) {
                tv.text = txt;
            }
        } else if (!visible) {
            tv.visibility = View.GONE;
        }
    }

    override fun onCreate() {
        super.onCreate()
        val tvTitle = findViewById<TextView>(R.id.title);
        val etInput = findViewById<TextView>(R.id.et_input);
        val tvMsg = findViewById<TextView>(R.id.tv_tips);
        val tvCancel = findViewById<TextView>(R.id.cancel);
        val tvOk = findViewById<TextView>(R.id.ok);

        setView(tvTitle, titleVisible, title);

        setView(tvMsg, msgVisible, msg);

        setView(tvCancel, cancelVisible, cancel);

        setView(tvOk, okVisible, ok);

        // Dismisses before notifying, so the dialog closes even when no listener is set.
        tvCancel.setOnClickListener {
            dismiss();
            onActionListener?.onCancel();
        };

        tvOk.setOnClickListener {
            val input = etInput.text.toString()
            // Accepts 6 to 20 characters. For example, "abcde" (5 characters) shows the user name
            // rule toast and keeps the dialog open, while "abcdef" (6 characters) passes.
            if (input.isEmpty() ||  input.length < 6 || input.length > 20) {
                ToastUtil.show(context, BaseR.string.user_name_rule)
                return@setOnClickListener
            }
            // Because dismiss runs only inside let, valid input leaves the dialog open when no
            // listener has been set.
            onActionListener?.let {
                it.onOk( etInput.text.toString());
                dismiss();
            }
        };
        BaseScene.setDefaultNavigatorBarColor(context, hostWindow);
    }
}
