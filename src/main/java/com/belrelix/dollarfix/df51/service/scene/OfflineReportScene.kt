/*
 * Shows an offline diagnostic report by loading a bundled HTML page from the app's assets into a
 * WebView built at runtime, and lets the user share the rendered report as a PNG image. Report
 * data comes in through the scene arguments, either as a ready string under "thinkobd" or as a
 * serialized ThinkReportWithVehicleBean under "thinkreport". The page reads that data back through
 * a JavaScript bridge, which turns the bean into JSON each time it is called. Calling showLoading
 * on the StateLayout runs its onLoading block, which loads the page, and onPageFinished then
 * switches the layout to its content. Sharing first runs expandAll() in the page, then draws the
 * whole document into a bitmap on a background coroutine, writes it to a file and opens a share
 * chooser.
 */
package com.belrelix.dollarfix.df51.service.scene

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.Toast

import androidx.core.content.FileProvider

import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.bytedance.scene.ktx.navigationScene
import com.cnlaunch.diagnosemodule.wiget.LoadDialog
import com.belrelix.dollarfix.basic.dialog.CenterLoadDialog
import com.belrelix.dollarfix.df51.service.R
import com.drake.statelayout.StateLayout
import com.lxj.xpopup.core.BasePopupView
import com.evtavo.baisc.BaseApplication
import com.evtavo.baisc.base.core.scene.BaseScene
import com.evtavo.baisc.db.entity.ThinkReportWithVehicleBean
import com.evtavo.baisc.utils.hideLoading
import com.evtavo.baisc.utils.showLoading
import com.evtavo.toolbar.bar.CommonBtn
import com.xiaojinzi.component.Component

import java.io.File
import java.io.FileOutputStream

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONException
import org.json.JSONObject

/**
 * Declared open so subclasses can override loadStaticData, getUri and onChooseFile. Most members
 * use the lateinit views and WebView, so they expect onViewCreated to have run first.
 */
open class OfflineReportScene : BaseScene() {

    private var centerLoadDialog: CenterLoadDialog? = null

    private var mReportBean: ThinkReportWithVehicleBean? = null
    private var mOBDReport: String? = null
    private lateinit var mProgressBar: ProgressBar
    private lateinit var mFlWebViewContainer: FrameLayout
    /**
     * Set after a load is started. The next doUpdateVisitedHistory clears the back stack once and
     * resets this flag, so the newly loaded page becomes the only history entry.
     */
    private var needClearHistory: Boolean = false
    private lateinit var mWebView: WebView
    private var mLoadUrl: String = ""
    protected lateinit var rootView: ViewGroup
    private lateinit var stateLayout: StateLayout

    /**
     * Stops shares from overlapping. onCommonClick sets it, and the finally block in
     * saveReport2Image's coroutine clears it.
     */
    var sharing = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireActivity().window.setFlags(
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
        )
    }

    override fun onCreateContentView(
        inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?
    ): View {
        // Inflating with a null parent means the layout's root does not get layout params from any
        // parent.
        rootView = ((inflater.inflate(R.layout.scene_offline_report, null)) as ViewGroup)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Closes any LoadDialog still showing on the activity before this scene's view is set up.
        LoadDialog.dismiss(requireActivity())
        super.onViewCreated(view, savedInstanceState)
        // Callers opt in with a boolean argument. It is off when the argument is absent.
        if (requireArguments().getBoolean("need_fix_android_bug_5497", false)) {
            KeyboardUtils.fixAndroidBug5497(requireActivity())
        }
        mProgressBar = rootView.findViewById(R.id.progress_bar)
        mFlWebViewContainer = rootView.findViewById(R.id.fl_web_container)
        stateLayout = rootView.findViewById(R.id.state_layout)
        // Must run before the page loads, because the JavaScript bridge reads the report fields
        // this sets.
        getThinkReportByBundle()

        val title = arguments?.getString(WEB_TITLE, "")

        // Tag 1013 is the value onCommonClick checks to start a share.
        toolbar.addRightBtns(
            CommonBtn(
                com.evtavo.baseres.R.drawable.ic_share,
                tag = 1013
            )
        )
        if (!TextUtils.isEmpty(title)) {
            toolbar.setTitle(title)
        }
        //软件硬件加速问题
        if (Build.VERSION.SDK_INT >= 21) {
            // Must be called before any WebView is created in the process. It lets capturePicture
            // in saveReport2Image record the whole document, not only the visible part, which is
            // why it comes before initWebView.
            WebView.enableSlowWholeDocumentDraw()
        }

        mWebView = initWebView(mFlWebViewContainer)
        // Runs when the layout enters its loading state, first because of the showLoading call
        // below. getUrl returns a file: URL, so the network check does not stop the load here.
        stateLayout.onLoading {
            //只支持file协议远程URL必须连接网络
            if (!NetworkUtils.isConnected() && !getUrl().startsWith("file:")) {
                stateLayout.showError()
                return@onLoading
            }
            reloadUrl()
        }
        stateLayout.showLoading()
    }


    /**
     * loadUrl is asynchronous, so the clearHistory that follows runs before the new page has a
     * history entry. needClearHistory defers one more clear to doUpdateVisitedHistory, after that
     * entry exists.
     */
    private fun reloadUrl() {
        mWebView.loadUrl(getUrl())
        mWebView.clearHistory()
        mWebView.clearCache(true)
        needClearHistory = true
    }

    /**
     * "thinkobd" wins when present. Without it, the unchecked cast requires "thinkreport" to hold
     * a ThinkReportWithVehicleBean.
     */
    private fun getThinkReportByBundle() {
        val bundle = arguments
        if (bundle != null) {
            if (bundle.containsKey("thinkobd")) {
                mOBDReport = bundle.getString("thinkobd")
            } else {
                mReportBean = bundle.getSerializable("thinkreport") as ThinkReportWithVehicleBean
            }
        }
    }


    /**
     * Creates the WebView with the activity as its context, attaches both clients and adds it to
     * the container. It assigns mWebView itself and also returns the same instance, which the
     * caller assigns again.
     */
    private fun initWebView(
        webContainer: ViewGroup,
    ): WebView {
        mWebView = WebView(requireActivity())
        mWebView.capturePicture()
        val parent = mWebView.parent
        if (parent is FrameLayout) {
            parent.removeView(mWebView)
        }
        initWebChromeClient(mWebView)
        initWebClient(mWebView)
        webContainer.addView(mWebView)
        LogUtils.e(TAG, "buildWebView: 创建webview")
        return mWebView
    }


    private fun initWebChromeClient(webView: WebView) {
        LogUtils.e(TAG, "initWebChromeClient")
        webView.webChromeClient = object : WebChromeClient() {
            // The bar is hidden only at 100. Any other value shows it and updates its progress.
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                if (newProgress == 100) {
                    mProgressBar.visibility = View.GONE
                } else {
                    mProgressBar.visibility = View.VISIBLE
                    mProgressBar.progress = newProgress
                }
            }


            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?,
            ): Boolean {
                // Returning true tells the WebView that this code handles the chooser. The page
                // then waits for the callback, which is passed to onChooseFile.
                LogUtils.e(TAG, "openFileChooser: 5.0+")
                onChooseFile(filePathCallback)
                return true
            }

            override fun onShowCustomView(view: View?, callback: CustomViewCallback) {
                super.onShowCustomView(view, callback)
                // Paired with hideLoading in onHideCustomView, so the loading indicator stays up
                // while a custom view is shown.
                showLoading()
            }

            override fun onHideCustomView() {
                super.onHideCustomView()
                hideLoading()
            }


        }
    }

    private fun initWebClient(webView: WebView) {
        LogUtils.e(TAG, "initWebClient: " + webView.settings.userAgentString)
        // The same bridge class is registered under two names, so page scripts can use either one.
        // Each name gets its own instance, but both read the scene's report fields.
        webView.addJavascriptInterface(JavascriptContactUs(), "appContactUsObject")
        webView.addJavascriptInterface(JavascriptContactUs(), "appJavaScriptObject")
        val webSettings: WebSettings = webView.settings
        webSettings.javaScriptEnabled = true
        // Adds ";en-us" to the end of the WebView's default user agent.
        webSettings.userAgentString = webSettings.userAgentString + ";en-us"
        webView.webViewClient = object : WebViewClient() {
            override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                super.doUpdateVisitedHistory(view, url, isReload)
                Log.e("xlc", "doUpdateVisitedHistory")
                if (needClearHistory) {
                    view?.clearHistory()
                    needClearHistory = false
                }
            }

            override fun shouldOverrideUrlLoading(
                webview: WebView?, url: String?
            ): Boolean {
                LogUtils.e(TAG, "shouldOverrideUrlLoading: $url")
                // Below API 26, each non-null URL is loaded by this WebView itself and true is
                // returned. From O onward, false lets the WebView load it.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    if (url != null) {
                        webview?.loadUrl(url)
                    }
                    return true
                }
                return false
            }

            override fun onReceivedError(
                view: WebView?, request: WebResourceRequest?, error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
            }

            override fun onReceivedSslError(
                view: WebView?, handler: SslErrorHandler?, error: SslError?
            ) {
                // Only an invalid certificate is logged. The handler is cancelled for every SSL
                // error, so the resource that failed the check is not loaded.
                if (error?.primaryError == SslError.SSL_INVALID) {
                    LogUtils.e(TAG, "ssl 证书无效")
                }
                handler?.cancel()
            }

            override fun onReceivedLoginRequest(
                view: WebView?,
                realm: String?,
                account: String?,
                args: String?
            ) {
                super.onReceivedLoginRequest(view, realm, account, args)
                LogUtils.e(TAG, "onReceivedLoginRequest:")
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Logs whether the page starting is about:blank, which onDestroyView loads before
                // teardown.
                val message: String = java.lang.String.valueOf(url == "about:blank")
                LogUtils.e(TAG, "url: $message p1 :$url")
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                if (url != null) {
                    LogUtils.e(TAG, "onPageFinished: $url")
                }
                // Finds the StateLayout by id again, and the safe call skips this if it is not
                // found. Showing content ends the loading state that started the load.
                findViewById<StateLayout>(R.id.state_layout)?.showContent()
            }
        }
    }

    /**
     * 调js方法
     * @param methodName
     * @param param
     */
    open fun loadStaticData(methodName: String, param: String?) {
        // An empty method name does nothing. A null param calls the function with no arguments.
        // Otherwise the param is wrapped in single quotes, so ("show", "a") becomes
        // "javascript:show('a')".
        if (TextUtils.isEmpty(methodName)) {
            return
        }
        val p: String = if (param == null) {
            ""
        } else {
            "'" + param + "'"
        }
        mWebView.loadUrl("javascript:$methodName($p)")
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Skipped when the scene is destroyed before onViewCreated has created the WebView.
        if (::mWebView.isInitialized){
            needClearHistory = true
            mWebView.loadUrl("about:blank")
            mWebView.clearHistory()
            mWebView.clearCache(true)
            // Steps back once for each entry in the back/forward list as it is at this moment. The
            // WebView is then removed from its container before destroy() is called.
            val steps: Int = mWebView.copyBackForwardList()!!.size
            var i = 0
            while (i < steps) {
                mWebView.goBack()
                i++
            }
            mFlWebViewContainer.removeView(mWebView)
            mWebView.destroy()
        }
    }

    @Throws(JSONException::class)
    fun getThinkReportString(reportWithVehicleBean: ThinkReportWithVehicleBean?): String {
        var strReturn = ""
        if (reportWithVehicleBean != null) {
            val thinkReport = reportWithVehicleBean.report
            val jsonObject = JSONObject()
            jsonObject.accumulate("userId", "123456")
            jsonObject.accumulate("reportTime", thinkReport.reportTime)
            jsonObject.accumulate("reportType", thinkReport.reportType)
            jsonObject.accumulate("sn", thinkReport.sn)
            jsonObject.accumulate("repairState", thinkReport.repairState)
            jsonObject.accumulate("softPackageId", thinkReport.softPackageId)
            jsonObject.accumulate("version", thinkReport.version)
            jsonObject.accumulate("customer", thinkReport.customer)
            jsonObject.accumulate("tester", thinkReport.tester)
            jsonObject.accumulate("vin", thinkReport.vin)
            jsonObject.accumulate("brand", thinkReport.brand)
            jsonObject.accumulate("model", thinkReport.model)
            jsonObject.accumulate("year", thinkReport.year)
            jsonObject.accumulate("plate", thinkReport.plate)
            jsonObject.accumulate("mileage", thinkReport.mileage)
            jsonObject.accumulate("mileUnit", thinkReport.mileUnit)
            jsonObject.accumulate("dataJson", thinkReport.dataJson)
            jsonObject.accumulate("dataVersion", thinkReport.dataVersion)
            strReturn = jsonObject.toString()
        }
        return strReturn
    }


    override fun onToolbarBack() {
        mWebView.clearHistory()
        navigationScene?.pop()
    }

    private fun showCenterLoadDialog() {
        // The dialog is created once and reused. It is shown only when it is not already showing,
        // so repeated calls do not stack popups.
        if (centerLoadDialog == null) {
            centerLoadDialog = CenterLoadDialog(requireActivity()).apply {
                setMsg(com.evtavo.baseres.R.string.baisc_loading_data_tips)
            }
        }
        if (centerLoadDialog != null && !centerLoadDialog!!.isShow) showXpopup(
            centerLoadDialog as BasePopupView, false
        )
    }

    private fun dismissCenterLoadDialog() {
        if (centerLoadDialog != null && centerLoadDialog?.isShow == true) {
            centerLoadDialog!!.dismiss()
        }
    }

    override fun onCommonClick(res: Int, btn: CommonBtn) {
        if (btn.tag == 1013) {
            logEvent("report_share_click")
            run {
                // A click that arrives while a share is running is ignored.
                if (sharing) return@run
                sharing = true
                showCenterLoadDialog()
                // evaluateJavascript reports back on the main thread after expandAll() has run.
                // That callback starts the capture, so the image shows the expanded report.
                mWebView.post {
                    mWebView.evaluateJavascript("expandAll()") {
                        saveReport2Image()
                    }
                }
            }
        } else {
            super.onCommonClick(res, btn)
        }
    }

    fun saveReport2Image() {
        val path =
            BaseApplication.getInstance().getExternalFilesDir("share")?.absolutePath + "/report.png"
        // Captured on the calling thread. The bitmap work that follows runs on
        // Dispatchers.Default, sized to the full picture width and height.
        val picture = mWebView.capturePicture()
        CoroutineScope(Dispatchers.Default).launch {
            var outputStream: FileOutputStream? = null
            var bitmap: Bitmap? = null
            try {
                bitmap = Bitmap.createBitmap(
                    picture.width, picture.height, Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(bitmap)
                picture.draw(canvas)
                val file = File(path)
                // Each share overwrites the same report.png under the app's "share" external files
                // directory.
                if (file.exists()) file.delete()
                outputStream = FileOutputStream(file.absoluteFile)
                bitmap.compress(Bitmap.CompressFormat.PNG, 60, outputStream)
                outputStream.close()
                val intent = Intent("android.intent.action.SEND")
                intent.type = "image/png"
                // getUri gives a content URI from API 24 onward. FLAG_GRANT_READ_URI_PERMISSION
                // lets the app that receives the share read it.
                val imgUri = getUri(File(path))
                intent.putExtra(Intent.EXTRA_STREAM, imgUri)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                requireActivity().startActivity(Intent.createChooser(intent, "Share"))
            } catch (e: Exception) {
                e.printStackTrace()
                // Toast needs a Looper thread
                safeRunMain {
                    Toast.makeText(requireApplicationContext(), "Sharing failed", Toast.LENGTH_SHORT).show()
                }
            }finally {
                // Always runs, whether the share succeeded or failed. The dialog is closed on the
                // main thread, and the flag is cleared so the next click can share again.
                safeRunMain {
                    dismissCenterLoadDialog()
                }
                outputStream?.close()
                bitmap?.recycle()
                sharing = false
            }
        }
    }

    /**
     * From API 24 onward, FileProvider is used with the package name as the authority. This
     * requires a provider declared with that authority that covers the "share" directory. Older
     * versions get a plain file URI.
     */
    open fun getUri(file: File): Uri {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(
                requireActivity(), Component.getApplication().packageName, file
            )
        } else {
            Uri.fromFile(file)
        }
    }

    private fun getUrl(): String {
        // Always the page bundled in the app's assets. Because of this, reloadUrl never needs the
        // network.
        return "file:////android_asset/fault_code/index.html"
    }

    /**
     * Receives the page's file-chooser callback. This base version does nothing with it.
     */
    open fun onChooseFile(filePathCallback: ValueCallback<Array<Uri>>?) {

    }


    /**
     * Bridge methods are called from the page on a WebView background thread. The report bean
     * takes priority. If there is none, the raw OBD string is returned. If there is neither, the
     * result is an empty string.
     */
    inner class JavascriptContactUs {
        @JavascriptInterface
        @Throws(JSONException::class)
        fun getContactUsInfo(): String {
            if (mReportBean != null) {
                return getThinkReportString(mReportBean)
            } else if (mOBDReport != null) {
                return mOBDReport!!
            }
            return ""
        }
    }

    companion object {
        private const val TAG: String = "OfflineReportScene"
        /**
         * Argument key for the toolbar title. An empty or missing value leaves the title
         * unchanged.
         */
        const val WEB_TITLE = "web_title"
    }
}
