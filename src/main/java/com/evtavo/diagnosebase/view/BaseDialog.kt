package com.evtavo.diagnosebase.view

import android.app.Dialog
import android.content.ComponentCallbacks
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import com.blankj.utilcode.util.ScreenUtils
import com.evtavo.tt.diagnosebases.R
import com.evtavo.tt.diagnosebases.databinding.DiagLayoutDialogBaseBinding

/**
 * The diagnosis dialog: title, message, the content a subclass gives, and up to two buttons
 * (alpha, the positive one, and beta). initRootView() runs while the dialog is constructed;
 * createContentView() when it is created. A subclass that shows a layout of its own in
 * initRootView() gives it the views of these parts it wants (same ids) to have them used.
 */
abstract class BaseDialog(context: Context) : Dialog(context) {
    protected val mContext: Context = context
    val vb: DiagLayoutDialogBaseBinding = DiagLayoutDialogBaseBinding.inflate(LayoutInflater.from(context))
    private var sizePercent = DEFAULT_SIZE_PERCENT

    var title: String? = null
        set(value) {
            field = value
            val view = part(R.id.dialog_title, vb.dialogTitle)
            view.text = value
            view.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

    init {
        initRootView()
    }

    open fun createContentView(): View? = null

    open fun initRootView() {
        setContentView(vb.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createContentView()?.let {
            vb.flContent.visibility = View.VISIBLE
            vb.flContent.addView(it, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    /** Tells onConfigChange of the configuration changes while the dialog shows. */
    private val configCallbacks = object : ComponentCallbacks {
        override fun onConfigurationChanged(newConfig: Configuration) = onConfigChange(newConfig)
        @Deprecated("Deprecated in Java")
        override fun onLowMemory() {}
    }

    override fun onStart() {
        super.onStart()
        initWindow()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        context.registerComponentCallbacks(configCallbacks)
    }

    override fun onDetachedFromWindow() {
        context.unregisterComponentCallbacks(configCallbacks)
        super.onDetachedFromWindow()
    }

    /** Gives the window its size (see setDialogSize) on a clear background. */
    open fun initWindow() {
        val window = window ?: return
        window.setLayout(ScreenUtils.getScreenWidth() * sizePercent / 100, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setBackgroundDrawableResource(android.R.color.transparent)
    }

    open fun onConfigChange(configuration: Configuration) {}

    fun setDialogSize() = setDialogSize(DEFAULT_SIZE_PERCENT)

    /** The dialog's width, in percent of the screen's. */
    fun setDialogSize(percent: Int) {
        sizePercent = percent
        if (isShowing) initWindow()
    }

    override fun setTitle(title: CharSequence?) {
        this.title = title?.toString()
    }

    override fun setTitle(@StringRes titleId: Int) {
        title = context.getString(titleId)
    }

    fun setMessage(message: String) {
        val view = part(R.id.message, vb.message)
        view.text = message
        view.visibility = if (message.isEmpty()) View.GONE else View.VISIBLE
    }

    fun setMessage(@StringRes messageId: Int) = setMessage(context.getString(messageId))

    fun setAlphaOnClickListener(@StringRes textRes: Int, autoDismiss: Boolean, listener: (() -> Unit)?) =
        setAlphaOnClickListener(context.getString(textRes), autoDismiss, listener)

    fun setAlphaOnClickListener(text: String, autoDismiss: Boolean, listener: (() -> Unit)?) =
        setButton(part(R.id.btn_alpha, vb.btnAlpha), text, autoDismiss, listener)

    fun setBetaOnClickListener(@StringRes textRes: Int, autoDismiss: Boolean, listener: (() -> Unit)?) =
        setBetaOnClickListener(context.getString(textRes), autoDismiss, listener)

    fun setBetaOnClickListener(text: String, autoDismiss: Boolean, listener: (() -> Unit)?) =
        setButton(part(R.id.btn_beta, vb.btnBeta), text, autoDismiss, listener)

    /** The view [id] of the content shown (a subclass may show its own), else the base one. */
    private fun <T : View> part(id: Int, base: T): T = findViewById(id) ?: base

    /** An auto-dismissing button closes the window only: a subclass's dismiss() is not called. */
    private fun setButton(button: TextView, text: String, autoDismiss: Boolean, listener: (() -> Unit)?) {
        button.text = text
        button.visibility = View.VISIBLE
        button.setOnClickListener {
            listener?.invoke()
            if (autoDismiss) super.dismiss()
        }
    }

    private companion object {
        const val DEFAULT_SIZE_PERCENT = 80
    }
}
