/*
 * Fetches one agreement text by its id, stores it in the matching scene field and opens the
 * agreement screen under the matching title. The response is read as a raw string and then parsed
 * with Gson into AgreementBean1.
 */
package com.belrelix.dollarfix.df51.mine.scene

import com.blankj.utilcode.util.LanguageUtils
import com.drake.net.Get
import com.google.gson.Gson
import com.evtavo.baisc.entity.AgreementBean1
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter
import kotlinx.coroutines.CoroutineScope

suspend fun RegistScene.fetchAgreement(
    scope: CoroutineScope,
    id: String
) {
    val deferred = scope.Get<String>("https://api.example/api/product/agreements/YOUR_APP_ID") {
        setClient(agreementClient)
        param("appid","YOUR_APP_ID")
        // Only ids "1" to "3" pick a type parameter; any other id sends no type, and the when
        // below then does nothing with the result.
        if (id == "1") {
            param("type", "user-protocol")
        } else if (id == "2") {
            param("type", "agreement")
        } else if (id == "3") {
            param("type", "privacy")
        }
        // The language code comes from the activity's current context locale.
        param("lang",LanguageUtils.getContextLanguage(requireActivity()).language)
        setConverter(SerializationConverter(ConverterEnum.THINK_DEVICE))
    }

    val agreementBean = deferred.await()
    val bean = Gson().fromJson(agreementBean, AgreementBean1::class.java)
    // A non-zero code gives null data, so the field is set to an empty text and the agreement
    // screen still opens.
    val data = if (bean.code == 0) bean.data else null
    when(id) {
        "1" -> {
            val comment = data?.content ?: ""
            user_agreement = comment
            goToAgreementScene(getString(com.evtavo.baseres.R.string.user_agreement), user_agreement)
        }
        "2" -> {
            val comment = data?.content ?: ""
            service_agreement = comment
            goToAgreementScene(getString(com.evtavo.baseres.R.string.service_agreement), service_agreement)
        }
        "3" -> {
            val comment = data?.content ?: ""
            privacy_agreement = comment
            goToAgreementScene(getString(com.evtavo.baseres.R.string.privacy_agreement), privacy_agreement)
        }
    }
}
