/*
 * Shows the app's name, version and rounded icon on an about page, and links rows to agreement
 * texts, the Google Play page and a feedback scene. Each agreement row first checks its cached
 * field. When the field is empty, the row calls getAgreement with a type code, which fetches the
 * text, stores it in the matching field and opens AgreementScene through goToAgreementScene. Later
 * taps reuse the cached text without another request.
 */
package com.belrelix.dollarfix.df51.mine.scene

import android.os.Bundle
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LanguageUtils
import com.belrelix.dollarfix.df51.mine.R
import com.belrelix.dollarfix.df51.mine.databinding.LayoutAboutSceneBinding
import com.drake.net.Get
import com.drake.net.utils.scopeNetLife
import com.google.gson.Gson
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.entity.AgreementBean1
import com.evtavo.baisc.entity.Data
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter
import com.evtavo.baisc.utils.CommonUtils
import com.evtavo.baisc.utils.hideLoading
import com.evtavo.baisc.utils.showLoading

class AboutUsScene : MvvmScene<LayoutAboutSceneBinding>() {

    /**
     * Cached agreement texts filled by getAgreement, where an empty string means not fetched yet,
     * so a reply with no content makes the next tap request again.
     */
    var user_agreement = ""
    var service_agreement = ""
    var privacy_agreement = ""

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.layout_about_scene)
    }

    override fun initViewModel() {

    }

    override fun initData() {
        super.initData()
        toolbar.setTitle(com.evtavo.baseres.R.string.about_us)
        binding?.tvAppName?.text = AppUtils.getAppName()
        binding?.tvAppVersionName?.text = "V " + AppUtils.getAppVersionName()
        binding?.ivAppIcon?.setImageDrawable(AppUtils.getAppIcon())
        // The icon is drawn again through roundedCornersImgLoader with an 8 dp corner radius,
        // converted to pixels so the rounding matches on any screen density.
        binding?.ivAppIcon?.let {
            roundedCornersImgLoader(
                AppUtils.getAppIcon(),
                it,
                ConvertUtils.dp2px(8f)
            )
        }
        binding?.llUserAgreement?.setOnClickListener {
            if (user_agreement.isEmpty()) {
                // Codes "1", "2" and "3" select the user, service and privacy agreement in both
                // when blocks of getAgreement.
                getAgreement("1")
            } else {
                goToAgreementScene(getString(com.evtavo.baseres.R.string.user_agreement), user_agreement)
            }
        }
        binding?.llServiceAgreement?.setOnClickListener {
            if (service_agreement.isEmpty()) {
                getAgreement("2")
            } else {
                goToAgreementScene(getString(com.evtavo.baseres.R.string.service_agreement), service_agreement)
            }
        }
        binding?.llPrivacyAgreement?.setOnClickListener {
            if (privacy_agreement.isEmpty()) {
                getAgreement("3")
            } else {
                goToAgreementScene(getString(com.evtavo.baseres.R.string.privacy_agreement), privacy_agreement)
            }
        }
        binding?.llLike?.setOnClickListener {
            CommonUtils.openGooglePlay(requireActivity())
        }
        binding?.llDislike?.setOnClickListener {
            pushScene("m.FEEDBACK")
        }
    }


    override fun initEvent() {
        super.initEvent()

    }

    /**
     * Maps id to the type query parameter and requests the text inside scopeNetLife, then parses
     * the reply string with Gson into AgreementBean1. Content is kept only when code is 0,
     * otherwise the cached field becomes empty. An id outside "1" to "3" sends no type and opens
     * no scene.
     */
    private fun getAgreement(id: String): String {
        var agreementBean: String? = ""
        var data: Data? = null
        showLoading()
        scopeNetLife {
            agreementBean = Get<String>("https://api.vendor.example/api/product/agreements/YOUR_APP_ID") {
                setClient { }
                param("appid", "YOUR_APP_ID")
                when (id) {
                    "1" -> {
                        param("type", "user-protocol")
                    }

                    "2" -> {
                        param("type", "agreement")
                    }

                    "3" -> {
                        param("type", "privacy")
                    }
                }
                // The lang parameter comes from the activity's current locale language, so the
                // returned text follows the app language.
                param("lang",LanguageUtils.getContextLanguage(requireActivity()).language)
                        converter = SerializationConverter(ConverterEnum.THINK_DEVICE)
            }.await()
            val baseBean = Gson().fromJson(agreementBean, AgreementBean1::class.java)
            if (baseBean.code == 0) {
                data = baseBean.data
            }
            when (id) {
                "1" -> {
                    user_agreement = data?.content ?: ""
                    goToAgreementScene(getString(com.evtavo.baseres.R.string.user_agreement), user_agreement)
                }

                "2" -> {
                    service_agreement = data?.content ?: ""
                    goToAgreementScene(getString(com.evtavo.baseres.R.string.service_agreement), service_agreement)

                }

                "3" -> {
                    privacy_agreement = data?.content ?: ""
                    goToAgreementScene(getString(com.evtavo.baseres.R.string.privacy_agreement), privacy_agreement)
                }
            }
        }.catch {
        }.finally {
            // Runs after success and after the empty catch alike, so the loading shown before the
            // request is cleared in both cases.
            hideLoading()
        }
        return data?.content ?: ""
    }

    /**
     * Packs title and content into a Bundle under the keys "title" and "content" and pushes
     * AgreementScene. Both the cached click path and getAgreement call it.
     */
    fun goToAgreementScene(title: String, content: String) {
        val data = Bundle()
        data.putString("title", title)
        data.putString("content", content)
        pushScene(AgreementScene::class.java, data)
    }

}
