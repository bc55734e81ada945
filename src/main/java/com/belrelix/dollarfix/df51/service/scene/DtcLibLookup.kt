package com.belrelix.dollarfix.df51.service.scene

import android.view.View
import com.belrelix.dollarfix.df51.service.databinding.LayoutDtcLibBinding
import com.drake.net.Post
import com.evtavo.baisc.entity.DtcBean
import com.evtavo.baisc.utils.hideLoading
import kotlinx.coroutines.CoroutineScope

/** What the server knows about fault code [code], one entry per vehicle brand. */
suspend fun CoroutineScope.lookUpFaultCode(code: String): DtcBean =
    Post<DtcBean>("") {
        param("method", "dndsoft.faultcode.getInfoByFaultCode")
        param("faultCode", code)
    }.await()

/**
 * Looks the code entered on the DTC library up: the brands that know it are listed, or the
 * no-result text shows.
 */
suspend fun CoroutineScope.checkPassword(scene: DtcLibScene, code: String, binding: LayoutDtcLibBinding) {
    val bean = lookUpFaultCode(code)
    scene.vehicleAdapter.setList(bean.list)
    if (bean.list.isEmpty()) {
        binding.tvEmpty.visibility = View.VISIBLE
    }
}

/** The look-up ended, found or not. */
fun finishPasswordCheck(scene: DtcLibScene) {
    scene.hideLoading()
}
