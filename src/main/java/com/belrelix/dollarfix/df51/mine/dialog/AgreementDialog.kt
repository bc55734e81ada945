/*
 * Shows a bottom sheet with a consent text whose user and privacy agreement phrases are clickable,
 * plus a close button and an agree button. A click on a phrase arrives in onClickText. It opens
 * AgreementScene on the hosting Scene's navigation stack with the cached text, or calls
 * getAgreement to download the text first. Downloaded texts are cached in the three public string
 * fields, with an empty string meaning "not loaded yet". The agree button only forwards to the
 * listener set through setOnAgreeClickListener.
 */
package com.belrelix.dollarfix.df51.mine.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.ToastUtils
import com.bytedance.scene.Scene
import com.bytedance.scene.ktx.requireNavigationScene
import com.belrelix.dollarfix.basic.util.spannabletext.ITextListener
import com.belrelix.dollarfix.basic.util.spannabletext.SpannableText
import com.belrelix.dollarfix.df51.mine.R
import com.belrelix.dollarfix.df51.mine.scene.AgreementScene
import com.drake.net.Get
import com.drake.net.utils.scopeLife
import com.google.gson.Gson
import com.lxj.xpopup.core.BottomPopupView
import com.evtavo.baisc.entity.AgreementBean1
import com.evtavo.baisc.entity.Data
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter
import com.evtavo.baisc.utils.hideLoading
import com.evtavo.baisc.utils.showLoading
import com.evtavo.baseres.R.string

/**
 * The Scene is kept because pushing AgreementScene and scoping the network request both go through
 * it rather than through the popup itself.
 */
class AgreementDialog(private var registScene: Scene) : BottomPopupView(registScene.requireActivity()),
    ITextListener {

    private var onAgreeClickListener:OnAgreeClickListener? = null
    override fun getImplLayoutId(): Int {

        return R.layout.dialog_agreement
    }



    override fun onCreate() {
        super.onCreate()
        val tv_content = findViewById<TextView>(R.id.tv_content)
        val iv_close = findViewById<ImageView>(R.id.iv_close)
        val tv_agree = findViewById<TextView>(R.id.tv_agree)

        val spannableText = SpannableText(context, this)
        val tipText =
            context.getString(string.in_order_to_protect_your_legitimate_rights_and_interest)
        tv_content.text = tipText
        // The ids passed here are the same keys that onClickText and getAgreement switch on.
        spannableText.setParam(
            tipText,
            context.getString(string.user_agreement),
            context.getString(string.privacy_agreement),
            "1",
            "3"
        )
        spannableText.setTextView(tv_content)
        iv_close.setOnClickListener { dismiss() }
        tv_agree.setOnClickListener {
            // Does nothing if no listener was registered, and the dialog stays open.
            onAgreeClickListener?.onClick()
        }
    }

    interface OnAgreeClickListener{
        fun onClick()
    }

    /**
     * An empty value means not fetched. A failed fetch or a non-zero response code also stores an
     * empty string, so the next click requests the text again.
     */
    var user_agreement = ""
    var service_agreement = ""
    var privacy_agreement = ""
    /**
     * Unknown or null ids open nothing.
     */
    override fun onClickText(url: String?) {
        url?.let {
            when(it){
                "1" ->{
                    if (user_agreement.isEmpty()){
                        getAgreement("1")
                    }else{
                        goToAgreementScene(context.getString(string.user_agreement),user_agreement)
                    }
                }
                "2" ->{
                    if (service_agreement.isEmpty()){
                        getAgreement("2")
                    }else{
                        goToAgreementScene(context.getString(string.service_agreement),service_agreement)
                    }
                }
                "3" ->{
                    if (privacy_agreement.isEmpty()){
                        getAgreement("3")
                    }else{
                        goToAgreementScene(context.getString(string.privacy_agreement),privacy_agreement)
                    }
                }
            }
        }
        // Runs right after the request is started, so the dialog closes while the download
        // continues in the Scene's scope.
        dismiss()
    }

    /**
     * The keys "title" and "content" are the arguments AgreementScene receives.
     */
    fun goToAgreementScene(title:String,content:String){
        val bundle = Bundle().apply {
            putString("title",title)
            putString("content",content)
        }
        registScene.requireNavigationScene().push(AgreementScene::class.java,bundle)

    }

    // Loads the agreement text in the background and opens it once it arrives
    @SuppressLint("SuspiciousIndentation")
    fun getAgreement(id:String): String {
        // These locals are written inside the coroutine block, not before the return below.
        var result: String? = null
        var newData: Data? = null
        // Paired with hideLoading in finally, so the indicator is cleared on both success and
        // failure.
        showLoading()
       // For example, id "3" sends type=privacy, stores the returned content in privacy_agreement
       // and pushes the privacy scene. A later click then skips the download.
       registScene.scopeLife {
           result = Get<String>(
               "https://agreements.example/api/product/agreements/YOUR_APP_ID") {
               setClient { }
               param("appid", "YOUR_APP_ID")
               if (id=="1"){
                   param("type", "user-protocol")
               }else if (id=="2"){
                   param("type", "agreement")
               }else if (id=="3"){
                   param("type","privacy")
               }
               // Sends only the language part of the context locale.
               param("lang", LanguageUtils.getContextLanguage(context).language)
               setConverter(SerializationConverter(ConverterEnum.THINK_DEVICE))
           }.await()
           // A malformed body that makes parsing throw ends in the catch branch below.
           val newPost: AgreementBean1 = Gson().fromJson(result, AgreementBean1::class.java)
           if (newPost.code==0){
               newData = newPost.data
           }
           when(id){
               "1" ->{
                   user_agreement = newData?.content ?:""
                   goToAgreementScene(context.getString(string.user_agreement),user_agreement)
               }
               "2" ->{
                   service_agreement = newData?.content ?:""
                   goToAgreementScene(context.getString(string.service_agreement),service_agreement)
               }
               "3" ->{
                   privacy_agreement = newData?.content ?:""
                   goToAgreementScene(context.getString(string.privacy_agreement),privacy_agreement)
               }
           }

       }.catch {
           // Shown for any exception in the block, including network and parsing errors.
           ToastUtils.showLong(com.belrelix.dollarfix.df51.R.string.http_error)
       }.finally {
           hideLoading()
       }
        return newData?.content ?:""
    }

    fun setOnAgreeClickListener(onAgreeClickListener: OnAgreeClickListener){
        this.onAgreeClickListener = onAgreeClickListener
    }

}
