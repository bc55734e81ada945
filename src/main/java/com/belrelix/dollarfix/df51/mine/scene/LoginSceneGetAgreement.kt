/*
 * Fetches one agreement text and hands it to the login scene: the id chooses the type parameter,
 * the activity's language sets lang, and the JSON reply's content is stored in the matching scene
 * field and opened with goToAgreementScene under a matching title.
 */
package com.belrelix.dollarfix.df51.mine.scene

import com.blankj.utilcode.util.LanguageUtils
import com.drake.net.Get
import com.drake.net.interceptor.RetryInterceptor
import com.google.gson.Gson
import com.evtavo.baisc.entity.AgreementBean1
import com.evtavo.baisc.entity.Data
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.getAgreement(scene: LoginScene, id: String) {
    val agreementBean = Get<String>("https://api.vendor.example/api/product/agreements/YOUR_APP_ID") {
        setClient { addInterceptor(RetryInterceptor(3)) }
        param("appid", "YOUR_APP_ID")
        // An id outside "1" to "3" sends no type parameter, and later nothing is stored or opened.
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
        val currentLanguage = LanguageUtils.getContextLanguage(scene.requireActivity()).language
        // Only the language code of the context locale is sent, without its country part.
        param("lang", currentLanguage)
        converter =
            SerializationConverter(ConverterEnum.THINK_DEVICE)
    }.await()
    val agreement =
        Gson().fromJson(agreementBean, AgreementBean1::class.java)
    var data: Data? = null
    // Any code other than 0 leaves data null, so the field becomes "" and the agreement scene
    // still opens with empty text.
    if (agreement.code == 0){
        data = agreement.data
    }

    when (id) {
        "1" -> {
            scene.user_agreement = data?.content ?: ""
            scene.goToAgreementScene(scene.getString(com.evtavo.baseres.R.string.user_agreement), scene.user_agreement)
        }
        "2" -> {
            scene.service_agreement = data?.content ?: ""
            scene.goToAgreementScene(scene.getString(com.evtavo.baseres.R.string.service_agreement), scene.service_agreement)
        }
        "3" -> {
            scene.privacy_agreement = data?.content ?: ""
            scene.goToAgreementScene(scene.getString(com.evtavo.baseres.R.string.privacy_agreement), scene.privacy_agreement)
        }
    }
}
