package com.evtavo.diagnosebase.utils.report

import com.drake.net.request.BodyRequest
import com.evtavo.baisc.db.EvtaVoDBManager
import kotlin.jvm.internal.Ref

/** Fills the POST body that looks up fault code info for the selected vehicle's brand. */
internal class FaultCodeInfoRequest(private val codes: Ref.ObjectRef<String>) :
    (BodyRequest) -> Unit {
    override fun invoke(post: BodyRequest) {
        post.setClient(BackClientSetup)
        post.param(
            "method",
            "dndsoft.faultcode.getInfoByFaultCodeAndBrand"
        )
        post.param(
            "carBrand",
            EvtaVoDBManager.db.userVehicleDao.selectVehicle.manufacturer
        )
        // Read when the body is built, so later writes to the shared Ref are sent.
        post.param("faultCode", codes.element)
    }
}
