/*
 * Hosts a WebView with JavaScript and DOM storage on. It is created in onCreateContentView, kept
 * in webView, and destroyed in onDestroyView. A non-empty KEY_TITLE argument sets the title, and
 * the page's received title is used only when that argument is missing or empty. Subclasses reach
 * the view through the protected field.
 */
package com.evtavo.baisc.x5web

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.evtavo.baisc.base.core.scene.BaseScene

/**
 * A web page in the app: loads [KEY_URL] from its arguments, titled [KEY_TITLE] or else by the
 * page's own title; back goes back in the page's history before leaving.
 */
open class X5WebScene : BaseScene() {
    protected var webView: WebView? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View =
        WebView(requireSceneContext()).also { web ->
            webView = web
            web.settings.javaScriptEnabled = true
            web.settings.domStorageEnabled = true
            // With a WebViewClient set, links load inside this view instead of being handed to
            // another app.
            web.webViewClient = WebViewClient()
            web.webChromeClient = object : WebChromeClient() {
                override fun onReceivedTitle(view: WebView, title: String?) {
                    if (arguments?.getString(KEY_TITLE).isNullOrEmpty() && !title.isNullOrEmpty()) toolbar.setTitle(title)
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.getString(KEY_TITLE)?.takeIf { it.isNotEmpty() }?.let { toolbar.setTitle(it) }
        arguments?.getString(KEY_URL)?.let { webView?.loadUrl(it) }
    }

    override fun onToolbarBack() {
        val web = webView
        if (web != null && web.canGoBack()) web.goBack() else super.onToolbarBack()
    }

    override fun onDestroyView() {
        // Destroyed and nulled before the superclass call, so a later back press finds no view and
        // falls through to super.onToolbarBack.
        webView?.destroy()
        webView = null
        super.onDestroyView()
    }

    companion object {
        const val KEY_URL = "bundle_key_url"
        const val KEY_TITLE = "web_title"
    }
}
