/*
 * Fills the toolbar and the text from the scene arguments, rendering the content as HTML.
 */
package com.belrelix.dollarfix.df51.mine.scene

import android.text.Html
import com.belrelix.dollarfix.df51.mine.R
import com.belrelix.dollarfix.df51.mine.databinding.LayoutAgreementBinding
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene

/** Shows an agreement: arguments "title" (the toolbar) and "content" (plain text or HTML). */
class AgreementScene : MvvmScene<LayoutAgreementBinding>() {
    override fun getDataBindingConfig(): DataBindingConfig = DataBindingConfig(R.layout.layout_agreement)

    override fun initViewModel() {}

    override fun initData() {
        super.initData()
        toolbar.setTitle(arguments?.getString("title").orEmpty())
        // A missing argument gives an empty string; in plain text, line breaks count as HTML
        // whitespace and collapse into spaces.
        binding?.tvContent?.text = Html.fromHtml(arguments?.getString("content").orEmpty(), Html.FROM_HTML_MODE_LEGACY)
    }
}
